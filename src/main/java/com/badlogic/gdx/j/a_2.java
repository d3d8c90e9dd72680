/*
 * Holds the path of every sound as a string constant. Each value is "sound/" plus the field's own
 * name plus ".mp3", so bg maps to sound/bg.mp3. Callers read the constants directly, as when
 * PauseDialog and ReviveDialog pass b_2.button to their NamedButton constructors.
 */
package com.badlogic.gdx.j;

/** Sound file names: music a_3, effects b_2. */
public class a_2 {
	public static class a_3 {
		public static final String bg = "sound/bg.mp3";
	}

	public static class b_2 {
		public static final String arrow = "sound/arrow.mp3", back = "sound/back.mp3", bomb = "sound/bomb.mp3",
				button = "sound/button.mp3", caiqiu = "sound/caiqiu.mp3", change = "sound/change.mp3",
				combo1 = "sound/combo1.mp3", combo2 = "sound/combo2.mp3", combo3 = "sound/combo3.mp3",
				combo4 = "sound/combo4.mp3", combo5 = "sound/combo5.mp3", dooropening = "sound/dooropening.mp3",
				gameover = "sound/gameover.mp3", gamepass = "sound/gamepass.mp3", lighting = "sound/lighting.mp3",
				rolling = "sound/rolling.mp3", star = "sound/star.mp3", stoneclose = "sound/stoneclose.mp3",
				path = "sound/path.mp3", prop = "sound/prop.mp3", rewardcoin = "sound/rewardcoin.mp3",
				shoot = "sound/shoot.mp3", slow = "sound/slow.mp3", yunshi = "sound/yunshi.mp3";
	}
}
