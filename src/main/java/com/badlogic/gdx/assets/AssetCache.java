package com.badlogic.gdx.assets;

import com.badlogic.gdx.graphics.g2d.c_2;

import java.util.HashMap;
import java.util.Map;

public class AssetCache {
  private static AssetCache instance = null;

  private HashMap<String, c_2> cache;

  private AssetCache() {
    cache = new HashMap<String, c_2>();
  }

  public static AssetCache getInstance() {
    if (instance == null) {
      instance = new AssetCache();
    }
    return instance;
  }

  public c_2 get(String fileName) {
    c_2 region = null;
    if (cache.containsKey(fileName)) {
      region = cache.get(fileName);
    } else {
      region = load(fileName);
      cache.put(fileName, region);
    }
    return region;
  }

  public c_2 a(String fileName) {
    return get(fileName);
  }

  public c_2 load(String fileName) {
    c_2 region = null;
    String baseName = fileName.substring(0, fileName.lastIndexOf('.'));
    String imgName = baseName.concat(".png");
    region = createRegion(fileName, imgName);
    return region;
  }

  public static c_2 createRegion(
    String fileName, String imgName) {
    return new c_2(AssetCache2.getFileHandle(fileName),
        AssetCache2.getInstance().getRegion(imgName));
  }

  public void dispose() {
    try {
      for (Map.Entry<String, c_2> entry : cache
          .entrySet()) {
        entry.getValue().d();
      }
      instance = null;
    } catch (Exception e) {
    }
  }
}
