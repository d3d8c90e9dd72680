/*
 * Reads details of the running Android app from its Context: the package name, the version code
 * and a channel string from the application meta-data. getVersionTag joins them into one tag.
 * Every lookup swallows its failures and falls back to a fixed value instead of throwing.
 */
package com.badlogic.gdx.u;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import base.runtime.guard.CallGuard;

public class AppInfo {

    /**
     * Builds "package_versionCode_channel", for example "pkg_12_no" when no channel is set; a
     * failed package lookup or a null anywhere in the chain gives "".
     */
    public static String getVersionTag(Context context) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        String ret = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ret = pInfo.packageName + "_" + pInfo.versionCode + "_" + getChannelName(context);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
        return ret;
    }

    public static String getChannelName(Context context) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        String ret = "no";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            ret = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
        // getString gives null when the key is absent, and a missing meta-data bundle throws the
        // caught NullPointerException, so both cases end as "no".
        if (ret == null) ret = "no";
        return ret;
    }

    // 通过IMEI码来标识设备
    public static String getDeviceId2(Context context) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        String deviceId = "---------------";
        // 获得设备IMEI
        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception here leaves the dash placeholder, but a null returned by getDeviceId
            // is passed through unchanged.
            deviceId = tm.getDeviceId();
        } catch (Exception ex) {
        }
        return deviceId;
    }
}
