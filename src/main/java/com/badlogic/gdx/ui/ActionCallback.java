package com.badlogic.gdx.ui;

import com.badlogic.gdx.t.g;

/** Click callback; each implementer overrides one of the four spellings. */
public interface ActionCallback {
  default void run(g button) { a(button); }
  default void a(g button) { run2(button); }
  default void run2(g button) { onAction(button); }
  default void onAction(g button) {}
}
