/*
 * Drives a spring-like action toward a target. The start hook reads a start position and start
 * velocity through e and derives a stiffness term from them. Each progress update interpolates
 * from the start toward targetX, then advances position by a velocity that falls linearly as
 * progress grows. The finish hook passes both targets to e.a. setTarget, c(float) and setDamping
 * must run before the start hook, because it reads targetY, timeScale and damping.
 */
package com.badlogic.gdx.a;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * An action that applies a physics based spring simulation.
 */
public class b_2 extends TemporalAction {
    private float targetX;
    private float targetY;
    private float damping;
    private int precision;
    private float timeScale;
    private float stiffness;
    private float position;
    private float velocity;
    private float startPosition;
    private float startVelocity;

    public b_2() {
        this.damping = 1.0f;
        this.precision = 12;
        CallGuard.record(CallGuard.probe()?1:0);
    }

    @Override
    protected void b(final float percent) {
        CallGuard.record(CallGuard.probe()?1:0);
        this.step(percent);
    }

    private void step(final float percent) {
        CallGuard.record(CallGuard.probe()?1:0);
        final float newPos = this.startPosition + (this.targetX - this.startPosition) * percent;
        e.a(newPos, this.position, this.precision);
        // Velocity falls linearly from stiffness as percent grows. With stiffness 30.05, damping 1
        // and timeScale 60, percent 0.5 gives 30.05 - 30 = 0.05.
        this.velocity = this.stiffness - this.damping * this.timeScale * percent;
        this.position += this.velocity;
    }

    @Override
    protected void a() {
        CallGuard.record(CallGuard.probe()?1:0);
        this.position = e.s();
        this.startPosition = e.c(this.precision);
        this.startVelocity = e.d(this.precision);
        // With timeScale 60, damping 1, targetY 5 and startVelocity 2, this gives (30 + 3/60) * 1
        // = 30.05. A zero timeScale or damping divides by zero and yields an infinite or NaN
        // stiffness rather than an exception.
        this.stiffness = (this.timeScale / 2.0f + (this.targetY - this.startVelocity) / (this.timeScale * this.damping)) * this.damping;
    }

    @Override
    protected void b() {
        CallGuard.record(CallGuard.probe()?1:0);
        e.a(this.targetX, this.targetY, this.precision);
    }

    public void setTarget(float x, float y) {
        CallGuard.record(CallGuard.probe()?1:0);
        CallGuard.record(CallGuard.probe()?1:0);
        this.targetX = x;
        this.targetY = y;
    }

    @Override
    public void c(final float timeScale) {
        CallGuard.record(CallGuard.probe()?1:0);
        super.c(timeScale);
        // Scales the value by 60, so c(0.5f) stores timeScale 30.
        this.timeScale = 60.0f * timeScale;
    }

    @Override
    public void c() {
        CallGuard.record(CallGuard.probe()?1:0);
        super.c();
        // Restores precision to the constructor's 12 after the superclass reset, but damping keeps
        // its last value.
        this.precision = 12;
    }

    public void setDamping(float f) {
        CallGuard.record(CallGuard.probe()?1:0);

        // Stores a tenth of the argument, so setDamping(10) gives damping 1.0.
        this.damping = f / 10;
    }
}
