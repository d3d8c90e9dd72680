package com.badlogic.gdx.ui;

import com.badlogic.gdx.ads.Named;

/** Click callback; each implementer overrides one of the four spellings. */
public interface ActionCallback {
  default void run(Named button) { a(button); }
  default void a(Named button) { run2(button); }
  default void run2(Named button) { onAction(button); }
  default void onAction(Named button) {}
}
