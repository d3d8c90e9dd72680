// Stand-in for libGDX's Input: keeps the input processor; the tests send events to it.
package com.badlogic.gdx;

public class Input {
	public static class Keys {
		public static final int BACK = 4, ESCAPE = 131;
	}

	InputProcessor processor;
	boolean catchBackKey;

	public void a(InputProcessor processor) {
		this.processor = processor;
	}

	public void a(boolean catchBack) {
		catchBackKey = catchBack;
	}

	public void setInputProcessor(InputProcessor processor) {
		a(processor);
	}

	public void setCatchBackKey(boolean catchBack) {
		a(catchBack);
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}
}
