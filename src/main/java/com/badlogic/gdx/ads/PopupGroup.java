/*
 * Base for the popups. The constructor calls f(Integer.MAX_VALUE) and then hidePopup, so a
 * subclass's overridden hidePopup runs before its own fields are set. The hit test returns this
 * group whenever super finds no child, and drawBefore runs before super.a. a(), b() and e()
 * forward to showPopup, hidePopup and isFinished.
 */
package com.badlogic.gdx.ads;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import guard.runtime.probe.CallGuard;

public class PopupGroup extends Group{

	public PopupGroup() {
		super();
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		f(Integer.MAX_VALUE);
		hidePopup();
	}

	@Override
	public void a(Batch batch, float parentAlpha) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		drawBefore(batch, parentAlpha);
		super.a(batch, parentAlpha);
	}
	protected void drawBefore(Batch batch, float parentAlpha) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
	}

	@Override
	public Actor a(float x, float y, boolean touchable) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		Actor actor = super.a(x, y, touchable);
		return actor!=null?actor:this;//消耗点击
	}

	public boolean isFinished() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return p();
	}

	public void a() {
		showPopup();
	}

	public void b() {
		hidePopup();
	}

	public boolean e() {
		return isFinished();
	}

	public void showPopup(){
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		f(Integer.MAX_VALUE);
		b(true);
	}
	
	public void hidePopup(){
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		b(false);
	}
}
