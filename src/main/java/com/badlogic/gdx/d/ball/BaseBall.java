/*
 * A scene2d Group whose constructor only runs the call guard check; PowerBall extends it.
 */
package com.badlogic.gdx.d.ball;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.scenes.scene2d.Group;

@SuppressWarnings("serial")
public class BaseBall extends Group{
	
	
	public BaseBall() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
	}

	
}
