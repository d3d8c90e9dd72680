// Stand-in for libGDX's ObjectSet (its obfuscated name is never written): b() is iterator().
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class ObjectSet<T> extends LinkedHashSet<T> {
	public Iterator<T> b() {
		return iterator();
	}
}
