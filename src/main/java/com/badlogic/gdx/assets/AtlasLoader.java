package com.badlogic.gdx.assets;

import com.badlogic.gdx.g.a.n;
import com.badlogic.gdx.g.a.o;
import com.badlogic.gdx.g.a.p;
import com.badlogic.gdx.graphics.m;

public class AtlasLoader extends n {

  com.badlogic.gdx.graphics.g2d.n.c_2 atlasData;
  String folder;

  public AtlasLoader(com.badlogic.gdx.g.a.e_2 resolver) {
    super(resolver);
  }

  @Override
  public Object a(com.badlogic.gdx.g.e_2 manager,
    String fileName, com.badlogic.gdx.k.a_2 file, com.badlogic.gdx.g.c_2 parameter) {
    return loadAtlas(manager, fileName, file, (o.a_2) parameter);
  }

  @Override
  public com.badlogic.gdx.utils.a_2 a(
    String fileName, com.badlogic.gdx.k.a_2 file, com.badlogic.gdx.g.c_2 parameter) {
    return collectDependencies(fileName, file, (o.a_2) parameter);
  }

  public com.badlogic.gdx.graphics.g2d.n loadAtlas(com.badlogic.gdx.g.e_2 manager, String fileName,
    com.badlogic.gdx.k.a_2 file, o.a_2 parameter) {
    for (com.badlogic.gdx.graphics.g2d.n.c_2.a_2 page : atlasData.a()) {
      String fixStrPath = page.a.i().replaceAll("\\\\", "/");
      System.out.println("!!GetPagePath:" + fixStrPath);
      page.b_4 = manager.a(
          fixStrPath, m.class);
    }
    return new com.badlogic.gdx.graphics.g2d.n(atlasData);
  }

  public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.g.a_2> collectDependencies(
    String fileName, com.badlogic.gdx.k.a_2 file, o.a_2 parameter) {
    int lastSlashIdx = fileName.lastIndexOf('/');
    folder = fileName.substring(0, lastSlashIdx + 1);
    com.badlogic.gdx.k.a_2 folderHandle = new com.badlogic.gdx.k.a_2(folder);
    if (parameter != null) {
      atlasData = new com.badlogic.gdx.graphics.g2d.n.c_2(file,
        folderHandle,
        parameter.b_4);
    } else {
      atlasData = new com.badlogic.gdx.graphics.g2d.n.c_2(file,
        folderHandle, false);
    }
    com.badlogic.gdx.utils.a_2<com.badlogic.gdx.g.a_2> deps =
        new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.g.a_2>();
    for (com.badlogic.gdx.graphics.g2d.n.c_2.a_2 page : atlasData.a()) {
      p.b_2 params = new p.b_2();
      params.b_4 = page.f;
      params.c = page.e;
      params.f = page.g;
      params.g = page.h;
      String pageFile = folder.concat(
          page.a.j());
      deps.a(new com.badlogic.gdx.g.a_2(pageFile,
        m.class, params));
    }
    return deps;
  }
}
