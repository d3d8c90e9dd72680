// Stand-in for libGDX's Actor (scene2d); holds the readable and obfuscated members.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;

public class Actor {
	float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
	boolean visible = true;
	Touchable touchable = Touchable.enabled;
	String name;
	Group parent;
	private Object userObject;
	private final List<Action> actions = new ArrayList<Action>();
	private final List<InputListener> listeners = new ArrayList<InputListener>();

	// Drawing: the engine calls a(Batch, f), which reaches draw(Batch, f).
	public void a(Batch batch, float parentAlpha) {
		draw(batch, parentAlpha);
	}

	public void draw(Batch batch, float parentAlpha) {
	}

	// Acting: the engine calls a(float), which reaches act(float).
	public void a(float delta) {
		act(delta);
	}

	public void act(float delta) {
		for (int i = 0; i < actions.size(); i++) {
			Action action = actions.get(i);
			if (action.act(delta) && i < actions.size()) {
				int j = actions.get(i) == action ? i : actions.indexOf(action);
				if (j >= 0) {
					// A finished action is removed but keeps its actor here; libGDX also calls
					// setActor(null) on it, which returns a pooled action to its pool.
					actions.remove(j);
					i--;
				}
			}
		}
	}

	/** hit: this actor when (x, y), in local coordinates, lies inside it. */
	public Actor a(float x, float y, boolean touchable) {
		if (touchable && this.touchable != Touchable.enabled) return null;
		// Visibility is not checked here, so a hidden actor can be returned; libGDX's hit returns
		// null for an actor that is not visible.
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public void a(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	public void addAction(Action action) {
		a(action);
	}

	public void j() {
		actions.clear();
	}

	public boolean a(InputListener listener) {
		return !listeners.contains(listener) && listeners.add(listener);
	}

	public boolean addListener(InputListener listener) {
		return a(listener);
	}

	public void k() {
		listeners.clear();
	}

	public List<InputListener> getListeners() {
		return listeners;
	}

	public void a(Touchable touchable) {
		this.touchable = touchable;
	}

	public void setTouchable(Touchable touchable) {
		a(touchable);
	}

	public void a(Color c) {
		color.set(c);
	}

	public void setColor(Color c) {
		a(c);
	}

	public com.badlogic.gdx.graphics.Color E() {
		color.sync();
		return color;
	}

	public com.badlogic.gdx.graphics.Color getColor() {
		return E();
	}

	public boolean i() {
		return parent != null && parent.d(this);
	}

	public boolean remove() {
		return i();
	}

	public Group n() {
		return parent;
	}

	public Group getParent() {
		return n();
	}

	public Stage getStage() {
		return parent == null ? null : parent.getStage();
	}

	public void b(String name) {
		this.name = name;
	}

	public void setName(String name) {
		b(name);
	}

	public String getName() {
		return name;
	}

	public void setUserObject(Object o) {
		userObject = o;
	}

	public Object getUserObject() {
		return userObject;
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	public void setVisible(boolean visible) {
		b(visible);
	}

	public boolean p() {
		return visible;
	}

	/** z-index: position among the parent's children; past the end means on top. */
	public void f(int index) {
		if (parent == null) return;
		List<Actor> c = parent.children;
		c.remove(this);
		// A negative index is clamped to 0 here, whereas libGDX's setZIndex throws
		// IllegalArgumentException for it.
		c.add(Math.max(0, Math.min(index, c.size())), this);
	}

	public void G() {
		f(Integer.MAX_VALUE);
	}

	// Position and size.
	public float r() {
		return x;
	}

	public float s() {
		return y;
	}

	public float getX() {
		return r();
	}

	public float getY() {
		return s();
	}

	/** getX(alignment): Align bits 8 left, 16 right, neither = centre. */
	public float c(int align) {
		return x + ((align & 16) != 0 ? width : (align & 8) != 0 ? 0 : width / 2);
	}

	/** getY(alignment): Align bits 4 bottom, 2 top, neither = centre. */
	public float d(int align) {
		return y + ((align & 2) != 0 ? height : (align & 4) != 0 ? 0 : height / 2);
	}

	public float getX(int align) {
		return c(align);
	}

	public float getY(int align) {
		return d(align);
	}

	public void c(float x) {
		this.x = x;
	}

	public void d(float y) {
		this.y = y;
	}

	public void setX(float x) {
		c(x);
	}

	public void setY(float y) {
		d(y);
	}

	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(float x, float y) {
		b(x, y);
	}

	/** setPosition so that the point of this actor named by the alignment lands on (x, y). */
	public void a(float x, float y, int align) {
		b(x - (c(align) - this.x), y - (d(align) - this.y));
	}

	public void setPosition(float x, float y, int align) {
		a(x, y, align);
	}

	public void c(float dx, float dy) {
		b(x + dx, y + dy);
	}

	public void moveBy(float dx, float dy) {
		c(dx, dy);
	}

	public float t() {
		return width;
	}

	public float u() {
		return height;
	}

	public float getWidth() {
		return t();
	}

	public float getHeight() {
		return u();
	}

	public void setWidth(float w) {
		width = w;
	}

	public void setHeight(float h) {
		height = h;
	}

	public void d(float w, float h) {
		width = w;
		height = h;
	}

	public void setSize(float w, float h) {
		d(w, h);
	}

	/**
	 * Like the other position and size setters here, this only stores the values; libGDX calls
	 * positionChanged and sizeChanged when they change.
	 */
	public void setBounds(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		width = w;
		height = h;
	}

	public void a(float x, float y, float w, float h) {
		setBounds(x, y, w, h);
	}

	public float v() {
		return y + height;
	}

	public float w() {
		return x + width;
	}

	public float getTop() {
		return v();
	}

	public float getRight() {
		return w();
	}

	// Origin, scale, rotation.
	public void e(int align) {
		originX = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width : width / 2;
		originY = (align & 4) != 0 ? 0 : (align & 2) != 0 ? height : height / 2;
	}

	public void setOrigin(int align) {
		e(align);
	}

	public float A() {
		return originX;
	}

	public float B() {
		return originY;
	}

	public float getOriginX() {
		return A();
	}

	public float getOriginY() {
		return B();
	}

	public void e(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public void g(float sx) {
		scaleX = sx;
	}

	public void h(float s) {
		e(s, s);
	}

	public void setScale(float s) {
		h(s);
	}

	public float C() {
		return scaleX;
	}

	public float D() {
		return scaleY;
	}

	public float getScaleX() {
		return C();
	}

	public float getScaleY() {
		return D();
	}

	public void b(float degrees) {
		rotation = degrees;
	}

	public float o_() {
		return rotation;
	}

	public void setRotation(float degrees) {
		b(degrees);
	}

	public float getRotation() {
		return o_();
	}

	// Coordinate conversions (origin, scale and rotation applied about the origin).
	public Vector2 localToParentCoordinates(Vector2 p) {
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		float dx = (p.x - originX) * scaleX, dy = (p.y - originY) * scaleY;
		return p.a(dx * c - dy * s + originX + x, dx * s + dy * c + originY + y);
	}

	public Vector2 b(Vector2 p) {
		return localToParentCoordinates(p);
	}

	public Vector2 parentToLocalCoordinates(Vector2 p) {
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		float dx = p.x - x - originX, dy = p.y - y - originY;
		return p.a((dx * c + dy * s) / scaleX + originX, (dy * c - dx * s) / scaleY + originY);
	}

	/** Converts up to the given ascendant, or to stage coordinates when it is null or not an ascendant. */
	public Vector2 localToAscendantCoordinates(Actor ascendant, Vector2 p) {
		// When ascendant is this actor nothing is converted here, whereas libGDX applies this
		// actor's own transform once before it compares with the ascendant.
		for (Actor a = this; a != null && a != ascendant; a = a.parent)
			a.localToParentCoordinates(p);
		return p;
	}

	public Vector2 localToStageCoordinates(Vector2 p) {
		return localToAscendantCoordinates(null, p);
	}

	public Vector2 stageToLocalCoordinates(Vector2 p) {
		if (parent != null) parent.stageToLocalCoordinates(p);
		return parentToLocalCoordinates(p);
	}

	public Vector2 localToActorCoordinates(Actor actor, Vector2 p) {
		return actor.stageToLocalCoordinates(localToStageCoordinates(p));
	}
}
