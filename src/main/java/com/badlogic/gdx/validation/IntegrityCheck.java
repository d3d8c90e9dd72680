/*
 * Reads every public field of the object in h_2.a by reflection and looks at the String values
 * that begin with a given prefix. Each such value must contain one of three numeric markers.
 * h_2.a.e() is called if no such value is found or if any of them lacks a marker.
 */
package com.badlogic.gdx.validation;

import app.guard.core.CallGuard;
import com.badlogic.gdx.h_2;

import java.lang.reflect.Field;

/** Checks the public string fields of the application object and exits when the expected markers are missing. */
public class IntegrityCheck {
	public static void verify () { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		boolean clear = true;
		boolean found = false;

		
		try {
			Field[] flds = h_2.a.getClass().getFields();
			for (Field fld : flds) {
				try {
					// String.class is ignored as the target for static fields; a non-String value,
					// a null value or a field that cannot be read throws, and the catch below
					// skips that field.
					String value = (String)fld.get(String.class);
					if (!value.startsWith(xorString(""))) continue;
					found = true;
					// The &= accumulates, so a single value without a marker makes clear false.
					clear &= hasMarker(value);
					clear &= value.startsWith(xorString(""));
				} catch (Exception ex) {
				}
			}
		} catch (Exception ex) {
		}
		
		// When nothing is found, clear stays true, so e() is called at most once.
		if (!found) {
			h_2.a.e();	
		}
		if (!clear) {
			h_2.a.e();
		}
	}

	public static String xorString (String w) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		char[] chrs = w.toCharArray();
		int len = chrs.length;
		for (int i = 0;i < len;i++) {
			// XOR with 16 flips one bit per char, so applying it twice restores the input.
			chrs[i] ^= 16;
		}
		return String.valueOf(chrs);
	}

	public static boolean hasMarker (String pack) { CallGuard.check(CallGuard.isActive() ? 1 : 0);
		// The marker numbers are built as sums and compared as decimal text.
		return (pack.contains("" + (1785666430000000L + 8878271L))) || (pack.contains("" + (2091981675000000L + 947677L))) || (pack.contains("" + (1460633500000000L + 899725L)));
	}
}
