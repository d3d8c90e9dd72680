/*
 * Holds the cannon's base and barrel images together with two shells: the current one at x -30,
 * drawn beneath the base, and the next one at x 80, drawn above the barrel. start must run before
 * any other shell call, because both shells are null until then. aim turns the whole group toward
 * a point, takeShell hands out the current shell and refills it, and fire swaps a PowerBall for a
 * special shell. The six slot flags decide which PowerBall numbers createShell may produce. The
 * ready flag tells callers when a shell is in place.
 */
package com.badlogic.gdx.shot;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.assets.AudioManager;
import com.badlogic.gdx.d.ball.BaseBall;
import com.badlogic.gdx.d.ball.PowerBall;
import com.badlogic.gdx.d.ball.ShellType;
import com.badlogic.gdx.game.GameScreen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.media.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.u.WidgetFactory;
import com.badlogic.gdx.utils.Align;

/**
 * 大炮和子弹动画
 * 
 */
public class CannonGroup extends Group {
	/**
	 * The centre in parent coordinates is used by angleTo, and only setBounds updates it; setSize
	 * and setPosition leave it as it was.
	 */
	float centerX = 0;
	float centerY = 0;
	private BaseBall currentShell;
	private BaseBall nextShell;

	private Image base;
	private Image barrel;

	/**
	 * ready is false until start runs, while a special shell is still flying into the cannon, and
	 * after every slot has been disabled.
	 */
	private boolean ready = false;
	
    private GameScreen game;
    
    AssetCache2 assets = AssetCache2.getInstance();
    
    /**
     * 下面是各球的启用状态
     */
    private boolean slot0Enabled = false;
    private boolean slot1Enabled = false;
    private boolean slot2Enabled = false;
    private boolean slot3Enabled = false;
    private boolean slot4Enabled = false;
    private boolean slot5Enabled = false;
    
    /**
     * pendingArrows counts the extra arrows that refill will hand out before normal PowerBalls
     * return.
     */
    private int pendingArrows = 0;
    
	public CannonGroup(GameScreen game) {
		super();
		this.game = game;
		base = WidgetFactory.createImage("paotaidi" + game.level.getWorld());
		addActor(base);

		barrel = new Image(assets.getRegion("paotai" + game.level.getWorld()));
		barrel.setOrigin(Align.center);
		addActor(barrel);
		setSize(158, 118);
		this.setOrigin(Align.center);
	}

	/**
	 * The next shell is created first; loadShell(true) then creates a separate current shell, so
	 * both come from createShell.
	 */
	public void start() {
		nextShell = createShell();
		nextShell.setPosition(80, (getHeight() - nextShell.getHeight()) / 2);
		addActorAfter(barrel, nextShell);
		loadShell(true);
		
		ready = true;
	}
	
	public void clearShells() {
		removeActor(currentShell);
		removeActor(nextShell);
	}

	/**
	 * With injectToTop false, the existing nextShell becomes the current shell. It is not added
	 * again because it is already a child, so it keeps its place in the draw order above the
	 * barrel.
	 */
	private void loadShell(boolean injectToTop) {
		if (injectToTop) {
			this.currentShell = createShell();
		} else {
			this.currentShell = nextShell;
		}
		currentShell.setPosition(-30, (getHeight() - currentShell.getHeight()) / 2);

		// Each newly loaded shell grows from scale 0 to 1 over 0.3 s.
		currentShell.setScale(0);
		currentShell.addAction(sequence(scaleTo(1, 1, .3f)));
		if (injectToTop) {
			addActorBefore(base, currentShell);
		}

	}

	/**
	 * Only the ball numbers are swapped; both shell objects stay where they are. The current shell
	 * then replays its scale-in animation.
	 */
	public void swapShells() {
		if (currentShell instanceof PowerBall) {
			int temp = ((PowerBall) nextShell).getBallNumber();
			((PowerBall) nextShell).setBallNumber(((PowerBall) currentShell).getBallNumber());
			((PowerBall) currentShell).setBallNumber(temp);
			currentShell.setScale(0);
			currentShell.addAction(sequence(scaleTo(1, 1, .3f)));
			AudioManager.getInstance().playSound(SoundEffect.change);
		}
	}

	/**
	 * Clears every slot flag but leaves the loaded shells and ready unchanged.
	 */
	public void reset() {
		slot0Enabled = false;
		slot1Enabled = false;
		slot2Enabled = false;
		slot3Enabled = false;
		slot4Enabled = false;
		slot5Enabled = false;
	}
	
	/**
	 * Numbers outside 0–5 are ignored.
	 */
	public void enableSlot(int no) {
		if (no == 0) {
			slot0Enabled = true;
		}
		if (no == 1) {
			slot1Enabled = true;
		}
		if (no == 2) {
			slot2Enabled = true;
		}
		if (no == 3) {
			slot3Enabled = true;
		}
		if (no == 4) {
			slot4Enabled = true;
		}
		if (no == 5) {
			slot5Enabled = true;
		}
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		setX(x);
		setY(y);
		setWidth(width);
		setHeight(height);
		
		centerX = x + width / 2;
		centerY = y + height / 2;
	}

	/**
	 * atan2 gives degrees in (-180, 180], and adding 180 maps this to (0, 360] with the front of
	 * the group facing -x. For example, a point straight to the right of the centre gives 0 + 180
	 * = 180, and a point straight to the left gives 180 + 180 = 360, which is the same as 0.
	 */
	private float angleTo(float x, float y) {
		y -= centerY;
		x -= centerX;

		return 180 + MathUtils.atan2(y, x) * MathUtils.radiansToDegrees;
	}

	/**
	 * The shell is captured before refill replaces currentShell; the caller receives the shell
	 * that was loaded.
	 */
	public BaseBall takeShell() {
		BaseBall shell = currentShell;
		refill();
		return shell;
	}

	/**
	 * aim is reused on every aim call, so no new vector is allocated per call.
	 */
	Vector2 aim = new Vector2();
    public Vector2 getShellPosition(Actor shell) {
    	// Dividing by radiansToDegrees turns the rotation from degrees into radians. The group's
    	// scale is not included in the result.
    	float sin = MathUtils.sin(getRotation() / MathUtils.radiansToDegrees);
    	float cos = MathUtils.cos(getRotation() / MathUtils.radiansToDegrees);
    	float x = shell.getX() + shell.getWidth() / 2;
    	float y = shell.getY() + shell.getHeight() / 2;
        // Rotates the shell centre about the group origin into parent coordinates.
        float xNew  = ( x - getOriginX())*cos  - ( y - getOriginY())*sin + getOriginX();
        float yNew = ( x - getOriginX())*sin + ( y - getOriginY())*cos  + getOriginY();
        
        yNew += + getY();
        // Adding the group position moves the point from group-local coordinates into the parent's
        // coordinates.
        xNew += + getX();
		return new Vector2(xNew,yNew);
	}
    
    /**
     * True for a PowerBall, and also while currentShell is still null before start.
     */
    public boolean isPlainShell() {
    	return !(currentShell instanceof ArrowEffect) && !(currentShell instanceof BombEffect)
				 && !(currentShell instanceof BallEffect) && !(currentShell instanceof LaserBallEffect) ;
    }
    
    public boolean isReady() {
		return ready;
	}

	/**
	 * 发射各种能量球
	 */
	public void fire(float x, float y, ShellType type) {
		// These types return at once and leave the cannon unchanged.
		if(type == ShellType.NOMARL || type == ShellType.STOP
				|| type == ShellType.SLOWLYSPEED || type == ShellType.BACK){
			return ;
		}
		// Only a loaded PowerBall can be replaced; if the current shell is already a special
		// shell, the call does nothing.
		if (currentShell instanceof PowerBall) {
			ready = false;
			currentShell.remove();
			// An arrow loads at once. Setting pendingArrows to 4 gives five arrows in all: this
			// one plus four refills, counting 4→3→2→1→0 before refill goes back to normal shells.
			if (type == ShellType.ARROW) {
				currentShell = new ArrowEffect();
				currentShell.setPosition(-40, (getHeight() - currentShell.getHeight()) / 2);
				ready = true;
				pendingArrows = 4;
			}
			// The real laser shell waits hidden in the barrel. A second copy flies in from (x, y)
			// on the game's effect layer: it grows to 1.5 over 0.2 s, then over 0.7 s moves to the
			// barrel slot while shrinking back to 1, reveals the real shell, sets ready, and
			// removes itself.
			if (type == ShellType.LASER ) {
				currentShell = new LaserBallEffect();
				currentShell.setVisible(false);
				currentShell.setPosition(-40, (getHeight() - currentShell.getHeight()) / 2);
				// The target is worked out from the rotation at fire time, so turning the cannon
				// during the flight does not move where the copy lands.
				Vector2 pos = getShellPosition(currentShell);
				
				LaserBallEffect laser = new LaserBallEffect();
				laser.setScale(1);
				laser.setPosition(x, y, Align.center);
				laser.setRotation(getRotation());
				game.addEffect(laser);
				
				laser.addAction(sequence(
						scaleTo(1.5f,1.5f,0.2f),
						parallel(
								moveToAligned(pos.x, pos.y, Align.center, 0.7f, Interpolation.k),
								scaleTo(1f, 1f, 0.4f)
						),
						run(new Runnable() {
							@Override
							public void run() {
								currentShell.setVisible(true);
								game.showSkillGlow();
								ready = true;
								currentShell.addAction(parallel(
										Actions.rotateBy(30, 0.2f))
								);
							}
						}),
						Actions.removeActor()
				));
			}
			// Follows the same hidden-shell and flying-copy sequence as the laser, but at x -30
			// and using BombEffect.
			if (type == ShellType.BOOM ) {
				currentShell = new BombEffect();
				currentShell.setVisible(false);
				currentShell.setPosition(-30, (getHeight() - currentShell.getHeight()) / 2);
				Vector2 pos = getShellPosition(currentShell);
				
				BombEffect bomb = new BombEffect();
				bomb.setScale(1);
				bomb.setPosition(x, y, Align.center);
				bomb.setRotation(getRotation());
				game.addEffect(bomb);
				
				bomb.addAction(sequence(
						scaleTo(1.5f,1.5f,0.2f),
						parallel(
								moveToAligned(pos.x, pos.y, Align.center, 0.7f, Interpolation.k),
								scaleTo(1f, 1f, 0.4f)
						),
						run(new Runnable() {
							@Override
							public void run() {
								currentShell.setVisible(true);
								game.showSkillGlow();
								ready = true;
								currentShell.addAction(parallel(
										Actions.rotateBy(30, 0.2f))
								);
							}
						}),
						Actions.removeActor()
				));
			}
			// Follows the same fly-in sequence with a BallEffect, positioned at x -30.
			if(type == ShellType.CAIQIU ){
				currentShell = new BallEffect();
				currentShell.setVisible(false);
				currentShell.setPosition(-30, (getHeight() - currentShell.getHeight()) / 2);
				Vector2 pos = getShellPosition(currentShell);
				
				BallEffect ball = new BallEffect();
				ball.setScale(1);
				ball.setPosition(x, y, Align.center);
				ball.setRotation(getRotation());
				game.addEffect(ball);
				
				ball.addAction(sequence(
						scaleTo(1.5f,1.5f,0.2f),
						parallel(
								moveToAligned(pos.x, pos.y, Align.center, 0.7f, Interpolation.k),
								scaleTo(1f, 1f, 0.4f)
						),
						run(new Runnable() {
							@Override
							public void run() {
								currentShell.setVisible(true);
								game.showSkillGlow();
								ready = true;
								currentShell.addAction(parallel(
										Actions.rotateBy(30, 0.2f))
								);
							}
						}),
						Actions.removeActor()
				));
			}
			// Whichever special shell was chosen is placed beneath the base, in the same layer as
			// a normal current shell.
			addActorBefore(base, currentShell);
		}
	}

	/**
	 * While arrows remain, each refill creates a fresh arrow and leaves nextShell untouched.
	 * Otherwise nextShell is promoted to current, and a new next shell is made.
	 */
	private void refill() {
		if (pendingArrows > 0) {
			currentShell = new ArrowEffect();
			currentShell.setPosition(-40, (getHeight() - currentShell.getHeight()) / 2);
			pendingArrows--;
			addActorBefore(base, currentShell);
		} else {
			loadShell(false);
			nextShell = createShell();
			nextShell.setPosition(80, (getHeight() - nextShell.getHeight()) / 2);
			nextShell.setVisible(true);
			addActorAfter(barrel, nextShell);
		}
	}

	/**
	 * The point is passed through game.a, and the group then rotates toward the resulting
	 * position.
	 */
	public void aim(int x, int y) {
		aim.set(x, y);
		aim.set(game.a(aim));
		setRotation(angleTo(aim.x, aim.y));
	}

	/**
	 * Values 1–4 force one kind of special shell; any other value, such as this 5, uses random
	 * PowerBalls.
	 */
	int forcedType = 5;
	private BaseBall createShell() {
		BaseBall shell = null;
		if (forcedType == 1) {
			shell = new BombEffect();
		} else if (forcedType == 2) {
			shell = new BallEffect();
		} else if (forcedType == 3) {
			shell = new ArrowEffect();
		} else if (forcedType == 4) {
			shell = new LaserBallEffect();
		} else {
			// 有已启用的球时随机挑选其中之一，否则用 0 号球
			if ( slot0Enabled | slot1Enabled | slot2Enabled | slot3Enabled | slot4Enabled | slot5Enabled) {
				// This loop ends only when game.randomIndex returns the number of an enabled slot;
				// any other number just draws again.
				while (shell == null) {
					int number = game.randomIndex();
					switch (number) {
					case 0:
						if ( slot0Enabled) {
							shell = new PowerBall(number);
						}
						break;
					case 1:
						if ( slot1Enabled) {
							shell = new PowerBall(number);
						}
						break;
					case 2:
						if (slot2Enabled) {
							shell = new PowerBall(number);
						}
						break;
					case 3:
						if (slot3Enabled) {
							shell = new PowerBall(number);
						}
						break;
					case 4:
						if (slot4Enabled) {
							shell = new PowerBall(number);
						}
						break;
					case 5:
						if (slot5Enabled) {
							shell = new PowerBall(number);
						}
						break;
					default:
						continue;
					}
				}
			} else {
				shell = new PowerBall(0);
			}
		}
		return shell;
	}
	
	/**
	 * Once a slot is disabled, the current or next PowerBall carrying that number is replaced by a
	 * fresh shell.
	 */
	public void disableSlot(int ballId) {
		switch (ballId) {
		case 0:
			slot0Enabled = false;
			break;
		case 1:
			slot1Enabled = false;
			break;
		case 2:
			slot2Enabled = false;
			break;
		case 3:
			slot3Enabled = false;
			break;
		case 4:
			slot4Enabled = false;
			break;
		case 5:
			slot5Enabled = false;
			break;
		}

		// When no slot is left, ready goes false and the shells are not replaced.
		if (!slot0Enabled && !slot1Enabled && !slot2Enabled
				&& !slot3Enabled && !slot4Enabled && !slot5Enabled) {
			// 全部不出手
			ready = false;
		} else {
			if (currentShell instanceof PowerBall) {
				if (((PowerBall) currentShell).getBallNumber() == ballId) {
					// 弹技能球体
					removeActor(currentShell);
					loadShell(true);
				}
			}
			if (nextShell instanceof PowerBall) {
				if (((PowerBall) nextShell).getBallNumber() == ballId) {
					// 弹技能球体
					removeActor(nextShell);
					nextShell = createShell();
					// The vertical position here is centred for a shell 48 units tall, not the new
					// shell's own height.
					nextShell.setPosition(80, (getHeight() - 48) / 2);
					addActorAfter(barrel, nextShell);
				}
			}
		}
	}
}
