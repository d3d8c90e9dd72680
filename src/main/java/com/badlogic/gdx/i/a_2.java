/*
 * Adds no state or logic. Each single-letter method forwards straight to one ComboBoard method
 * with the same arguments and returns its result unchanged, and the constructor hands the screen,
 * ball limit and rail points to ComboBoard as given. The five a(...) overloads are told apart only
 * by parameter types. a() goes to updateShots, a(PowerBall, float) to moveBallToTrack, a(BaseBall)
 * to hitActor, a(int) to isColorFree and a(float, float) to onBigHit. Renaming a ComboBoard method
 * means updating its forwarder here.
 */
package com.badlogic.gdx.i;

import com.badlogic.gdx.Point;
import com.badlogic.gdx.chain.ComboBoard;
import com.badlogic.gdx.d.ball.BaseBall;
import com.badlogic.gdx.d.ball.PowerBall;
import com.badlogic.gdx.game.GameScreen;
import com.badlogic.gdx.utils.Array;

/** ComboBoard under the letter names GameScreen calls. */
public class a_2 extends ComboBoard {
	public a_2(GameScreen screen, int maxBalls, Point[] rail) { super(screen, maxBalls, rail); }
	public void a() { updateShots(); }
	public void b() { randomizeNormal(); }
	public int c() { return countSpecialBalls(); }
	public Array<Float> d() { return getStartPoint(); }
	public Array<Float> e() { return getEndPoint(); }
	public void f() { reset(); }
	public void g() { addBallIfRoom(); }
	public void h() { refillLine(); }
	public void i() { retreatBalls(); }
	public void j() { initReserve(); }
	public boolean k() { return canRelease(); }
	public void l() { releaseReserve(); }
	public boolean m() { return isOverflowing(); }
	public void n() { updateFlyingBalls(); }
	public void o() { updateDelayedShifts(); }
	public void p() { checkShotCollisions(); }
	public void q() { checkBallCollisions(); }
	public void r() { resolveLinks(); }
	public void s() { removeFinished(); }
	public void t() { advanceAlongTrack(); }
	public int u() { return getMaxCombo(); }
	public int v() { return getDoubleComboCount(); }
	public boolean a(PowerBall ball, float deg) { return moveBallToTrack(ball, deg); }
	public boolean a(BaseBall ball) { return hitActor(ball); }
	public boolean a(int color) { return isColorFree(color); }
	public void a(float x, float y) { onBigHit(x, y); }
}
