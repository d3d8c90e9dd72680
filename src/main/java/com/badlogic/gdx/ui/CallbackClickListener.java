package com.badlogic.gdx.ui;

import com.badlogic.gdx.assets.AudioManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class CallbackClickListener extends InputListener {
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
  public boolean a(InputEvent e, float x, float y, int pointer, int button) {
    tintRecursively(e.d(), com.badlogic.gdx.graphics.Color.e);
    if (soundPath != null && soundPath.length() > 0) {
      AudioManager.getInstance().playSound(soundPath);
    }
    return true;
  }

  // Touch up: runs the callback and restores the tint.
  @Override
  public void b(InputEvent e, float x, float y, int pointer, int button) {
    Actor actor = e.d().a(x, y, true);
    //only call callback if callback is set and touch was released within actor
    if (actor != null && callback != null) {
      callback.run(target);
    }
    tintRecursively(e.d(), com.badlogic.gdx.graphics.Color.c);
  }

  private void tintRecursively(Actor parent, com.badlogic.gdx.graphics.Color c) {
    parent.a(c);
    if (parent instanceof Group) {
      for (Actor actor : ((Group)parent).M()) {
        tintRecursively(actor, c);
      }
    }
  }
}
