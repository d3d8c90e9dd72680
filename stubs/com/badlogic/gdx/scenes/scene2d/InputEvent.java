// Stand-in for libGDX's InputEvent (scene2d); the Stage creates and fills it in.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
	public static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2;
	public int type, pointer, button;
	/** Stage coordinates of the touch. */
	public float stageX, stageY;
	/** target: the actor that was hit; listenerActor: the actor whose listener gets the event. */
	public Actor target, listenerActor;

	/** getListenerActor */
	public Actor d() {
		return listenerActor;
	}
}
