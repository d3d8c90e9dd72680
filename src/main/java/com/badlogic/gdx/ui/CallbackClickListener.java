package com.badlogic.gdx.ui;

import com.badlogic.gdx.assets.AudioManager;
import com.badlogic.gdx.r.a.b_2;
import com.badlogic.gdx.r.a.e_2;
import com.badlogic.gdx.r.a.f;
import com.badlogic.gdx.r.a.g;

public class CallbackClickListener extends g {
  private com.badlogic.gdx.ads.Named target;
  private ActionCallback callback;
  private String soundPath;
  
  public CallbackClickListener(com.badlogic.gdx.ads.Named target, ActionCallback callback) {
    this(target, callback, null);
  }

  public CallbackClickListener(com.badlogic.gdx.ads.Named target, ActionCallback callback, String sound) {
    this.target = target;
    this.callback = callback;
    this.soundPath = sound;
  }
  
  // Touch down: tints the actor and plays the sound, if one is set.
  @Override
  public boolean a(f e, float x, float y, int pointer, int button) {
    tintRecursively(e.d(), com.badlogic.gdx.graphics.b_2.e);
    if (soundPath != null && soundPath.length() > 0) {
      AudioManager.getInstance().playSound(soundPath);
    }
    return true;
  }

  // Touch up: runs the callback and restores the tint.
  @Override
  public void b(f e, float x, float y, int pointer, int button) {
    b_2 actor = e.d().a(x, y, true);
    //only call callback if callback is set and touch was released within actor
    if (actor != null && callback != null) {
      callback.run(target);
    }
    tintRecursively(e.d(), com.badlogic.gdx.graphics.b_2.c);
  }

  private void tintRecursively(b_2 parent, com.badlogic.gdx.graphics.b_2 c) {
    parent.a(c);
    if (parent instanceof e_2) {
      for (b_2 actor : ((e_2)parent).M()) {
        tintRecursively(actor, c);
      }
    }
  }
}
