/*
 * Runs one level of a ball-shooting game: it builds the HUD and cannon, sets up one or two ball
 * sets from the level, and moves play through waiting, rolling, settling, falling, locking and
 * finishing. Each phase starts one or more al.a_2 tasks. Each task checks paused on every run and,
 * when it is set, calls a() on itself and raises a pending flag, which resume() uses to restart
 * it. Phase changes wait until every entry of balls has reported back, using counters such as
 * landedCount or rollCount compared with balls.length. Bodies that have been fired are kept in
 * flyingBodies, with their angles, until a ball set takes them or they leave the play area.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.Point;
import com.badlogic.gdx.levelui.PauseDialog;
import com.badlogic.gdx.levelui.Shooter;
import com.badlogic.gdx.levelui.DigitLabel;
import com.badlogic.gdx.levelui.ProgressBar;
import com.badlogic.gdx.levelui.TreasureChest;
import com.badlogic.gdx.promo.AdManager;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.assets.AudioManager;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.al;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds all per-level state. balls has one or two entries, and most loops and counters are sized
 * by balls.length.
 */
public class GameScreen extends com.badlogic.gdx.t.b_2 {
	
	/**
	 * Points earned so far. completeLevel compares it with targetScore to award stars.
	 */
	public int score;
	float slowTimer;
	float fastTimer;
	float freezeTimer;
	
	public com.badlogic.gdx.level.Level level;
	public com.badlogic.gdx.d.c.e_2 cannon;
	Image rightSpot;
	Image leftSpot;
	com.badlogic.gdx.levelui.WormholeActor ballActor;
	boolean paused;
	AssetCache2 assets;
	ProgressBar progressBar;
	Shooter shooter;
	DigitLabel scoreLabel;
	DigitLabel levelNumberLabel;
	ShapeRenderer renderer = new ShapeRenderer();
	boolean waitPending;
	/**
	 * rollCount, fallCount, landedCount, lockCount and finishCount each count callbacks from the
	 * ball sets, so a phase changes only when the count reaches balls.length.
	 */
	int rollCount;
	int fallCount;
	com.badlogic.gdx.i.a_2[] balls;
	Preferences prefs;
	private int landedCount;
	/**
	 * Every fired body mapped to the angle it was fired at. b() advances or removes these bodies,
	 * and onPocketHit reads them.
	 */
	private HashMap<com.badlogic.gdx.d.ball.BaseBall, Float> flyingBodies;
	Point[] startPoints;
	/**
	 * Set from level.l() in reset and lowered by spawnBall. The progress bar and hasBallsLeft both
	 * read it.
	 */
	private int remainingBalls;
	int finishCount;
	private int maxCombo;
	private int comboCount;
	private al.a_2 idleTask;
	private al.a_2 rollTask;
	private al.a_2 slowTask;
	private al.a_2 fastTask;
	private al.a_2 freezeTask;
	private al.a_2 fallTask;
	/**
	 * Unlike the lazily built tasks, onBallsRolledIn replaces this one each time. activateSlow,
	 * activateFast, activateFreeze, lockBalls and onFallFinished call settleTask.a() without a
	 * null check, so they need onBallsRolledIn to have run first.
	 */
	al.a_2 settleTask;
	private al.a_2 aimTask;
	/**
	 * The names cross over: freezeTask sets rollPending and rollTask sets freezePending. resume()
	 * keeps the same pairing, so each flag restarts the task that raised it.
	 */
	boolean freezePending;
	boolean fastPending;
	boolean slowPending;
	boolean rollPending;
	boolean settlePending;
	boolean fallPending;
	boolean lockPending;
	boolean aimPending;
	private al.a_2 lockTask;
	/**
	 * Keeps lockBalls from building a second lockTask while one is in use; onLockFinished clears
	 * it.
	 */
	private boolean lockStarted;
	public boolean playable;
	int lockCount;
	/**
	 * Countdowns that startAim's task lowers by 0.2 on each run. The same MathUtils.a expressions
	 * reset them once they reach zero.
	 */
	float swayTimerX = MathUtils.a(10, 30);
	float swayTimerY = MathUtils.a(15, 30);
	/**
	 * Static, so the value last written by reset or fireBall is shared. reset sets it to
	 * remainingBalls * pointsPerBall, and each shot adds pointsPerBall more.
	 */
	public static int targetScore = 0;
	public static int openBoxCoins = 0;
	public static int pointsPerBall = 30;
	float waveProgress;
	/**
	 * Filled once with a 4-by-4 grid by spawnRandomItems and reused by later waves. waveProgress
	 * counts how many grid items have landed.
	 */
	com.badlogic.gdx.utils.Array<Vector2> positions = new com.badlogic.gdx.utils.Array<Vector2>();
	public TreasureChest target;
	private Image slowEffect;
	
	/**
	 * Builds the HUD actors, the cannon and the ball sets. reset() comes last because it positions
	 * the cannon, the spots, the shooter and the ball actor, so all of them must already exist.
	 */
	public GameScreen(com.badlogic.gdx.level.Level level) {
		super();
		
		assets = AssetCache2.getInstance();
		idleTask = null;
		slowTask = null;
		fastTask = null;
		freezeTask = null;
		settleTask = null;
		lockTask = null;
		aimTask = null;
		
		score = 0;
		remainingBalls = 0;
		finishCount = 0;
		maxCombo = 0;
		comboCount = 0;
		
		prefs = q_2.b_4.g();
		flyingBodies = new HashMap<com.badlogic.gdx.d.ball.BaseBall, Float>();
		this.level = level;
		
		leftSpot = new Image(assets.getRegion("shooter-di" + level.c()));
		rightSpot = new Image(assets.getRegion("shooter-di" + level.c()));
		leftSpot.b(false);
		rightSpot.b(false);
		
		b(leftSpot);
		b(rightSpot);
		
		ballActor = new com.badlogic.gdx.levelui.WormholeActor(level.c());
		b(ballActor);
		shooter = new Shooter(level.c());
		shooter.b("stActor");
		b(shooter);
		addSprite("lvbg", 150, 673);
		addSprite("scorebg", 925, 673);
		addSprite("probg", 345, 655);
		progressBar = new ProgressBar(assets.getRegion("pro1"));
		progressBar.b(377f,655f);
		b(progressBar);
		addSprite("pro2", 345, 655);
		
		levelNumberLabel = new DigitLabel("scorenum");
		levelNumberLabel.b("lvNumber");
		levelNumberLabel.b(286,673);
		b(levelNumberLabel);
		
		scoreLabel = new DigitLabel("scorenum");
		scoreLabel.b("scoreNumber");
		scoreLabel.b(1061,673);
		b(scoreLabel);
		
		cannon = new com.badlogic.gdx.d.c.e_2(this);
		b(cannon);
		reset();
	}

	/**
	 * Wraps the "regionKey" texture in an Image, tags it with the key, places it at (x, y) and
	 * adds it. The constructor calls it for the static HUD pieces.
	 */
	private Image addSprite(String regionKey, float x, float y) {
		Image sprite = new Image(assets.getRegion(regionKey));
		sprite.b(regionKey);
		sprite.b(x, y);
		b(sprite);
		return sprite;
	}

	@Override 
	public void a() {
		levelNumberLabel.a(level.k());
		scoreLabel.a(score);
		progressBar.b(0,
				(level.l() - remainingBalls) * 100 / level.l());
		super.a();
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * Clears playable so input and task work stop until resume(). silent skips the "pauseGame"
	 * call on q_2.b_4.
	 */
	public void pause(boolean silent) {
		paused = true;
		playable = false;
		LevelScreen.instance.setToolsTouchable(Touchable.disabled);
		if (!silent) {
			q_2.b_4.a("pauseGame");
		}
	}

	/**
	 * Undoes pause(). It then restarts each task that found paused set, with the same arguments
	 * its starter used, except that settleTask restarts with level.j() whatever factor
	 * onBallsRolledIn used.
	 */
	public void resume() {
		paused = false;
		playable = true;
		LevelScreen.instance.setToolsTouchable(Touchable.enabled);
		PauseDialog.instance.b();

		// reschedule the tasks that stopped while paused
		if (freezePending) {
			al.b(rollTask, 0, 0.01f);
			freezePending = false;
		}
		if (settlePending) {
			al.b(settleTask, 0, level.j());
			settlePending = false;
		}
		if (lockPending) {
			al.b(lockTask, 0, 0.015f);
			lockPending = false;
		}
		if (fallPending) {
			al.b(fallTask, 0, 0.06f);
			fallPending = false;
		}
		if (slowPending) {
			al.b(slowTask, 0, 0.1f);
			slowPending = false;
		}
		if (fastPending) {
			al.b(fastTask, 0, 0.03f);
			fastPending = false;
		}
		if (rollPending) {
			al.b(freezeTask, 0, level.j() * 2);
			rollPending = false;
		}
		if (aimPending) {
			al.b(aimTask, 0, 0.2f);
			aimPending = false;
		}
		if (waitPending) {
			al.b(idleTask, 0, 0.02f);
			waitPending = false;
		}
	}

	public void reset() {

		// The per-ball value comes from af.a on the level's c() and k(). Every counter is zeroed
		// so that a replay starts clean.
		pointsPerBall = af.a(level.c(), level.k());
		score = 0;
		targetScore = 0;
		finishCount = 0;
		lockCount = 0;
		rollCount = 0;
		fallCount = 0;
		landedCount = 0;
		comboCount = 0;
		openBoxCoins = 0;
		playable = false;
		
		// startPoints[0] must exist. The right spot is shown only when there are exactly two
		// points.
		startPoints = level.m();
		
		// reset the cannon
		cannon.b();
		cannon.a(
			startPoints[0].x - cannon.t() / 2,
			startPoints[0].y - cannon.u()/ 2,
			cannon.t(), cannon.u());
		
		// reset the spots
		leftSpot.b(true);
		leftSpot.b(startPoints[0].x - leftSpot.t() / 2,
			startPoints[0].y - leftSpot.u()/ 2);
		rightSpot.b(false);
		if (startPoints.length == 2){
			rightSpot.b(true);
			rightSpot.b(startPoints[1].x - rightSpot.t() / 2,
					startPoints[1].y - rightSpot.u()/ 2);
		}
		
		// When level.e() is 1, the cannon gets b(-90f) and neither spot is shown. The touch
		// handlers treat this mode differently too.
		if (level.e() == 1) {
			cannon.b(-90f);
			leftSpot.b(false);
			rightSpot.b(false);
		}
		
		paused = false;
		
		remainingBalls = level.l();
		// Because targetScore was just zeroed, this sets it to the starting value. For example, 20
		// balls at 30 points gives 600.
		targetScore += remainingBalls * pointsPerBall;

		// A non-null level.o() means a second path, so two ball sets are built. The shooter and
		// ball actor get source data from the first set and target data from the second.
		if (level.o() != null) {
			balls = new com.badlogic.gdx.i.a_2[2];
			balls[0] = new com.badlogic.gdx.i.a_2(this, level.i(), level.n());
			balls[1] = new com.badlogic.gdx.i.a_2(this, level.i(), level.o());
			shooter.a(balls[0].d().a(0), balls[0].d().a(1), balls[0].d().a(2));
			ballActor.setSourcePosition(balls[0].e().a(0), balls[0].e().a(1), balls[0].e().a(2));
			
			shooter.b(balls[1].d().a(0), balls[1].d().a(1), balls[1].d().a(2));
			ballActor.setTargetPosition(balls[1].e().a(0), balls[1].e().a(1), balls[1].e().a(2));
		} else {
			balls = new com.badlogic.gdx.i.a_2[1];
			balls[0] = new com.badlogic.gdx.i.a_2(this, level.i(), level.n());
			shooter.a(balls[0].d().a(0), balls[0].d().a(1), balls[0].d().a(2));
			ballActor.setSourcePosition(balls[0].e().a(0), balls[0].e().a(1), balls[0].e().a(2));
		}
		
		// Waits 2.7 before startCannonMove, which in turn leads to startWaiting.
		k().a(
			Actions.a(2.7f,
				Actions.a(new Runnable() {
					@Override
					public void run() {
						startCannonMove();
					}
				})
			));
		
	}
	
	/**
	 * With two start points, the cannon goes back and forth between them three times. After that,
	 * a one-shot Action (returning true) calls startWaiting. With a single point, waiting begins
	 * at once.
	 */
	private void startCannonMove() {
		
		al.a().b();
		if (startPoints.length > 1) {
			cannon.a(Actions.a(
				Actions.a(3, 
					Actions.a(
						Actions.b(.3f),
						Actions.a(
							startPoints[1].x - cannon.t() / 2,
							startPoints[1].y - cannon.u() / 2),
						Actions.b(0.3f),
						Actions.a(
							startPoints[0].x - cannon.t() / 2,
							startPoints[0].y - cannon.u() / 2))),
				new com.badlogic.gdx.scenes.scene2d.Action() {
					@Override
					public boolean a(float dt) {
						startWaiting();
						return true;
					}
				}
			));
		} else {
			startWaiting();
		}
	}

	/**
	 * idleTask is built only on first use and reused after that. Each run calls a() on every ball
	 * set unless the game is paused.
	 */
	final void startWaiting() {
		if (idleTask == null) {
			idleTask = new al.a_2() {
    			@Override
    			public void run() {
	    			  	if (paused) {
	    			  		this.a();
	    			  		waitPending = true;
	    			  	} else {
	    			  		for (int i = 0; i < balls.length; ++i) {
									balls[i].a();
								}
	    			  	}
    			}
    		};
		}
		AudioManager.getInstance().loopSound(com.badlogic.gdx.j.a_2.b_2.path);
		al.b(idleTask, 0, 0.02f);
	}
	
	/**
	 * Runs once per ball set. Only the last report (landedCount == balls.length) stops idleTask
	 * and its sound, calls f() on every set, starts the rolling task and sound, and starts aiming.
	 */
	public void onRollFinished() {
		if (++landedCount == balls.length) {
			idleTask.a();
			AudioManager.getInstance().stopSound(com.badlogic.gdx.j.a_2.b_2.path);
			for (int i = 0; i < balls.length; ++i) {
				balls[i].f();
			}
			if (rollTask == null) {
				rollTask = new al.a_2() {
	    			@Override
	    			public void run() {
		    			  	if (paused) {
		    			  		this.a();
		    			  		freezePending = true;
		    			  	} else {
			    			  	for (int i = 0; i < balls.length; ++i) {
										balls[i].g();
									}
		    			  	}
	    			}
	    		};
			}
			AudioManager.getInstance().loopSound(com.badlogic.gdx.j.a_2.b_2.rolling);
			al.b(rollTask, 0, 0.01f);
			startAim();
		}
	}

	/**
	 * The | operator evaluates m() on both sets. With a single set, only balls[0] counts.
	 */
	final boolean isAnyBallMoving() {
		boolean f = false;
		if (balls.length >= 2) {
			f = balls[1].m();
		}
		return balls[0].m()|f;
	}
	
	public boolean isSlowActive() {
		return slowTask != null && slowTask.b();
	}
	
	/**
	 * Calls showFrozenAnimation and gives the effect 5 units. Each run at interval 0.1 removes
	 * 0.1, so the effect lasts about 50 runs.
	 */
	public void activateSlow() {
		
		settleTask.a();
		slowTimer = 5;

		showFrozenAnimation();
		
		if (slowTask == null) {
			slowTask = new al.a_2() {
				@Override
				public void run() {
					if (paused) {
						this.a();
						slowPending = true;
					} else {
						// When the countdown runs out or isAnyBallMoving() is true, the task calls
						// a() on itself and restarts settleTask if that task's b() is false. While
						// it is still running, it calls a() on settleTask on every run so that
						// settleTask cannot resume early.
						slowTimer -= 0.1f;
						if (slowTimer <= 0 || isAnyBallMoving()) {
							this.a();
							if (!settleTask.b()) {
								al.b(settleTask, 0, level.j());
							}
						} else {
							if (settleTask.b()) {
								settleTask.a();
							}
						}
					}
				}
			};
		}
		if (!slowTask.b()) {
			al.b(slowTask, 0, 0.1f);
		}
		
	}
	
	public boolean isFastActive() {
		return fastTask != null && fastTask.b();
	}

	/**
	 * Works like activateSlow but with a 0.03 step and interval, so 5 units last about 167 runs.
	 * It also calls i() on every ball set on each run.
	 */
	public void activateFast() {
		
		settleTask.a();
		fastTimer = 5;
		
		if (fastTask == null) {
			fastTask = new al.a_2() {
				@Override
				public void run() {
					if (paused) {
						this.a();
						fastPending = true;
					} else {
						fastTimer -= 0.03f;
						if (fastTimer <= 0 || isAnyBallMoving()) {
							this.a();
							if (!settleTask.b()) {
								al.b(settleTask, 0, level.j());
							}
						} else {
							if (settleTask.b()) {
								settleTask.a();
							}
							for (int i = 0; i < balls.length; ++i) {
								balls[i].i();
							}
						}
					}
				}
			};
		}
		if (!fastTask.b()) {
			al.b(fastTask, 0, 0.03f);
		}	
	}
	
	public boolean isFreezeActive() {
		return freezeTask != null && freezeTask.b();
	}
	
	/**
	 * Works like activateSlow, except that both the step and the interval are level.j() * 2, it
	 * calls createSlowEffect, and it calls h() on every ball set on each run.
	 */
	public void activateFreeze() {
		
		settleTask.a();
		freezeTimer = 5;

		createSlowEffect();
		
		if (freezeTask == null) {
			freezeTask = new al.a_2() {
				@Override
				public void run() {
					if (paused) {
						this.a();
						rollPending = true;
					} else {
						freezeTimer -= level.j() * 2;
						if (freezeTimer <= 0 || isAnyBallMoving()) {
							this.a();
							if (!settleTask.b()) {
								al.b(settleTask, 0, level.j());
							}
						} else {
							if (settleTask.b()) {
								settleTask.a();
							}
							for (int i = 0; i < balls.length; ++i) {
								balls[i].h();
							}
						}
					}
				}
			};
		}
		if (!freezeTask.b()) {
			al.b(freezeTask, 0, level.j() * 2);
		}
	}
	
	/**
	 * Adds an Action that returns false, and so keeps running, until k() is true for every ball
	 * set. Until then, it calls l() on each set on every call, and while paused it does nothing.
	 * Once all sets agree, play and the tools are turned back on and settleTask is restarted if
	 * needed.
	 */
	public void reviveBall() {
		System.out.println("reviveBall");
		a(new com.badlogic.gdx.scenes.scene2d.Action() {
			@Override
			public boolean a(float dt) {
				if (!paused) {
					boolean f = balls[0].k();
					if (balls.length == 2) {
						f &= balls[1].k();
					}
					if (f) {
						playable = true;
						LevelScreen.instance.setToolsTouchable(Touchable.enabled);
						if (!settleTask.b()) {
							al.b(settleTask, 0, level.j());
						}
						return true;
					} else {
						for (int i = 0; i < balls.length; ++i) {
							balls[i].l();
						}
					}
				}
				return false;
			}
		});
	}
	
	/**
	 * Starts aimTask once, with a first argument of 5 where the other tasks use 0. Nothing happens
	 * on a run while playable is false.
	 */
	public void startAim() {
		
		if (aimTask == null) {
			aimTask = new al.a_2() {
				@Override
				public void run() {
					if (paused) {
						this.a();
						aimPending = true;
					} else if (playable) {
						swayTimerX -= 0.2f;
						// swayTimerY counts down only when there is no target or target.b() is
						// true. A new target is placed only when there is no target or target.c()
						// is true.
						if (target == null || target != null && target.b()) {
							swayTimerY -= 0.2f;
						}
						if (swayTimerY <= 0 && (target == null ||
								target != null && target.c())) {
							placeTarget();
							swayTimerY = (float)MathUtils.a(15, 30);
						}
						// If the sum of c() over the ball sets is 1 or more, swayTimerX is not
						// reset. It stays at or below zero, and the check runs again on the next
						// run.
						if (swayTimerX <= 0) {
							int f = balls[0].c();
							if (balls.length >= 2) {
								f += balls[1].c();
							}
							if (f < 1) {
								int r = MathUtils.a(balls.length - 1);
								balls[r].b();
								swayTimerX = MathUtils.a(10, 30);
							}
						}
					}
				}
			}; 
		}
		
		if (!aimTask.b()) {
			al.b(aimTask, 5, 0.2f);
		}
	}
	
	/**
	 * speedFactor scales the settle interval, so level.j() = 0.5 with a factor of 2 gives 1.0.
	 * Only the last ball set to report takes effect.
	 */
	public void onBallsRolledIn(float speedFactor) {
		if (++rollCount == balls.length) {
			rollTask.a();
			cannon.a();
			LevelScreen.instance.setToolsTouchable(Touchable.enabled);
			settleTask = new al.a_2() {
    			@Override
    			public void run() {
		    			if (paused) {
		    				this.a();
		    				settlePending = true;
		    			} else {	// go back to normal
			    			for (int i = 0; i < balls.length; ++i) {
									balls[i].h();
								}
				            playable = true;
		    			}
    			}
    		};
			AudioManager.getInstance().stopSound(com.badlogic.gdx.j.a_2.b_2.rolling);
    		al.b(settleTask, 0, level.j() * speedFactor);
		}
	}

	@Override
	public void b() {
		super.b();

		// ACTION!
		if (balls.length >= 2) {
			balls[1].p();
		}
		balls[0].p();
		if (balls.length >= 2) {
			balls[1].q();
		}
		balls[0].q();
		
		if (!flyingBodies.isEmpty()) {
			// Entries leave the map through iter.remove(), so the map can change during this loop.
			Iterator<Map.Entry<com.badlogic.gdx.d.ball.BaseBall, Float>> iter = flyingBodies.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<com.badlogic.gdx.d.ball.BaseBall, Float> e = iter.next();
				com.badlogic.gdx.d.ball.BaseBall ball = e.getKey();
				// The stored angle less 180 is the angle used both for the hit checks and for the
				// movement step.
				float deg = e.getValue() - 180;
				// A body leaving the stage by more than 500 px on any side is removed; a missed
				// PowerBall shows -100 at the cannon.
				if (ball.r() > -500
						&& ball.r() < i() + 500
						&& ball.s() > -500
						&& ball.s() < j() + 500) {
					// The second ball set gets the first chance to take the body, and balls[0] is
					// asked only if that set refuses it.
					if (ball instanceof com.badlogic.gdx.d.ball.PowerBall) {
						boolean f = false;
						if (balls.length >= 2) {
							f = balls[1].a((com.badlogic.gdx.d.ball.PowerBall)ball, deg);
						}
						if (!f) {
							f = balls[0].a((com.badlogic.gdx.d.ball.PowerBall)ball, deg);
						}
						// A body that hit nothing moves 16 px per frame along its angle; a laser ball
						// moves 32 px.
						if (!f) {
							ball.c(ball.r() + MathUtils.d(deg) * 16f);
							ball.d(ball.s() + MathUtils.c(deg) * 16f);
						} else {
							iter.remove();
						}
					}
					if (ball instanceof com.badlogic.gdx.shot.ArrowEffect ||
							ball instanceof com.badlogic.gdx.shot.BombEffect ||
							ball instanceof com.badlogic.gdx.shot.BallEffect ||
							ball instanceof com.badlogic.gdx.shot.LaserBallEffect) {
						boolean f = false;
						if (balls.length >= 2) {
							f = balls[1].a(ball);
						}
						if (!f) {
							f = balls[0].a(ball);
						}
						if (!f) {
							float speed = 16f;
							if (ball instanceof com.badlogic.gdx.shot.LaserBallEffect) {
								speed = 32f;
							}
							ball.c(ball.r() + MathUtils.d(deg) * speed);
							ball.d(ball.s() + MathUtils.c(deg) * speed);
						} else {
							iter.remove();
						}
					}
				} else {
					if (ball instanceof com.badlogic.gdx.d.ball.PowerBall) {
						showScorePopup(-100, cannon.r() + cannon.A(), 
								cannon.s() + cannon.B());
					}
					ball.i();
					iter.remove();
				}
			}
		}
		// LOGIC!
		for (int i = 0; i < balls.length; ++i) {
			balls[i].r();
			balls[i].n();
			balls[i].o();
		}
	}

	/**
	 * Input and tools are blocked for the 0.4 move. The final Action then turns them back on and
	 * sets the cannon's bounds directly at the hole.
	 */
	private void moveCannonTo(final int toHole) {
		playable = false;
		LevelScreen.instance.setToolsTouchable(Touchable.disabled);
		cannon.a(Actions.a(
			Actions.a(
				startPoints[toHole].x - cannon.t() / 2,
				startPoints[toHole].y - cannon.u() / 2, 0.4f),
		    	new com.badlogic.gdx.scenes.scene2d.Action() {
					@Override
					public boolean a(float delta) {
						playable = true;
						LevelScreen.instance.setToolsTouchable(Touchable.enabled);
						cannon.a(
							startPoints[toHole].x - cannon.t() / 2,
							startPoints[toHole].y - cannon.u() / 2,
							cannon.t(), cannon.u());
						return true;
					}
				}
			));
	}
	
	/**
	 * Each hole accepts a tap inside a 140-by-140 square centred on it, and only while playable.
	 * Hole 0 is checked first, so it wins where the squares overlap. The caller must make sure
	 * that startPoints has two entries.
	 */
	private boolean tapHole(float x, float y) {
		float x1, x2, y1, y2;
		x1 = startPoints[0].x;
		y1 = startPoints[0].y;
		x2 = startPoints[1].x;
		y2 = startPoints[1].y;
		if (x > x1 - 70 && x < x1 + 70 &&
				y > y1 - 70 && y < y1 + 70 && playable) {
			moveCannonTo(0);
			return true;
		} else if (x > x2 - 70 && x < x2 + 70 &&
				y > y2 - 70 && y < y2 + 70 && playable) {
			moveCannonTo(1);
			return true;
		}
		return false;
	}
	
	/**
	 * The point goes through a(p) before the test. A hit means a 120-by-120 square centred on
	 * cannon.r()+cannon.A(), cannon.s()+cannon.B(), with cannon.h() true. With fire set, a hit
	 * also calls cannon.c().
	 */
	private boolean isTouchingCannon(float stageX, float stageY, boolean fire) {
		Vector2 p = new Vector2();
		p.a(stageX, stageY);
		p.a(a(p));
		float cannonX = cannon.r() + cannon.A();
		float cannonY = cannon.s() + cannon.B();
		if (p.d > cannonX - 60 && p.d < cannonX + 60 &&
				p.e > cannonY - 60 && p.e < cannonY + 60 && cannon.h()) {
			if (fire) {
				cannon.c();
			}
			return true;
		}
		return false;
	}
	
	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		if (playable && !com.badlogic.gdx.levelui.WinDialog.instance.e() && 
				!com.badlogic.gdx.levelui.GameOverDialog.instance.e() && 
				!PauseDialog.instance.e() &&
				!LevelScreen.instance.toolBar.e()) {
			if (!super.a(screenX, screenY, pointer, button)) {
				if (!isTouchingCannon(screenX, screenY, false)) {
					if (level.e() != 1) {
						cannon.a(screenX, screenY);
					}
				}
			}
		} else {
			return super.a(screenX, screenY, pointer, button);
		}
		return true;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		if (playable && !com.badlogic.gdx.levelui.WinDialog.instance.e() && 
				!com.badlogic.gdx.levelui.GameOverDialog.instance.e() && 
				!PauseDialog.instance.e() &&
				!LevelScreen.instance.toolBar.e()) {
			if (!super.a(screenX, screenY, pointer)) {
				if (!isTouchingCannon(screenX, screenY, false)) {
					if (level.e() != 1) {
						cannon.a(screenX, screenY);
					}
				}
			}
		} else {
			return super.a(screenX, screenY, pointer);
		}
		return true;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		if (playable && !com.badlogic.gdx.levelui.WinDialog.instance.e() && 
				!com.badlogic.gdx.levelui.GameOverDialog.instance.e() && 
				!PauseDialog.instance.e() &&
				!LevelScreen.instance.toolBar.e()) {
			if (!super.b(screenX, screenY, pointer, button)) {
				
				Vector2 p = new Vector2();
				p.a(screenX, screenY);
				p.a(a(p));
				
				if (!isTouchingCannon(screenX, screenY, true)) { 
					
					if (level.e() == 1) {
						cannon.b(p.d - cannon.A(), cannon.s());
						fireBall();
					} else if (startPoints.length <= 1 || !tapHole(p.d, p.e)) {
						cannon.a(screenX, screenY);
						fireBall();
					}
				}
			}
		} else {
			return super.b(screenX, screenY, pointer, button);
		}
		return true;
	}

	/**
	 * Rotates a LaserEffect to the firing angle, places it at the point cannon.a(cf) gives, and
	 * gives it an action built with 0.5f.
	 */
	private void showCannonFlash(final float deg) {
		
		com.badlogic.gdx.d.effect.LaserEffect cf = new com.badlogic.gdx.d.effect.LaserEffect();
		cf.b(-1020, (cannon.u()-cf.u())/2);
		cf.b(deg);
		Vector2	p = cannon.a(cf);
		cf.a(p.d, p.e, 1);
		b(cf);

		cf.a(Actions.a(
				0.5f, Actions.a()
		));
	}
	
	/**
	 * Nothing happens unless the game is playable and cannon.h() is true. Each shot raises
	 * targetScore by pointsPerBall, so firing raises the bar for the stars as well as the score.
	 */
	private void fireBall() {
		
		if (playable && cannon.h()) {
			final float deg = cannon.o_();
		    final com.badlogic.gdx.d.ball.BaseBall ball = cannon.f();
			if (ball instanceof com.badlogic.gdx.shot.LaserBallEffect) {
				((com.badlogic.gdx.shot.LaserBallEffect)ball).finish();
				showCannonFlash(deg);
				AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.lighting);
			} else if (ball instanceof com.badlogic.gdx.shot.ArrowEffect) {
				AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.arrow);
			} else {
				AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.shoot);
			}
			targetScore += pointsPerBall;
			    Vector2	p = cannon.a(ball);
			    ball.a(p.d, p.e, 1);
			    ball.b(deg);
			    b(ball);
			    // The body joins flyingBodies under its firing angle, which is what b() later uses
			    // to move it.
			    flyingBodies.put(ball, deg);
			    // The cannon is offset by 20 units along the angle and then by the negated values,
			    // so the two 0.1 steps cancel out.
			    float dx = MathUtils.d(deg) * 20;
			    float dy = MathUtils.c(deg) * 20;
			    cannon.a(Actions.a(
			    		Actions.b(dx, dy, 0.1f),
			    		Actions.b(-dx, -dy, 0.1f)
			    ));
		}
	}

	public boolean hasBallsLeft() {
		return remainingBalls > 0;
	}

	/**
	 * Returns a value from MathUtils.a(0, level.d() - 1), which spawnBall uses as the ball number.
	 */
	public int randomIndex() {
		return MathUtils.a(0, level.d() - 1);
	}
	
	/**
	 * Uses up one of the level's balls and tells the cannon the chosen index.
	 */
	public com.badlogic.gdx.d.ball.PowerBall spawnBall() {
		com.badlogic.gdx.d.ball.PowerBall ball;
			remainingBalls--;
			final int index = randomIndex();
			ball = new com.badlogic.gdx.d.ball.PowerBall(index);
			cannon.a(index);
		
		return ball;
	}

	public void addMoveAction(final com.badlogic.gdx.scenes.scene2d.Actor actor) {
		k().a(shooter, actor);
	}

	public void addEffect(com.badlogic.gdx.scenes.scene2d.Actor effect) {
		b(effect);
	}

	/**
	 * Applies only after every ball has been spawned. With two sets, the && stops early, so
	 * balls[1].a is not called when balls[0].a is false.
	 */
	public void onPocketHit(int pocketIndex) {
		if (!hasBallsLeft() && pocketIndex >= 0) {
			boolean f = false;
			if (balls.length == 1) {
				f = balls[0].a(pocketIndex);
			}
			
			if (balls.length == 2) {
				if (balls[0].a(pocketIndex) && balls[1].a(pocketIndex)) {
					f = true;
				}
			}
			
			if (f) {
				// only tell the cannon when no flying ball carries this index
				Iterator<Map.Entry<com.badlogic.gdx.d.ball.BaseBall, Float>> iter = flyingBodies.entrySet().iterator();
				com.badlogic.gdx.d.ball.BaseBall ball;
				
				// The do-while ends as soon as a PowerBall with this number is found. The method
				// then returns without calling cannon.b, which is reached only when the iterator
				// runs out.
				do {
					if (!iter.hasNext()) {
						cannon.b(pocketIndex);
						return;
					}
					ball = iter.next().getKey();
				} while (!(ball instanceof com.badlogic.gdx.d.ball.PowerBall
						&& ((com.badlogic.gdx.d.ball.PowerBall)ball).getBallNumber() == pocketIndex));
			}
		}
	}

	/**
	 * When the last set reports, finishCount is zeroed for completeLevel, input stops, and
	 * fallTask calls t() on every set at an interval of 0.06.
	 */
	public void onFallFinished() {
		if (++fallCount == balls.length) {
			finishCount = 0;
			fallTask = new al.a_2() {
    			@Override
    			public void run() {
		    			if (paused) {
		    				this.a();
		    				fallPending = true;
		    			} else {
	    			  	for (int i = 0; i < balls.length; ++i) {
	    					balls[i].t();
	    				}
		    			}
    			}
    		};
    		cannon.e();
    		settleTask.a();
    		playable = false;
    		LevelScreen.instance.setToolsTouchable(Touchable.disabled);
    		al.b(fallTask, 0, 0.06f);
		}
	}

	/**
	 * Runs only after onFallFinished, because it calls fallTask.a(). The last report records the
	 * result.
	 */
	public void completeLevel() {
		if (++finishCount == balls.length) {
			level.setScore(score);
			
			for (int i = 0; i < balls.length; ++i) {
				comboCount += balls[i].v();
			}
			maxCombo = balls[0].u();
			if (balls.length >= 2) {
				if (balls[1].u() > maxCombo) {
					maxCombo = balls[1].u();
				}
			}
			
			// Thresholds use the final targetScore. For 900, 2 stars need at least 630 and 3 need
			// at least 810.
			int stars = 1;
			if (score >= targetScore * 0.7f) {
				stars = 2;
			}
			if (score >= targetScore * 0.9f) {
				stars = 3;
			}
			// The reward from af.a(stars) is added to the stored "coins" preference, which
			// defaults to 0.
			final int coins = af.a(stars);
			prefs.a("coins", prefs.b("coins", 0) + coins);
			level.setStars(stars);
			level.setMoves(comboCount);
			level.updateBestStars(maxCombo);
			level.setEnabled(true);
			
			com.badlogic.gdx.levelui.WinDialog.instance.setLevel(level);
			q_2.b_4.a("world" + level.c() +
					"_level" + level.k());
			// Sends a query string built from the same level, combo, score, star and coin figures.
			AdManager.a("http://stats.example/stst.jsp"
					+ "?app=marbleblast"
					+ "&wd=" + level.c()
					+ "&lv=" + level.k()
					+ "&comboTimes=" + comboCount
					+ "&maxCobom=" + maxCombo
					+ "&score=" + score
					+ "&star=" + stars
					+ "&targetScore=" + targetScore
					+ "&rewardcoins=" + coins
					+ "&openboxcoins=" + openBoxCoins);
			
			com.badlogic.gdx.level.LevelManager.getInstance().unlockLevel(level.c(),
					level.k());
			com.badlogic.gdx.level.LevelManager.getInstance().saveProgress();
			
			fallTask.a();
			
			com.badlogic.gdx.scenes.scene2d.Action passAction = new com.badlogic.gdx.scenes.scene2d.Action() {
				@Override
				public boolean a(float dt) {
					AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.gamepass);
					com.badlogic.gdx.levelui.WinDialog.instance.showWin(coins + openBoxCoins);
					al.a().c();
					return true;
				}
			};
			
			// Waits 0.5 before the win sound and dialog. The dialog shows the reward plus
			// openBoxCoins.
			a(Actions.a(Actions.b(0.5f), passAction));
		}
	}

	/**
	 * lockCount is reset on every call. lockTask is built only while lockStarted is false, so
	 * repeated calls do not stack tasks.
	 */
	public void lockBalls() {
		playable = false;
		LevelScreen.instance.setToolsTouchable(Touchable.disabled);
		settleTask.a();
		lockCount = 0;
		for (int i = 0; i < balls.length; ++i) {
			balls[i].j();
		}
		if (!lockStarted) {
    		lockTask = new al.a_2() {
    			@Override
    			public void run() {
		    			if (paused) {
		    				this.a();
		    				lockPending = true;
		    			} else {
	    			  	for (int i = 0; i < balls.length; ++i) {
	    					balls[i].s();
	    				}
		    			}
    			}
    		};
			al.b(lockTask, 0, 0.015f);
    		lockStarted = true;
		}
	}

	/**
	 * When every set has reported, the lock task is stopped and the revive popup opens with play
	 * still disabled. reviveBall later turns play back on.
	 */
	public void onLockFinished() {
		if (++lockCount == balls.length) {
			lockTask.a();
			lockStarted = false;
			playable = false;
			LevelScreen.instance.setToolsTouchable(Touchable.disabled);
			
			com.badlogic.gdx.levelui.ReviveDialog.instance.setLevel(level.k());
			com.badlogic.gdx.levelui.ReviveDialog.instance.showPopup();
		}
	}

	/**
	 * Stops the cannon work through cannon.e(), disables input and opens the game-over popup.
	 */
	public void gameOver() {
		cannon.e();
		playable = false;
		LevelScreen.instance.setToolsTouchable(Touchable.disabled);
		AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.gameover);
		com.badlogic.gdx.levelui.GameOverDialog.instance.setLevelData(level);
		com.badlogic.gdx.levelui.GameOverDialog.instance.showPopup();
		al.a().c();
	}

	public void showEffect(int count, float x, float y) {
		com.badlogic.gdx.levelui.ComboBox cb = new com.badlogic.gdx.levelui.ComboBox(count);
		cb.a(x, y, 1);
		cb.h(0.6f);
		b(cb);
		
		cb.E().L = 1.0f;
		com.badlogic.gdx.scenes.scene2d.actions.AlphaAction f = Actions.d(0.2f, 2.0f);
		cb.a(Actions.a(
				Actions.b(Actions.a(x, y + 100, 1, 2f), f),
				Actions.a()
		));
	}

	/**
	 * Negative values use the "jian" sign region and positive ones use "plus". The -100 from a
	 * missed PowerBall goes through this path. The label moves 100 above y over 2.
	 */
	public void showScorePopup(int fnum, float x, float y) {
		com.badlogic.gdx.graphics.g2d.TextureRegion p = assets.getRegion("plus");
		if (fnum < 0) {
			p = assets.getRegion("jian");
		}
		com.badlogic.gdx.widgets.IntegerLabel fc = new com.badlogic.gdx.widgets.IntegerLabel(assets.getRegion("fnum"), p);
		fc.a(true);
		fc.a(fnum);
		fc.b(x, y);
		fc.h(0.5f);
		b(fc);
		
		fc.E().L = 1.0f;
		com.badlogic.gdx.scenes.scene2d.actions.AlphaAction f = Actions.d(0.2f, 2.0f);
		fc.a(Actions.a(
				Actions.b(Actions.a(x, y + 100, 2f), f),
				Actions.a()
		));
	}

	public void spawnObstacle(int hitCount, float x, float y) {
		com.badlogic.gdx.d.effect.BallBombEffect bbe = new com.badlogic.gdx.d.effect.BallBombEffect(hitCount);
		bbe.b(x, y);
		b(bbe);
	}

	/**
	 * Four actions run on k(), each repeating a pair of ±10 offsets three times. The two steps in
	 * each pair cancel, so k() ends where it began.
	 */
	public void shakeScreen(float x, float y) {
		com.badlogic.gdx.d.effect.ExplosionEffect exe = new com.badlogic.gdx.d.effect.ExplosionEffect();
		exe.b(x, y);
		b(exe);
		k().a(Actions.a(3, Actions.a( 
				 Actions.b(10, 0, 0.1f),
				 Actions.b(-10, 0, 0.1f))));
		k().a(Actions.a(3, Actions.a( 
				 Actions.b(-10, 0, 0.05f),
				 Actions.b(10, 0, 0.05f))));
		k().a(Actions.a(3, Actions.a( 
				 Actions.b(0, -10, 0.1f),
				 Actions.b(0, 10, 0.1f))));
		k().a(Actions.a(3, Actions.a( 
				 Actions.b(0, 10, 0.05f),
				 Actions.b(0, -10, 0.05f))));
	}

	/**
	 * Blocks play until every spawned item has landed. The grid, built only on the first call,
	 * runs i outer and j inner, so index 0 is (256,144), index 5 is (512,288) and index 15 is
	 * (1024,576).
	 */
	public void spawnRandomItems() {
		
		playable = false;
		LevelScreen.instance.setToolsTouchable(Touchable.disabled);
		
		if (positions.b_4 == 0) {
			for (int i = 1; i <= 4; ++i) {
				for (int j = 1; j <= 4; ++j) {
					positions.a(new Vector2(i * 256, j * 144));
				}
			}
		}

		waveProgress = 0;
		spawnItemAt(positions.a(0).d, positions.a(0).e, 0.1f);
		spawnItemAt(positions.a(1).d, positions.a(1).e, 2.1f);
		spawnItemAt(positions.a(2).d, positions.a(2).e, 0.6f);
		spawnItemAt(positions.a(3).d, positions.a(3).e, 0.3f);
		spawnItemAt(positions.a(4).d, positions.a(4).e, 1.0f);
		spawnItemAt(positions.a(5).d, positions.a(5).e, 0.5f);
		spawnItemAt(positions.a(6).d, positions.a(6).e, 1.4f);
		spawnItemAt(positions.a(7).d, positions.a(7).e, 2.5f);
		spawnItemAt(positions.a(8).d, positions.a(8).e, 0.4f);
		spawnItemAt(positions.a(9).d, positions.a(9).e, 2.3f);
		spawnItemAt(positions.a(10).d, positions.a(10).e, 0.8f);
		spawnItemAt(positions.a(11).d, positions.a(11).e, 2.0f);
		spawnItemAt(positions.a(12).d, positions.a(12).e, 1.2f);
		spawnItemAt(positions.a(13).d, positions.a(13).e, 1.5f);
		spawnItemAt(positions.a(14).d, positions.a(14).e, 1.6f);
		spawnItemAt(positions.a(15).d, positions.a(15).e, 2.6f);
	}
	
	/**
	 * The cloud starts 1000 units past its target on both axes and waits for delay. It then moves
	 * to cloud.offsetPosition(x, y) over 1. After 0.9 more, it calls a(x, y) on each ball set and
	 * removes itself.
	 */
	private void spawnItemAt(final float x, final float y, float delay) {
		
		final com.badlogic.gdx.d.effect.CloudEffect cloud = new com.badlogic.gdx.d.effect.CloudEffect();
		cloud.a(x + 1000, y + 1000, 1);
		cloud.b(45);
		cloud.h(0.5f + MathUtils.a(0, 2) * 0.1f);
		b(cloud);
		
		Vector2 p = cloud.offsetPosition(x, y);
		cloud.a(Actions.a(
			Actions.b(delay),
    		Actions.b(
    			Actions.a(p.d, p.e, 1, 1f, 
    					Interpolation.s),
    			Actions.a(0.9f,
    				Actions.a(new Runnable() {
	    				@Override
	    				public void run() {
		    				waveProgress++;
		    				balls[0].a(x, y);
		    				if (balls.length >= 2) {
			    				balls[1].a(x, y);
		    				}
		    				// Play resumes only when the count equals positions.b_4, so all 16
		    				// items must land, in any order of delays.
		    				if (waveProgress == positions.b_4) {
		    					playable = true;
		    					LevelScreen.instance.setToolsTouchable(Touchable.enabled);
		    				}
		    				cloud.i();
	    				}
	    			})))
    	));
	}

	public void spawnBomb(final float x, final float y) {
		com.badlogic.gdx.d.effect.Landmine bbe = new com.badlogic.gdx.d.effect.Landmine();
		bbe.a(x, y, 1);
		b(bbe);
		AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.bomb);
	}

	public void spawnBumper(float x, float y) {
		com.badlogic.gdx.shot.LaserBallEffect lbe = new com.badlogic.gdx.shot.LaserBallEffect();
		lbe.a(x, y, 1);
		b(lbe);
		
		lbe.a(Actions.a(
				0.48f, Actions.a()));
	}

	/**
	 * Shows the "Slow-zi" image at the centre and the "jiansu-texiao2" overlay, which starts at
	 * alpha 0.2 and cycles five times between 0.7 and 0.2.
	 */
	public void createSlowEffect() {
		
		Image slowIndi = new Image(assets.getRegion("Slow-zi"));
		slowIndi.e(1);
		slowIndi.b(false);
		slowIndi.a(com.badlogic.gdx.e_2.a / 2,
				com.badlogic.gdx.e_2.b_4 / 2, 1);
		
		slowIndi.a(Actions.a(	
				Actions.a(true),
				Actions.d(0.0f, 2f),
				Actions.a()
		));
		b(slowIndi);

		slowEffect = new Image(assets.getRegion("jiansu-texiao2"));
		slowEffect.e(1);
		slowEffect.E().L = 0.2f;
		slowEffect.a(Actions.a(
				Actions.a(5,
						Actions.a(
							Actions.d(0.7f, 0.5f),
							Actions.d(0.2f, 0.5f)
						)),
				Actions.a()
		));

		b(slowEffect);
	}

	/**
	 * Places the glow at the same point isTouchingCannon treats as the cannon's centre.
	 */
	public void showSkillGlow() {
		Image glow = new Image(assets.getRegion("jinengguanghuan"));
		glow.E().L = 0.5f;
		glow.h(0.0f);
		glow.e(1);
		glow.a(
				cannon.r() + cannon.A(), 
				cannon.s() + cannon.B(),
				1);
		glow.a(Actions.a(
				Actions.b(
						Actions.c(0.8f, 0.8f, 0.3f),
						Actions.d(1, 0.3f)
				),
				Actions.b(
						Actions.c(1.5f, 1.5f, 0.3f),
						Actions.d(0, 0.3f)
				),
				Actions.a()
		));
		b(glow);
	}

	/**
	 * Steps through images e1 to e7 based on the time added up in var. In the first 0.6 each frame
	 * shows for 0.1, then efx[6] holds until 4.4, and the frames run back down to efx[0] by 5.0.
	 * After that all seven get i() and the action returns true. For example, var = 0.25 shows
	 * efx[2].
	 */
	public void showFrozenAnimation() {
		final Image[] efx = new Image[7];
		for (int i = 1; i <= 7; ++i) {
			efx[i - 1] = new Image(assets.getRegion("e" + i));
			efx[i - 1].e(1);
			efx[i - 1].b(0, 0);
			efx[i - 1].b(false);
			b(efx[i - 1]);
		}
		
		efx[0].a(new com.badlogic.gdx.scenes.scene2d.Action() {
			float var = 0.0f;
			@Override
			public boolean a(float delta) {
				var += delta;
				if (var <= 0.1f) {
					efx[0].b(true);
				} else if (var > 0.1f && var <= 0.2f) {
					efx[0].b(false);
					efx[1].b(true);
				} else if (var > 0.2f && var <= 0.3f) {
					efx[1].b(false);
					efx[2].b(true);
				} else if (var > 0.3f && var <= 0.4f) {
					efx[2].b(false);
					efx[3].b(true);
				} else if (var > 0.4f && var <= 0.5f) {
					efx[3].b(false);
					efx[4].b(true);
				} else if (var > 0.5f && var <= 0.6f) {
					efx[4].b(false);
					efx[5].b(true);
				} else if (var > 0.6f && var <= 4.4f) {
					efx[5].b(false);
					efx[6].b(true);
				}
				
				if (var > 4.4f && var <= 4.5f) {
					efx[6].b(false);
					efx[5].b(true);
				} else if (var > 4.5f && var <= 4.60f) {
					efx[5].b(false);
					efx[4].b(true);
				} else if (var > 4.6f && var <= 4.70f) {
					efx[4].b(false);
					efx[3].b(true);
				} else if (var > 4.7f && var <= 4.8f) {
					efx[3].b(false);
					efx[2].b(true);
				} else if (var > 4.8f && var <= 4.90f) {
					efx[2].b(false);
					efx[1].b(true);
				} else if (var > 4.9f && var <= 5.0f) {
					efx[1].b(false);
					efx[0].b(true);
				} else if (var > 5.0f) {
					for (int i = 1; i <= 7; ++i) {
						efx[i - 1].i();
					}
					return true;
				}
				return false;
			}
		});
		
		Image frozen = (Image)a("frozen")
				.b(1)
				.a(com.badlogic.gdx.e_2.a / 2,
						com.badlogic.gdx.e_2.b_4 / 2, 1)
				.b();
		frozen.E().L = 0.001f;
		frozen.h(5f);
		frozen.a(Actions.a(
				Actions.b(0.4f),
				Actions.b(Actions.c(1, 1, 1,
							Interpolation.s),
						Actions.d(1f, 0.5f)),
				Actions.b(0.2f),
				Actions.d(0f, 0.2f),
				Actions.a()));
	}
		
	/**
	 * Draws candidates and shifts each by cannon.c(1) and cannon.d(1), accepting one only when its
	 * distance exceeds cannon.t(). For example, with the offsets at (500,300) and t() = 100,
	 * (550,320) gives about 53.9 and is redrawn, while (700,300) gives 200 and is used.
	 */
	final void placeTarget() {
		target = new TreasureChest();
		Vector2 p = new Vector2();
		while (true) {
			float x = MathUtils.b(120, 1000);
			float y = MathUtils.b(120, 600);
			x -= cannon.c(1);
			y -= cannon.d(1);
			float s = (float)Math.sqrt(x * x + y * y);
			if (s > cannon.t()) {
				p.a(x + cannon.c(1),
						y + cannon.d(1));
				break;
			}
		}
		target.h(0.0f);
		target.a(p.d, p.e, 1);
		b(target);
		target.a(Actions.a(
				Actions.c(1, 1, 1,
					Interpolation.k)));
	}

}
