/*
 * Loads texture atlases in two calls that share state on the loader. The dependency call parses
 * the atlas file, keeps the parsed data and folder in fields and queues one texture per page. The
 * load call then attaches each loaded texture to its page and builds the atlas. Dependency
 * collection must therefore run first, and one loader holds one atlas at a time.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;

public class AtlasLoader extends SynchronousAssetLoader {

  /**
   * Set by collectDependencies and read by loadAtlas; starting a second atlas before the first is
   * built overwrites it.
   */
  com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData atlasData;
  String folder;

  public AtlasLoader(com.badlogic.gdx.assets.loaders.FileHandleResolver resolver) {
    super(resolver);
  }

  @Override
  public Object a(com.badlogic.gdx.assets.AssetManager manager,
    String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter) {
    return loadAtlas(manager, fileName, file, (TextureAtlasLoader.TextureAtlasParameter) parameter);
  }

  @Override
  public com.badlogic.gdx.utils.Array a(
    String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter) {
    return collectDependencies(fileName, file, (TextureAtlasLoader.TextureAtlasParameter) parameter);
  }

  public com.badlogic.gdx.graphics.g2d.TextureAtlas loadAtlas(com.badlogic.gdx.assets.AssetManager manager, String fileName,
    com.badlogic.gdx.files.FileHandle file, TextureAtlasLoader.TextureAtlasParameter parameter) {
    for (com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData.Page page : atlasData.a()) {
      // Backslashes become forward slashes, so "ui\page.png" is looked up as "ui/page.png".
      String fixStrPath = page.a.i().replaceAll("\\\\", "/");
      System.out.println("!!GetPagePath:" + fixStrPath);
      page.b_4 = manager.a(
          fixStrPath, Texture.class);
    }
    return new com.badlogic.gdx.graphics.g2d.TextureAtlas(atlasData);
  }

  public com.badlogic.gdx.utils.Array<com.badlogic.gdx.assets.AssetDescriptor> collectDependencies(
    String fileName, com.badlogic.gdx.files.FileHandle file, TextureAtlasLoader.TextureAtlasParameter parameter) {
    int lastSlashIdx = fileName.lastIndexOf('/');
    // Keeps the trailing slash, so "data/ui.atlas" gives "data/"; with no slash lastIndexOf is -1
    // and folder is empty.
    folder = fileName.substring(0, lastSlashIdx + 1);
    com.badlogic.gdx.files.FileHandle folderHandle = new com.badlogic.gdx.files.FileHandle(folder);
    if (parameter != null) {
      // A null parameter falls back to false for the third argument.
      atlasData = new com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData(file,
        folderHandle,
        parameter.b_4);
    } else {
      atlasData = new com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData(file,
        folderHandle, false);
    }
    com.badlogic.gdx.utils.Array<com.badlogic.gdx.assets.AssetDescriptor> deps =
        new com.badlogic.gdx.utils.Array<com.badlogic.gdx.assets.AssetDescriptor>();
    for (com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData.Page page : atlasData.a()) {
      // Each page's texture settings are copied into its own parameter object so that page's
      // texture loads with them.
      TextureLoader.TextureParameter params = new TextureLoader.TextureParameter();
      params.b_4 = page.f;
      params.c = page.e;
      params.f = page.g;
      params.g = page.h;
      String pageFile = folder.concat(
          page.a.j());
      deps.a(new com.badlogic.gdx.assets.AssetDescriptor(pageFile,
        Texture.class, params));
    }
    return deps;
  }
}
