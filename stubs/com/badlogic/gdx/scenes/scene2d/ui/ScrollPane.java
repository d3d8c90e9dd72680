// Stand-in for libGDX's ScrollPane (scene2d.ui): a group holding one widget, scrolled horizontally by dragging.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.Group {
	private final Actor widget;
	private float scrollX, maxX;

	public ScrollPane(Actor widget) {
		this.widget = widget;
		c(widget);
		// Unlike libGDX's ScrollPane, this has only drag scrolling, with no fling or scroll bars.
		a(new com.badlogic.gdx.scenes.scene2d.InputListener() {
			private float startX, lastX;
			private boolean dragging;

			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				startX = lastX = x;
				dragging = false;
				return true;
			}

			/** Past a 10 unit move the pane takes the touch from the widgets below it and scrolls. */
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (!dragging && Math.abs(x - startX) > 10) {
					dragging = true;
					if (getStage() != null) getStage().cancelTouchFocusExcept(this);
				}
				if (dragging) setScrollX(scrollX - (x - lastX));
				lastX = x;
			}
		});
	}

	/** Sizes the widget to at least the pane and places it by the scroll amount (top aligned). */
	public void layout() {
		widget.d(Math.max(widget.t(), t()), Math.max(widget.u(), u()));
		maxX = widget.t() - t();
		setScrollX(scrollX);
	}

	public void r_() {
		layout();
	}

	public void validate() {
		layout();
	}

	public void setScrollX(float x) {
		scrollX = Math.max(0, Math.min(x, maxX));
		widget.b(-scrollX, u() - widget.u());
	}

	/** Touches outside the pane never reach the widget. */
	@Override
	public Actor a(float x, float y, boolean touchable) {
		return x < 0 || x >= t() || y < 0 || y >= u() ? null : super.a(x, y, touchable);
	}
}
