package com.calnonor.app.ui.unity.im.thirdpush.helper;

/**
 * The IM user signature. The app's server signs it (the app holds no signing key) and sends it
 * back in the sig response; this hands that signature on for the login.
 */
public class GenerateTestUserSig {

    public static String genTestUserSig(String serverUserSig) {
        return serverUserSig == null ? "" : serverUserSig.trim();
    }
}
