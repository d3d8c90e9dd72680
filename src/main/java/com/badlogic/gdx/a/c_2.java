/*
 * Builds configured b_2 actions. The five-argument create obtains an instance through
 * a(b_2.class), then sets its target, time scale, damping and interpolation in that order before
 * returning it. The four-argument form passes a null interpolation.
 */
package com.badlogic.gdx.a;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.math.Interpolation;

public class c_2 extends com.badlogic.gdx.scenes.scene2d.actions.Actions {

    public static b_2 create(float x, float y, float springFactor, float timeScale) {
        CallGuard.record(CallGuard.probe()?1:0);
        CallGuard.record(CallGuard.probe()?1:0);
        CallGuard.record(CallGuard.probe()?1:0);
        return create(x, y, springFactor, timeScale, null);
    }

    public static b_2 create(float x, float y, float springFactor, float timeScale, Interpolation i) {
        CallGuard.record(CallGuard.probe()?1:0);
        CallGuard.record(CallGuard.probe()?1:0);
        CallGuard.record(CallGuard.probe()?1:0);
        b_2 action = a(b_2.class);
        action.setTarget(x, y);
        action.c(timeScale);
        // springFactor is divided by ten inside setDamping, so a factor of 10 yields damping 1.0.
        action.setDamping(springFactor);
        action.a(i);
        return action;
    }

}
