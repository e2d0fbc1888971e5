/*
 * Turns a server-supplied Entity_Version into an update Postcard. check builds the APK URL from
 * the version name and maps the forced-update flag, where 1 means forced and 0 means optional.
 * Unless the flag is 2, it passes the callback a Postcard carrying the description, build number,
 * name and a fixed save location on external storage.
 */
package com.calnonor.app.update;

import android.content.Context;
import android.os.Environment;

import com.calnonor.app.datamodel.Entity_Version;
import com.calnonor.app.networkutils.NetworkConfigManager;
import com.calnonor.app.system.DevelopmentTools;
import com.calnonor.app.system.LogManager;

public class VersionChecker implements Checker {
    private final Entity_Version version;
    /**
     * Kept across calls: a flag other than 0 or 1 leaves the value from the previous check, which
     * is false at first.
     */
    private boolean force;

    public VersionChecker(Entity_Version version) {
        this.version = version;
    }

    @Override
    public void check(Context context, CheckCallback callback) {
        // With no version data, the callback is never invoked.
        if (version == null) {
            return;
        }
        // In development the APK comes from the LocalServer setting, like the other addresses.
        String getVersionUrl = (DevelopmentTools.isInDevelopment() ? NetworkConfigManager.getNetworkConnectUrl() : "https://deploy.app.example")
                + "/apk/" + version.getVersionName()+".apk";
        // The URL is the base, then "/apk/", then the version name, then ".apk"; for example, name
        // 1.2.0 gives <base>/apk/1.2.0.apk.
        LogManager.i("getVersionName== " + getVersionUrl);

        if (version.getForcedUpdate() == 1) {
            force = true;
        } else if (version.getForcedUpdate() == 0) {
            force = false;
        }

        // 2 表示无需更新
        if (version.getForcedUpdate() != 2) {
            // The callback runs synchronously on the calling thread before check returns.
            callback.callback(new Postcard.Builder(getVersionUrl)
                    .setForce(force)
                    .setVersionDesc(version.getContent())
                    .setVersionCode(version.getBuildNo())
                    .setVersionName(version.getVersionName())
                    .setSaveConfig(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AAA/", "test.apk")
                    .build());
        }

    }
}
