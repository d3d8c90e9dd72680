/*
 * Adds one-letter aliases to CannonGroup, each passing its arguments and result unchanged to a
 * single inherited method, from start and reset to aiming and firing.
 */
package com.badlogic.gdx.d.c;

import com.badlogic.gdx.d.ball.BaseBall;
import com.badlogic.gdx.d.ball.ShellType;
import com.badlogic.gdx.game.GameScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.shot.CannonGroup;

/** CannonGroup under the letter names GameScreen and LevelScreen call. */
public class e_2 extends CannonGroup {
	public e_2(GameScreen game) { super(game); }
	public void a() { start(); }
	public void b() { reset(); }
	public void c() { swapShells(); }
	public void e() { clearShells(); }
	public BaseBall f() { return takeShell(); }
	public boolean g() { return isPlainShell(); }
	public boolean h() { return isReady(); }
	/**
	 * a(int) enables a slot and b(int) disables one, while a(int, int) aims; the overload is
	 * chosen by argument count and types.
	 */
	public void a(int slot) { enableSlot(slot); }
	public void b(int slot) { disableSlot(slot); }
	public Vector2 a(Actor shell) { return getShellPosition(shell); }
	public void a(int x, int y) { aim(x, y); }
	public void a(float x, float y, ShellType type) { fire(x, y, type); }
}
