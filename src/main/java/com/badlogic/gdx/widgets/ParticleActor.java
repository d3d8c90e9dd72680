/*
 * Wraps a particle emitter in a scene actor. Each act call moves the emitter to the actor's
 * position and then advances it by delta, and each draw hands the batch to the emitter. Both a()
 * and reset() call effect.b().
 */
package com.badlogic.gdx.widgets;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

public class ParticleActor extends com.badlogic.gdx.scenes.scene2d.Actor {

    ParticleEmitter effect;

    public ParticleActor(ParticleEmitter effect){
        CallGuard.record(CallGuard.probe()?1:0);
        this.effect = effect;
        d(12, 12);
    }

    public void a() {
        reset();
    }

    public void reset() {
        CallGuard.record(CallGuard.probe()?1:0);
        effect.b();
    }

    @Override
    public void a(float delta) {
        CallGuard.record(CallGuard.probe()?1:0);
        super.a(delta);
        effect.a(this.r(), this.s());
        effect.a(delta);
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        CallGuard.record(CallGuard.probe()?1:0);
        // parentAlpha and the actor's colour are not applied here, so the emitter draws with
        // whatever batch colour is current.
        effect.a(batch);
    }
}
