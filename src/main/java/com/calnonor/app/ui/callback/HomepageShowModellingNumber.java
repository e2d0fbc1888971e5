/*
 * Declares a callback that hands one Entity_AddRole to its receiver.
 */
package com.calnonor.app.ui.callback;

import com.calnonor.app.datamodel.Entity_AddRole;

public interface HomepageShowModellingNumber {
    void modelling_Number(Entity_AddRole modeIling);
}
