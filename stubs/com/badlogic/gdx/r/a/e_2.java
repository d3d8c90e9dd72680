// Stand-in for libGDX's Group (scene2d), obfuscated name; holds the readable and obfuscated members.
package com.badlogic.gdx.r.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.util.ArrayList;
import java.util.List;

public class e_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
	final List<b_2> children = new ArrayList<b_2>();

	@Override
	public void act(float delta) {
		super.act(delta);
		for (b_2 c : children.toArray(new b_2[0]))
			c.a(delta);
	}

	/** Draws the visible children, each moved by this group's position (no transform matrix). */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		parentAlpha *= E().L;
		b_2 me = this; // package fields of b_2 are reached through the b_2 type
		for (b_2 c : children.toArray(new b_2[0])) {
			if (!c.visible) continue;
			float cx = c.x, cy = c.y;
			c.x = cx + me.x;
			c.y = cy + me.y;
			c.a((com.badlogic.gdx.graphics.g2d.b_2) batch, parentAlpha);
			c.x = cx;
			c.y = cy;
		}
	}

	/** hit: the top-most visible child under (x, y), else this group when it is touchable and covers the point. */
	@Override
	public b_2 a(float x, float y, boolean touchable) {
		if (touchable && ((b_2) this).touchable == Touchable.disabled) return null;
		Vector2 p = new Vector2();
		for (int i = children.size() - 1; i >= 0; i--) {
			b_2 c = children.get(i);
			if (!c.visible) continue;
			c.parentToLocalCoordinates(p.a(x, y));
			b_2 hit = c.a(p.x, p.y, touchable);
			if (hit != null) return hit;
		}
		return super.a(x, y, touchable);
	}

	public void c(b_2 actor) {
		addActorAt(children.size(), actor);
	}

	public void addActor(b_2 actor) {
		c(actor);
	}

	private void addActorAt(int index, b_2 actor) {
		if (actor.parent != null) actor.parent.d(actor);
		children.add(Math.min(index, children.size()), actor);
		actor.parent = this;
	}

	/** addActorBefore: actor goes just below the reference actor. */
	public void a(b_2 before, b_2 actor) {
		int i = children.indexOf(before);
		addActorAt(i < 0 ? 0 : i, actor);
	}

	public void addActorBefore(b_2 before, b_2 actor) {
		a(before, actor);
	}

	/** addActorAfter: actor goes just above the reference actor. */
	public void b(b_2 after, b_2 actor) {
		addActorAt(children.indexOf(after) + 1, actor);
	}

	public void addActorAfter(b_2 after, b_2 actor) {
		b(after, actor);
	}

	public boolean d(b_2 actor) {
		if (!children.remove(actor)) return false;
		actor.parent = null;
		return true;
	}

	public boolean removeActor(b_2 actor) {
		return d(actor);
	}

	/** clear(): removes the children, actions and listeners. */
	public void clear() {
		for (b_2 c : children)
			c.parent = null;
		children.clear();
		j();
		k();
	}

	public List<b_2> M() {
		return children;
	}

	/** findActor: a child with the name, else the first match found in the child groups. */
	@SuppressWarnings("unchecked")
	public <T extends b_2> T a(String name) {
		for (b_2 c : children)
			if (name.equals(c.getName())) return (T) c;
		for (b_2 c : children)
			if (c instanceof e_2) {
				b_2 f = ((e_2) c).a(name);
				if (f != null) return (T) f;
			}
		return null;
	}

	public <T extends b_2> T findActor(String name) {
		return a(name);
	}

	/** Kept for callers; drawing never uses a transform matrix here. */
	public void setTransform(boolean transform) {
	}
}
