/*
 * Callback that receives a single float value through update.
 */
package com.badlogic.gdx.ui;

public interface FloatListener {
  public void update(float num);
}
