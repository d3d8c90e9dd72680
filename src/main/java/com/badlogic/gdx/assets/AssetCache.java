/*
 * Lazily creates one shared instance that builds each font on first request and returns the cached
 * object for later requests with the same name; dispose releases every cached font and drops the
 * instance.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;
import java.util.Map;

public class AssetCache {
  private static AssetCache instance = null;

  private HashMap<String, BitmapFont> cache;

  private AssetCache() {
    cache = new HashMap<String, BitmapFont>();
  }

  public static AssetCache getInstance() {
    if (instance == null) {
      instance = new AssetCache();
    }
    return instance;
  }

  public BitmapFont get(String fileName) {
    BitmapFont region = null;
    if (cache.containsKey(fileName)) {
      region = cache.get(fileName);
    } else {
      region = load(fileName);
      cache.put(fileName, region);
    }
    return region;
  }

  public BitmapFont a(String fileName) {
    return get(fileName);
  }

  public BitmapFont load(String fileName) {
    BitmapFont region = null;
    // For "fonts/main.fnt" this yields "fonts/main.png"; a name with no dot makes lastIndexOf
    // return -1 and substring throw.
    String baseName = fileName.substring(0, fileName.lastIndexOf('.'));
    String imgName = baseName.concat(".png");
    region = createRegion(fileName, imgName);
    return region;
  }

  public static BitmapFont createRegion(
    String fileName, String imgName) {
    return new BitmapFont(AssetCache2.getFileHandle(fileName),
        AssetCache2.getInstance().getRegion(imgName));
  }

  public void dispose() {
    try {
      for (Map.Entry<String, BitmapFont> entry : cache
          .entrySet()) {
        entry.getValue().d();
      }
      // Skipped if any font throws, since the catch swallows it; otherwise the next getInstance
      // starts with an empty map.
      instance = null;
    } catch (Exception e) {
    }
  }
}
