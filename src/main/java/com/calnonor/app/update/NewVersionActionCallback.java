/*
 * Receives the four choices made on the new-version dialog: update, later, cancel or ignore.
 */
package com.calnonor.app.update;

public interface NewVersionActionCallback {
    void update();
    void late();
    void cancel();
    void ignore();
}
