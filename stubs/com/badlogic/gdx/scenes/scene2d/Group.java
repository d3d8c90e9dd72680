// Stand-in for libGDX's Group (scene2d); holds the readable and obfuscated members.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	final List<Actor> children = new ArrayList<Actor>();

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor c : children.toArray(new Actor[0]))
			c.a(delta);
	}

	/** Draws the visible children, each moved by this group's position (no transform matrix). */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Children are only offset by this group's position, as libGDX does with transform off;
		// libGDX groups default to transform on and also apply their rotation and scale.
		parentAlpha *= E().L;
		Actor me = this; // package fields of Actor are reached through the Actor type
		for (Actor c : children.toArray(new Actor[0])) {
			if (!c.visible) continue;
			float cx = c.x, cy = c.y;
			c.x = cx + me.x;
			c.y = cy + me.y;
			c.a(batch, parentAlpha);
			c.x = cx;
			c.y = cy;
		}
	}

	/** hit: the top-most visible child under (x, y), else this group when it is touchable and covers the point. */
	@Override
	public Actor a(float x, float y, boolean touchable) {
		if (touchable && ((Actor) this).touchable == Touchable.disabled) return null;
		Vector2 p = new Vector2();
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor c = children.get(i);
			if (!c.visible) continue;
			c.parentToLocalCoordinates(p.a(x, y));
			Actor hit = c.a(p.x, p.y, touchable);
			if (hit != null) return hit;
		}
		return super.a(x, y, touchable);
	}

	public void c(Actor actor) {
		addActorAt(children.size(), actor);
	}

	public void addActor(Actor actor) {
		c(actor);
	}

	private void addActorAt(int index, Actor actor) {
		if (actor.parent != null) actor.parent.d(actor);
		children.add(Math.min(index, children.size()), actor);
		actor.parent = this;
	}

	/** addActorBefore: actor goes just below the reference actor. */
	public void a(Actor before, Actor actor) {
		int i = children.indexOf(before);
		addActorAt(i < 0 ? 0 : i, actor);
	}

	public void addActorBefore(Actor before, Actor actor) {
		a(before, actor);
	}

	/** addActorAfter: actor goes just above the reference actor. */
	public void b(Actor after, Actor actor) {
		addActorAt(children.indexOf(after) + 1, actor);
	}

	public void addActorAfter(Actor after, Actor actor) {
		b(after, actor);
	}

	public boolean d(Actor actor) {
		if (!children.remove(actor)) return false;
		actor.parent = null;
		return true;
	}

	public boolean removeActor(Actor actor) {
		return d(actor);
	}

	/** clear(): removes the children, actions and listeners. */
	public void clear() {
		for (Actor c : children)
			c.parent = null;
		children.clear();
		j();
		k();
	}

	public List<Actor> M() {
		return children;
	}

	/** findActor: a child with the name, else the first match found in the child groups. */
	@SuppressWarnings("unchecked")
	public <T extends Actor> T a(String name) {
		for (Actor c : children)
			if (name.equals(c.getName())) return (T) c;
		for (Actor c : children)
			if (c instanceof Group) {
				Actor f = ((Group) c).a(name);
				if (f != null) return (T) f;
			}
		return null;
	}

	public <T extends Actor> T findActor(String name) {
		return a(name);
	}

	/** Kept for callers; drawing never uses a transform matrix here. */
	public void setTransform(boolean transform) {
	}
}
