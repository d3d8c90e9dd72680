/*
 * Screen that only clears: a(float) sets the clear color to opaque black and clears the color
 * buffer on every call. Every other Screen method here does nothing beyond its CallGuard.mark
 * call.
 */
package com.badlogic.gdx.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import guard.runtime.probe.CallGuard;

public class BlankScreen implements Screen{

	public BlankScreen() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}

	@Override
	public void a(float delta) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		Gdx.g.glClearColor(0, 0, 0, 1);
        Gdx.g.glClear(16384);// GL_COLOR_BUFFER_BIT
	}
	
	@Override
	public void a(int width, int height) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}
	@Override
	public void a() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}
	@Override
	public void d() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}
	@Override
	public void b() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}
	@Override
	public void c() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}
}
