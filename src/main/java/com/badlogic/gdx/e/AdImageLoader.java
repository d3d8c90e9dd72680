/*
 * Manages ad images kept outside the game's assets. It builds a local file name per ad and ad type
 * under a hidden folder, downloads images over HTTP on a background thread or copies bundled ones
 * from adimages/, and loads finished files as TextureRegions. A version number is written to the
 * game's preferences under a caller-given key only after a file is written, so callers can compare
 * it before fetching again. Loaded regions are kept in the static map a, which must be assigned
 * before use.
 */
package com.badlogic.gdx.e;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class AdImageLoader {
    /**
     * Keyed by local file path for downloaded images but by asset name in loadTextureFromAsset;
     * hasCachedImage throws while it is null, whereas the loaders catch that and return null.
     */
    public static HashMap<String, TextureRegion> a;

    public static String a() {
        return Gdx.e.b() + "/.acmeappdata/";
    }

    public static String a(String adName, AdType adType) {
        return a().concat(b(adName, adType));
    }

    // Local file name of an ad image, depending on the ad type.
    public static String b(String adName, AdType adType) {
        // A null name gives an empty file name, so a(null, type) is just the folder path.
        if (adName == null) {
            return "";
        }
        if (adType == AdType.bannerAd) {
            // For example adName my.app gives my_app_banner.jpg, my_app_native.jpg, my_app_full_
            // followed by e_2.n and .jpg, or my_app.png for any other type.
            return adName.replace(".", "_") + "_banner.jpg";
        }
        if (adType == AdType.nativeAd) {
            return adName.replace(".", "_") + "_native.jpg";
        }
        if (adType == AdType.fullAd) {
            return adName.replace(".", "_") + "_full_" + com.badlogic.gdx.e_2.n + ".jpg";
        } else {
            return adName.replace(".", "_") + ".png";
        }
    }

    public static boolean hasCachedImage(String adName, AdType adType) {
        String filePath = a(adName, adType);
        // A region already loaded counts as cached even if its file is gone; otherwise the file
        // must exist and be non-empty.
        if (a.containsKey(filePath)) {
            return true;
        }
        File file = new File(filePath);
        return file.exists() && file.length() > 0;
    }

    public static void a(final String adName, final String versionKey, final int newVersion, final AdType adType) {
        String filePath = a(adName, adType);
        final File file = new File(filePath);
        // Removed before downloading, so a failed download leaves no outdated image behind.
        if (file.exists()) {
            file.delete();
        }
        final String path = filePath;
        // Runs on its own thread, so this method returns at once; success shows only as the file
        // and the stored version.
        new Thread(new Runnable() {
            public void run() {
                String urlstr = "";
                HttpURLConnection con = null;
                try {
                    // The remote name matches the local one; on iOS the scheme becomes https and
                    // the folder adiospics.
                    urlstr = "http://api1.adhost.example/adpics/" + AdImageLoader.b(adName, adType);
                    if (com.badlogic.gdx.u.PlatformUtil.isIOS()) {
                        urlstr = urlstr.replace("http://", "https://");
                        urlstr = urlstr.replace("adpics", "adiospics");
                    }
                    con = (HttpURLConnection) new URL(urlstr).openConnection();
                    con.setConnectTimeout(10000);
                    con.setReadTimeout(10000);
                    int responseCode = con.getResponseCode();
                    // Only status 200 is saved; any other status is logged and the image stays
                    // missing.
                    if (responseCode == 200) {
                        InputStream inputStream = con.getInputStream();
                        AdImageLoader.b(path, (long) con.getContentLength(), inputStream, versionKey, newVersion);
                    } else {
                        AdLoader.a("AdImageLoader", "down fail " + urlstr + " " + responseCode);
                    }
                } catch (Exception e) {
                    file.delete();
                    AdLoader.a("AdImageLoader", "down fail " + urlstr + e.getMessage(), e);
                } finally {
                    try {
                        if (!(con == null || con.getInputStream() == null)) {
                            con.getInputStream().close();
                        }
                    } catch (Exception e2) {
                    }
                }
            }
        }).start();
    }

    private static void b(String path, long expectedLength, InputStream inputStream, String versionKey, int newVersion) throws IOException {
        Preferences preferences = q_2.b_4.g();
        File file = new File(path);
        // The file was deleted before the download, so it is normally missing here; a file already
        // matching the reported length is left alone and no version is stored.
        if (!file.exists() || file.length() != expectedLength) {
            File dir = file.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file.createNewFile();
            FileOutputStream output = new FileOutputStream(path);
            try {
                // The whole body is read into memory first, then written in one call.
                output.write(a(inputStream));
                output.flush();
                output.close();
                // The version is stored only after the bytes have been written, flushed and closed
                // without error.
                preferences.a(versionKey, newVersion);
                preferences.a();
                AdLoader.a("AdImageLoader", "save okay " + path + " len:" + expectedLength);
            } catch (Exception e) {
                // A failed write deletes the partial file and leaves the stored version unchanged.
                output.close();
                file.delete();
                AdLoader.a("AdImageLoader", "save fail " + path, e);
            }
        }
    }

    private static byte[] a(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            output.write(buffer, 0, read);
        }
        output.close();
        return output.toByteArray();
    }

    public static TextureRegion loadTextureFromAsset(String name) {
        try {
            // A missing asset returns null without caching, so later calls check again.
            if (a.containsKey(name)) {
                return a.get(name);
            }
            if (!com.badlogic.gdx.assets.AssetCache2.getFileHandle(name).e()) {
                return null;
            }
            TextureRegion texture = new TextureRegion(new Texture(com.badlogic.gdx.assets.AssetCache2.getFileHandle(name)));
            a.put(name, texture);
            return texture;
        } catch (Throwable e) {
            AdLoader.a("AdImageLoader", "getTextureFromAsset error " + name, e);
            return null;
        }
    }

    public static TextureRegion b(String adName) {
        try {
            String path = a(adName, AdType.iconAd);
            if (a.containsKey(path)) {
                return a.get(path);
            }
            if (!Gdx.e.c(path).e()) {
                return null;
            }
            TextureRegion texture = new TextureRegion(new Texture(Gdx.e.c(path)));
            a.put(path, texture);
            return texture;
        } catch (Throwable e) {
            AdLoader.a("AdImageLoader", "getAdImageFromLocal error " + adName, e);
            return null;
        }
    }

    public static TextureRegion loadFullAdImageFromLocal(String adName) {
        try {
            // The file name includes e_2.n, so a different e_2.n value looks for a different file.
            String path = a(adName, AdType.fullAd);
            if (a.containsKey(path)) {
                return a.get(path);
            }
            if (!Gdx.e.c(path).e()) {
                return null;
            }
            TextureRegion texture = new TextureRegion(new Texture(Gdx.e.c(path)));
            a.put(path, texture);
            return texture;
        } catch (Throwable e) {
            AdLoader.a("AdImageLoader", "getFullAdImageFromLocal error " + adName, e);
            return null;
        }
    }

    public static void b(String adName, String versionKey, int newVersion, AdType adType) {
        Preferences preferences = q_2.b_4.g();
        try {
            // getFileHandle never hashes names under adimages/, so bundled images keep their plain
            // names.
            com.badlogic.gdx.files.FileHandle src = com.badlogic.gdx.assets.AssetCache2.getFileHandle("adimages/" + b(adName, adType));
            if (src.e()) {
                File file = new File(a(adName, adType));
                // A non-empty local copy stops here, before any copy and before any version is
                // stored.
                if (file.exists() && file.length() != 0) {
                    AdLoader.a("AdImageLoader", "is exist " + adName + " " + adType);
                    return;
                }
                File dir = file.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file.createNewFile();
                src.a(new com.badlogic.gdx.files.FileHandle(file));
                // The version is recorded only after the copy; a missing bundled image skips both
                // without logging.
                preferences.a(versionKey, newVersion);
                preferences.a();
            }
        } catch (Exception e) {
            AdLoader.a("AdImageLoader", "copyAdImg error " + adName + " " + adType, e);
        }
    }
}
