/*
 * Holds one actor and the stage it was made for. setActor comes first, chained setters return the
 * builder, and build, addTo, alignTo, centerOnParent and addToTable hand the actor on and return
 * it. alignTo places the actor at fractions of the stage's size, measuring b_2 stages differently,
 * and fadeTo adds a touch listener that tints on press and restores on release.
 */
package com.badlogic.gdx.ads;

import com.badlogic.gdx.t.b_2;

public class ActorBuilder<T extends com.badlogic.gdx.scenes.scene2d.Actor> {
	/**
	 * Must be set through setActor before any other call; the setters and placement methods use it
	 * without a null check.
	 */
	T actor;
	private com.badlogic.gdx.scenes.scene2d.Stage parent;

	public ActorBuilder(com.badlogic.gdx.scenes.scene2d.Stage aParent) {
		super();
		this.parent = aParent;
	}
	
	public com.badlogic.gdx.scenes.scene2d.Stage getParent() {
		return parent;
	}

	public ActorBuilder<T> setActor(T actor) {
		this.actor = actor;
		return this;
	}
	
	public T build(){
		addTo(this.getParent());
		return this.actor;
	}
	
	public T addTo(com.badlogic.gdx.scenes.scene2d.Stage aParent){
		aParent.b(this.actor);
		return actor;
	}
	
	/**
	 * Uses the builder's own stage with fractions 0.5 and 0.5, so the given alignment point of the
	 * actor lands at the stage's middle.
	 */
	public T centerOnParent(int alignment){
		alignTo(this.getParent(), 0.5f, 0.5f, alignment);
		return this.actor;
	}
	
	// adds the actor to the parent and places it at the given fraction of the parent's size
	public T alignTo(com.badlogic.gdx.scenes.scene2d.Stage parent, float xPercent, float yPercent, int alignment){
		parent.b(this.actor);
		// For a b_2 stage the target is P() times the fraction minus N() horizontally and Q()
		// times the fraction minus O() vertically; for example P() 800, N() 100 and xPercent 0.5
		// give x 300. Other stages scale i() and j() directly.
		if (parent instanceof b_2)
			actor.a(((b_2)parent).P() *xPercent-((b_2)parent).N() ,((b_2) parent).Q() *yPercent-((b_2)parent).O(),alignment);
		else
			actor.a(parent.i() *xPercent,parent.j() *yPercent,alignment);
		return this.actor;
	}
	
	public T addToTable(com.badlogic.gdx.scenes.scene2d.Group table){
		table.c(actor);
		return this.actor;
	}
	
	public ActorBuilder<T> setColorBlack(){
		return fadeTo(com.badlogic.gdx.graphics.Color.e);
	}
	
	// tints the actor (and its children) while touched, restores the original color on release
	public ActorBuilder<T> fadeTo(final com.badlogic.gdx.graphics.Color col){
		// Captured once, when fadeTo runs, so release restores the color the actor had at that
		// moment.
		final com.badlogic.gdx.graphics.Color originalColor = actor.E().d();
		actor.a(new com.badlogic.gdx.scenes.scene2d.InputListener(){

			@Override
			public boolean a(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group ){
					for (com.badlogic.gdx.scenes.scene2d.Actor child:((com.badlogic.gdx.scenes.scene2d.Group)actor).M() ){
						child.a(col);
					}
				}
				actor.a(col);
				// Returning true claims the press, which is what lets this listener receive the
				// matching release call below.
				return true;
			}
			
			@Override
			public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group ){
					for (com.badlogic.gdx.scenes.scene2d.Actor child:((com.badlogic.gdx.scenes.scene2d.Group)actor).M() ){
						// Each child gets the actor's captured color back, not the color the child
						// itself had before the press.
						child.a(originalColor);
					}
				}
				actor.a(originalColor);
			}
			
		});
		return this;
	}
	
	public ActorBuilder<T> setScale(float scale) {
		actor.c(scale);
		return this;
	}

	public ActorBuilder<T> setPosition(float x, float y) {
		actor.b(x, y);
		return this;
	}

	public ActorBuilder<T> setPosition(float x, float y, int align) {
		actor.a(x,y, align);
		return this;
	}

	public ActorBuilder<T> setSize(float width, float height) {
		actor.d(width, height);
		return this;
	}

	public ActorBuilder<T> setZIndex(int index) {
		actor.e(index);
		return this;
	}
	
	public ActorBuilder<T> setName(String name){
		actor.b(name);
		return this;
	}

	public ActorBuilder<T> setVisible(boolean visible) {
		actor.b(visible);
		return this;
	}
	
	public ActorBuilder<T> disable(){
		actor.a(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		return this;
	}

	// letter names
	public T b() { return build(); }
	/**
	 * These letter names forward to the readable methods above; an int argument picks by name, so
	 * b(int) sets the z-index while a(int) centres on the stage, and a(float) scales.
	 */
	public ActorBuilder<T> c() { return setColorBlack(); }
	public ActorBuilder<T> d() { return disable(); }
	public T a(int alignment) { return centerOnParent(alignment); }
	public ActorBuilder<T> b(int index) { return setZIndex(index); }
	public ActorBuilder<T> a(float scale) { return setScale(scale); }
	public ActorBuilder<T> a(float x, float y) { return setPosition(x, y); }
	public ActorBuilder<T> a(float x, float y, int align) { return setPosition(x, y, align); }
	public ActorBuilder<T> b(float width, float height) { return setSize(width, height); }
	public ActorBuilder<T> a(String name) { return setName(name); }
	public ActorBuilder<T> a(boolean visible) { return setVisible(visible); }
	public T a(com.badlogic.gdx.scenes.scene2d.Group table) { return addToTable(table); }
}
