/*
 * Parses emitters from an effect file and gives each one a sprite, either from loose image files
 * or from a texture atlas. The per-emitter methods loop over the same emitter list that loading
 * fills. Only the image-file path sets the loaded flag, and disposal uses that flag to decide
 * whether to free the emitters' textures.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class ParticleEffectAsset extends com.badlogic.gdx.graphics.g2d.ParticleEffect {
  private final com.badlogic.gdx.utils.Array<ParticleEmitter> emitters;
  /**
   * True once b(imagesDir) has run; when sprites come only from an atlas it stays false, so d()
   * leaves their textures alone.
   */
  private boolean loaded;

  public ParticleEffectAsset() {
    emitters = new com.badlogic.gdx.utils.Array<ParticleEmitter>(8);
  }

  /** Resets each emitter. */
  @Override
  public void a() {
    int i = 0, n = emitters.b_4;
    for (; i < n; i++)
      emitters.a(i).b();
  }

  /** Passes the batch and delta time to each emitter. */
  @Override
  public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float deltaTime) {
    int i = 0, n = emitters.b_4;
    for (; i < n; i++)
      emitters.a(i).a(batch,
        deltaTime);
  }

  /** Returns true when every emitter is complete. */
  @Override
  public boolean b() {
    int i = 0, n = emitters.b_4;
    for (; i < n; i++) {
      if (!emitters.a(i).d()) {
        return false;
      }
    }
    return true;
  }

  /** Sets the position of each emitter. */
  @Override
  public void a(float x, float y) {
    int i = 0, n = emitters.b_4;
    for (; i < n; i++)
      emitters.a(i).a(x, y);
  }

  @Override
  public com.badlogic.gdx.utils.Array<ParticleEmitter> c() {
    return emitters;
  }

  /** Loads the emitters from the effect file and their images from the directory. */
  @Override
  public void a(com.badlogic.gdx.files.FileHandle effectFile, com.badlogic.gdx.files.FileHandle imagesDir) {
    a(effectFile);
    b(imagesDir);
  }

  /** Reads the emitters from the effect file. */
  @Override
  public void a(com.badlogic.gdx.files.FileHandle effectFile) {
    InputStream input = effectFile.b();
    emitters.d();
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(input), 512);
      // Each emitter block is followed by two lines that are read and dropped; end of stream at
      // either read ends loading, so the last emitter needs no trailing lines.
      while (true) {
        ParticleEmitter emitter = a(reader);
        emitters.a(emitter);
        if (reader.readLine() == null) break;
        if (reader.readLine() == null) break;
      }
    } catch (IOException ex) {
      throw new com.badlogic.gdx.utils.GdxRuntimeException("Error loading effect: " + effectFile, ex);
    } finally {
      StreamUtils.a(reader);
    }
  }

  /** Assigns each emitter its sprite from the atlas, using the optional name prefix. */
  @Override
  public void a(TextureAtlas atlas, String indexPrefix) {
    int i = 0, n = emitters.b_4;
    for (; i < n; i++) {
      ParticleEmitter emitter = emitters.a(i);
      String imagePath = emitter.e();
      if (imagePath == null) continue;
      // For "C:\fx\spark.png" with prefix "ui_", the path becomes "C:/fx/spark.png", the name
      // "spark.png", then "spark" and finally "ui_spark".
      String imageName = new File(imagePath.replace('\\', '/')).getName();
      int dotIndex = imageName.lastIndexOf('.');
      if (dotIndex != -1) imageName = imageName.substring(0, dotIndex);
      if (indexPrefix != null) imageName = indexPrefix + imageName;
      Sprite sprite = atlas.b(imageName);
      // An atlas without the region stops the whole assignment; emitters before it keep their new
      // sprites.
      if (sprite == null) throw new IllegalArgumentException("SpriteSheet missing image: " + imageName);
      emitter.b(sprite);
    }
  }

  /** Loads each emitter's image from the directory, sharing sprites with the same file name. */
  @Override
  public void b(com.badlogic.gdx.files.FileHandle imagesDir) {
    loaded = true;
    // Keyed on file name alone, so "a/fire.png" and "b/fire.png" share one sprite and one texture.
    Map<String, Sprite> spriteMap = new HashMap<String, Sprite>(emitters.b_4);
    int i = 0, n = emitters.b_4;
    for (; i < n; i++) {
      ParticleEmitter emitter = emitters.a(i);
      String imagePath = emitter.e();
      if (imagePath == null) continue;
      String imageName = new File(imagePath.replace('\\', '/')).getName();
      Sprite sprite = spriteMap.get(imageName);
      if (sprite == null) {
        // The path is imagesDir's i() plus "/" plus the name, e.g. "particles/fire.png" if i()
        // gives "particles".
        sprite = new Sprite(c(AssetCache2
            .getFileHandle(imagesDir.i() + "/" + imageName)));
        spriteMap.put(imageName, sprite);
      }
      emitter.b(sprite);
    }
  }

  @Override
  protected ParticleEmitter a(BufferedReader reader) throws IOException {
    return new ParticleEmitter(reader);
  }

  /** Creates a texture without mipmaps. */
  @Override
  protected Texture c(com.badlogic.gdx.files.FileHandle file) {
    return new Texture(file, false);
  }

  /** Disposes the textures loaded by {@link #b(com.badlogic.gdx.files.FileHandle)}. */
  @Override
  public void d() {
    // Nothing is freed unless b(imagesDir) loaded the textures here.
    if (!loaded) return;
    int i = 0, n = emitters.b_4;
    // Visits every emitter, so a texture shared through the sprite map is reached once per emitter
    // that uses it.
    for (; i < n; i++) {
      ParticleEmitter emitter = emitters.a(i);
      emitter.c().k().d();
    }
  }
}
