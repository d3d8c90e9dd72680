// Stand-in for libGDX's InputEvent (scene2d), obfuscated name; the Stage fills it in.
package com.badlogic.gdx.r.a;

public class f {
	public static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2;
	public int type, pointer, button;
	/** Stage coordinates of the touch. */
	public float stageX, stageY;
	/** target: the actor that was hit; listenerActor: the actor whose listener gets the event. */
	public b_2 target, listenerActor;

	/** getListenerActor */
	public b_2 d() {
		return listenerActor;
	}
}
