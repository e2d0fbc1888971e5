/*
 * Receives the update Postcard that a Checker produces when a check finds a version to offer.
 */
package com.calnonor.app.update;

public interface CheckCallback {
    void callback(Postcard postcard);
}
