/*
 * Callback that hands a single user id, typed as Object, to its receiver.
 */
package com.calnonor.app.ui.piascript.callback;

public interface InvitationListCallback {
    void userIdList(Object userId);
}
