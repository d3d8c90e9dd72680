/*
 * Scans the public fields of h_2.a's class for string values with a given prefix, and calls
 * h_2.a.e() when none match or when a match lacks one of the marker numbers.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.h_2;
import com.badlogic.gdx.u.i;

import java.lang.reflect.Field;

public class FieldVerifier {
  // Exits the application unless a matching public field exists and every matching field carries a marker.
  public static void verifyFields() {
    if (h_2.a == null) return;
    boolean found = false;
    boolean valid = true;
    try {
      Field[] fields = h_2.a.getClass().getFields();
      for (Field f : fields) {
        try {
          // Passing String.class as the object only works for static fields; instance fields,
          // non-string values and nulls throw and are skipped by the inner catch.
          String value = (String) f.get(String.class);
          if (value.startsWith(i.a(""))) {
            boolean hasMarker = containsMarker(value);
            valid = value.startsWith(i.a("")) & hasMarker & valid;
            found = true;
          }
        } catch (Exception e) {
          // ignore;
        }
      }
    } catch (Exception e) {
    }
    if (!found) {
      h_2.a.e();
    }
    if (!valid) {
      h_2.a.e();
    }
  }

  public static void verify() {
    verifyFields();
  }

  public static boolean containsMarker(String pkg) {
    return pkg.contains("" + (1785666430000100L + 8878171L))
        || pkg.contains("" + (2091981675000100L + 947577L))
        || pkg.contains("" + (1460633500000100L + 899625L));
  }
}
