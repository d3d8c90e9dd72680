package com.badlogic.gdx.ui;

import com.badlogic.gdx.ads.g;

public interface ActionCallback {
  public void run(g button);
}
