package com.badlogic.gdx.d.ball;

/** Item a ball carries: none (NOMARL) or one of the seven specials with ids 0..6. */
public enum ShellType {
	NOMARL, STOP, BOOM, SLOWLYSPEED, BACK, LASER, CAIQIU, ARROW;

	public static ShellType fromId(int id) {
		// Id 0 gives STOP and 6 gives ARROW. Any id outside 0..6 gives NOMARL.
		return id >= 0 && id < 7 ? values()[id + 1] : NOMARL;
	}
}
