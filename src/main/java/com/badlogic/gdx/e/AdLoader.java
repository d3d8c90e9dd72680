/*
 * Holds the four ad-name lists (icon, full, banner, native) in static arrays and fills them from
 * two places. At startup, e() loads them from saved settings, with the bundled
 * adimages/adConfig.txt as the fallback. d() replaces them from a server response on a background
 * thread. The text is split on "****": sections 0 to 3 are lists of name:version lines and section
 * 4 holds key:value settings. Each list parser hands its list to preferences, parses the lines and
 * asks AdImageLoader to load the images. Debug output goes through a(tag, message), which only
 * logs when c() is true.
 */
package com.badlogic.gdx.e;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;

public class AdLoader {
    /**
     * Banner ad names, set from the result of g() by e() and by the network load in d().
     */
    public static String[] d;
    /**
     * d() starts no fetch while this is true; the static block sets it to false.
     */
    public static boolean a;
    /**
     * Full ad names, set from the result of f(String, boolean).
     */
    public static String[] c;
    /**
     * Icon ad names, set from the result of e(String, boolean).
     */
    public static String[] b_4;
    /**
     * Native ad names, set from the result of h(String, boolean).
     */
    public static String[] e;

    static {
        a = false;
    }

    /**
     * True only when the showHomeFullAd setting equals the string "true" and q_2.b_4.l() also
     * returns true. A missing setting defaults to "true" and so enables it. The check is
     * case-sensitive, so a value such as "TRUE" or "false" disables it.
     */
    public static boolean a() {
        return "true".equals(q_2.b_4.g().b("showHomeFullAd", "true")) && q_2.b_4.l();
    }

    /**
     * Same rule as a(), but reads the showInGameFullAd setting.
     */
    public static boolean isInGameFullAdEnabled() {
        return "true".equals(q_2.b_4.g().b("showInGameFullAd", "true")) && q_2.b_4.l();
    }

    /**
     * On iOS, looks up label + "_iosappid" with a fixed default, so label "coin" reads
     * "coin_iosappid". On every other platform it returns the empty string without reading
     * settings.
     */
    public static String getIosAppId(String label) {
        return Gdx.a.c() == com.badlogic.gdx.Application.ApplicationType.iOS ? q_2.b_4.g().b(label + "_iosappid", "xxxxxxx") : "";
    }

    /**
     * Uses non-short-circuit & on two booleans, which gives the same result as &&. Both e_2.i and
     * e_2.m must be true for the logging methods below to pass anything on.
     */
    public static boolean c() {
        return com.badlogic.gdx.e_2.i & com.badlogic.gdx.e_2.m;
    }

    /**
     * Debug log that is dropped unless c() is true.
     */
    public static void a(String tag, String message) {
        if (c()) {
            Gdx.a.a(tag, message);
        }
    }

    /**
     * Same gate as the two-argument form, but also passes the exception on.
     */
    public static void a(String tag, String message, Throwable exception) {
        if (c()) {
            Gdx.a.a(tag, message, exception);
        }
    }

    /**
     * The blocking HTTP fetch runs on its own thread, and its results land in the static arrays
     * whenever the thread finishes, so readers may see the old or the new lists. An array is
     * replaced only when a parser returns non-null, so a failed section keeps whatever e() loaded
     * before.
     */
    public static void d() {
        if (!a) {
            new Thread() {
                public void run() {
                    try {
                        Preferences preferences = q_2.b_4.g();
                        // The query carries e_2.c, e_2.d and e_2.n plus a fixed is_buy=false, and
                        // the body is decoded as UTF-8.
                        String data = com.badlogic.gdx.u.HttpUtil.fetchContent("http://api1.adhost.example/showad4.jsp?plat=" + com.badlogic.gdx.e_2.c + "&imei=" + com.badlogic.gdx.e_2.d + "&fx=" + com.badlogic.gdx.e_2.n + "&is_buy=false", "UTF-8");
                        // Sections: icon, full, banner and native ad lists, then key:value settings
                        String[] parts = com.badlogic.gdx.u.StringUtils.split(data, "****");
                        // Each section has its own try. A response with fewer than five sections,
                        // or a bad section, skips only that section while the rest still load.
                        try {
                            // Settings are handled before the lists, and each line must be
                            // key:value. A line that splits into fewer than two fields throws
                            // inside the loop. That ends the loop and skips the later lines as
                            // well as the no-argument preferences.a() call.
                            String[] lines = com.badlogic.gdx.u.StringUtils.split(parts[4].replace("\r", ""), "\n");
                            for (int index = 0; index < lines.length; index++) {
                                String[] args = com.badlogic.gdx.u.StringUtils.split(lines[index], ":");
                                preferences.a(args[0], args[1]);
                                AdLoader.a("AdLoader - loadConifg - ", args[0] + " " + args[1]);
                            }
                            preferences.a();
                        } catch (Exception e) {
                        }
                        try {
                            // Carriage returns are stripped so CRLF responses parse like LF ones.
                            // A null result leaves the previous icon list in place.
                            String[] result = AdLoader.e(parts[0].replace("\r", ""), true);
                            if (result != null) {
                                AdLoader.b_4 = result;
                            }
                        } catch (Exception e2) {
                        }
                        try {
                            String[] result = AdLoader.f(parts[1].replace("\r", ""), true);
                            if (result != null) {
                                AdLoader.c = result;
                            }
                        } catch (Exception e3) {
                        }
                        try {
                            String[] result = AdLoader.g(parts[2].replace("\r", ""), true);
                            if (result != null) {
                                AdLoader.d = result;
                            }
                        } catch (Exception e4) {
                        }
                        try {
                            String[] result = AdLoader.h(parts[3].replace("\r", ""), true);
                            if (result != null) {
                                AdLoader.e = result;
                            }
                        } catch (Exception e5) {
                        }
                    } catch (Exception e6) {
                        // Reached only when the fetch or the top-level split fails; each section
                        // block swallows its own errors.
                        AdLoader.a("AdLoader-loadConifg", "", e6);
                    }
                }
            }.start();
        }
    }

    /**
     * Reads the bundled adimages/adConfig.txt and keeps its first four "****" sections, minus
     * carriage returns, in d_2.a to d_2.d as the per-kind fallback lists. A file with fewer
     * sections leaves the later fields as they were.
     */
    private static void f() {
        try {
            String data = com.badlogic.gdx.assets.AssetCache2.getFileHandle("adimages/adConfig.txt").d("UTF-8");
            String[] allData = com.badlogic.gdx.u.StringUtils.split(data, "****");
            try {
                d_2.a = allData[0].replace("\r", "");
            } catch (Exception e) {
            }
            try {
                d_2.b_4 = allData[1].replace("\r", "");
            } catch (Exception e2) {
            }
            try {
                d_2.c = allData[2].replace("\r", "");
            } catch (Exception e3) {
            }
            try {
                d_2.d = allData[3].replace("\r", "");
            } catch (Exception e4) {
            }
        } catch (Exception e5) {
            a("AdLoader-loadConfigFromTxt", "", e5);
        }
    }

    /**
     * f() must run first because the d_2 values it fills are the fallbacks read below.
     * AdImageLoader.a is replaced with an empty map before any image load is queued.
     */
    public static void e() {
        f();
        AdImageLoader.a = new HashMap<>();
        Preferences preferences = q_2.b_4.g();
        // The saved list stores newlines as '#', so they are turned back into lines before
        // parsing. On iOS the fallback is empty, so without a saved list no icon ads load. A null
        // or empty list leaves b_4 unchanged.
        String iconList = preferences.b("iconAdListNew", Gdx.a.c() == com.badlogic.gdx.Application.ApplicationType.iOS ? "" : d_2.a);
        if (iconList != null && iconList.length() > 0) {
            b_4 = e(iconList.replace("#", "\n"), false);
        }
        String fullList = preferences.b("fullAdListNew", Gdx.a.c() == com.badlogic.gdx.Application.ApplicationType.iOS ? "" : d_2.b_4);
        if (fullList != null && fullList.length() > 0) {
            c = f(fullList.replace("#", "\n"), false);
        }
        String bannerList = preferences.b("bannerAdListNew", Gdx.a.c() == com.badlogic.gdx.Application.ApplicationType.iOS ? "" : d_2.c);
        if (bannerList != null && bannerList.length() > 0) {
            d = g(bannerList.replace("#", "\n"), false);
        }
        String nativeList = preferences.b("nativeAdListNew", Gdx.a.c() == com.badlogic.gdx.Application.ApplicationType.iOS ? "" : d_2.d);
        if (nativeList != null && nativeList.length() > 0) {
            e = h(nativeList.replace("#", "\n"), false);
        }
    }

    /**
     * Parses name:version lines for icon ads and returns the names in order, or null if anything
     * throws. Example: "a:3\nb:x" gives names [a, b] and server versions [3, 0], with 0 passed as
     * the fallback for the unparsable x. Local versions come from the settings a_iver and b_iver,
     * which default to 0.
     */
    static String[] e(String data, boolean fromNet) {
        try {
            int i;
            Preferences preferences = q_2.b_4.g();
            // The list is passed to preferences with newlines as '#', the form e() reads back.
            // This happens before parsing, so it is written even when parsing then fails.
            preferences.a("iconAdListNew", data.replace("\n", "#"));
            preferences.a();
            String[] lines = com.badlogic.gdx.u.StringUtils.split(data, "\n");
            String[] iconAdArray = new String[lines.length];
            int[] localVersion = new int[lines.length];
            int[] serverVersion = new int[lines.length];
            for (i = 0; i < lines.length; i++) {
                String[] instance = com.badlogic.gdx.u.StringUtils.split(lines[i], ":");
                // A line that splits into fewer than two fields throws on instance[1]. The catch
                // then makes the whole method return null.
                iconAdArray[i] = instance[0];
                localVersion[i] = preferences.b(instance[0] + "_iver", 0);
                serverVersion[i] = com.badlogic.gdx.u.StringUtils.parseIntOr(instance[1], 0);
                a("AdLoader - loadIconAd - " + (fromNet ? "Net" : "Local"), "loadIconAd:" + instance[0] + " " + instance[1]);
            }
            // From the network, AdImageLoader.a is asked for an image only when the server version
            // beats the stored one or no cached image exists. For example, server 3 over stored 2
            // triggers a request, and so do equal versions with the cache missing.
            if (fromNet) {
                for (i = 0; i < lines.length; i++) {
                    if (serverVersion[i] > localVersion[i] || !AdImageLoader.hasCachedImage(iconAdArray[i], AdType.iconAd)) {
                        AdImageLoader.a(iconAdArray[i], iconAdArray[i] + "_iver", serverVersion[i], AdType.iconAd);
                    }
                }
            } else {
                // A local load passes every entry to AdImageLoader.b, with no version or cache
                // check.
                for (i = 0; i < lines.length; i++) {
                    AdImageLoader.b(iconAdArray[i], iconAdArray[i] + "_iver", serverVersion[i], AdType.iconAd);
                }
            }
            return iconAdArray;
        } catch (Exception e) {
            a("AdLoader-loadIconAd", "loadIconAd Fail", e);
            return null;
        }
    }

    /**
     * Same steps as the icon-list method, for full ads: the list goes under fullAdListNew,
     * versions under name + "_fver", and images use AdType.fullAd.
     */
    static String[] f(String data, boolean fromNet) {
        try {
            String[] lines;
            int i;
            Preferences preferences = q_2.b_4.g();
            preferences.a("fullAdListNew", data.replace("\n", "#"));
            preferences.a();
            lines = com.badlogic.gdx.u.StringUtils.split(data, "\n");
            String[] ads = new String[lines.length];
            int[] localVersion = new int[lines.length];
            int[] serverVersion = new int[lines.length];
            for (i = 0; i < lines.length; i++) {
                String[] instance = com.badlogic.gdx.u.StringUtils.split(lines[i], ":");
                ads[i] = instance[0];
                localVersion[i] = preferences.b(instance[0] + "_fver", 0);
                serverVersion[i] = com.badlogic.gdx.u.StringUtils.parseIntOr(instance[1], 0);
                a("AdLoader - loadFullAd - " + (fromNet ? "Net" : "Local"), instance[0] + " " + instance[1]);
            }
            if (fromNet) {
                for (i = 0; i < lines.length; i++) {
                    if (serverVersion[i] > localVersion[i] || !AdImageLoader.hasCachedImage(ads[i], AdType.fullAd)) {
                        AdImageLoader.a(ads[i], ads[i] + "_fver", serverVersion[i], AdType.fullAd);
                    }
                }
            } else {
                for (i = 0; i < lines.length; i++) {
                    AdImageLoader.b(ads[i], ads[i] + "_fver", serverVersion[i], AdType.fullAd);
                }
            }
            return ads;
        } catch (Exception e) {
            a("AdLoader", "loadFullAd Fail", e);
            return null;
        }
    }

    /**
     * Same steps for banner ads: the list goes under bannerAdListNew, versions under name +
     * "_bver", and images use AdType.bannerAd.
     */
    static String[] g(String data, boolean fromNet) {
        try {
            String[] lines;
            int i;
            Preferences preferences = q_2.b_4.g();
            preferences.a("bannerAdListNew", data.replace("\n", "#"));
            preferences.a();
            lines = com.badlogic.gdx.u.StringUtils.split(data, "\n");
            String[] bannerAdArray = new String[lines.length];
            int[] localVersion = new int[lines.length];
            int[] serverVersion = new int[lines.length];
            for (i = 0; i < lines.length; i++) {
                String[] instance = com.badlogic.gdx.u.StringUtils.split(lines[i], ":");
                bannerAdArray[i] = instance[0];
                localVersion[i] = preferences.b(instance[0] + "_bver", 0);
                serverVersion[i] = com.badlogic.gdx.u.StringUtils.parseIntOr(instance[1], 0);
                a("AdLoader - loadBannerAd - " + (fromNet ? "Net" : "Local"), instance[0] + " " + instance[1]);
            }
            if (fromNet) {
                for (i = 0; i < lines.length; i++) {
                    if (serverVersion[i] > localVersion[i] || !AdImageLoader.hasCachedImage(bannerAdArray[i], AdType.bannerAd)) {
                        AdImageLoader.a(bannerAdArray[i], bannerAdArray[i] + "_bver", serverVersion[i], AdType.bannerAd);
                    }
                }
            } else {
                for (i = 0; i < lines.length; i++) {
                    AdImageLoader.b(bannerAdArray[i], bannerAdArray[i] + "_bver", serverVersion[i], AdType.bannerAd);
                }
            }
            return bannerAdArray;
        } catch (Exception e) {
            a("AdLoader", "loadBannerAd Fail", e);
            return null;
        }
    }

    /**
     * Same steps for native ads: the list goes under nativeAdListNew, versions under name +
     * "_nver", and images use AdType.nativeAd.
     */
    static String[] h(String data, boolean fromNet) {
        try {
            String[] lines;
            int i;
            Preferences preferences = q_2.b_4.g();
            preferences.a("nativeAdListNew", data.replace("\n", "#"));
            preferences.a();
            lines = com.badlogic.gdx.u.StringUtils.split(data, "\n");
            String[] nativeNames = new String[lines.length];
            int[] localVersion = new int[lines.length];
            int[] serverVersion = new int[lines.length];
            for (i = 0; i < lines.length; i++) {
                String[] instance = com.badlogic.gdx.u.StringUtils.split(lines[i], ":");
                nativeNames[i] = instance[0];
                localVersion[i] = preferences.b(instance[0] + "_nver", 0);
                serverVersion[i] = com.badlogic.gdx.u.StringUtils.parseIntOr(instance[1], 0);
                a("AdLoader - loadNativeAd - " + (fromNet ? "Net" : "Local"), instance[0] + " " + instance[1]);
            }
            if (fromNet) {
                for (i = 0; i < lines.length; i++) {
                    if (serverVersion[i] > localVersion[i] || !AdImageLoader.hasCachedImage(nativeNames[i], AdType.nativeAd)) {
                        AdImageLoader.a(nativeNames[i], nativeNames[i] + "_nver", serverVersion[i], AdType.nativeAd);
                    }
                }
            } else {
                for (i = 0; i < lines.length; i++) {
                    AdImageLoader.b(nativeNames[i], nativeNames[i] + "_nver", serverVersion[i], AdType.nativeAd);
                }
            }
            return nativeNames;
        } catch (Exception e) {
            a("AdLoader", "loadNativeAd Fail", e);
            return null;
        }
    }
}
