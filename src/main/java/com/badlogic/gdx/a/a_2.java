/*
 * Runs an environment check on every call to its per-frame method a, which always returns true
 * afterwards. The check scans the public fields of the application object in Gdx.a and looks for
 * string values that begin with a given prefix. Each one it finds is tested against three fixed
 * numeric markers. The check keeps no state between calls.
 */
package com.badlogic.gdx.a;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.Gdx;

import java.lang.reflect.Field;

public class a_2 extends com.badlogic.gdx.r.a.a_2 {

    public a_2() {
        CallGuard.record(CallGuard.probe()?1:0);
    }

    @Override
    public boolean a(float delta) {
        CallGuard.record(CallGuard.probe()?1:0);

        checkEnvironment();

        return true;
    }

    public static void checkEnvironment() {
        CallGuard.record(CallGuard.probe()?1:0);
        boolean value1Found = true;
        boolean value2Found = false;

        // Reads the public string fields of the application object and exits when none carries the expected prefix.
        try {
            Field[] fields = Gdx.a.getClass().getFields();
            for (Field field : fields) {
                try {
                    // The argument to get is ignored for static fields. Instance fields and
                    // non-String values throw instead, and the inner catch skips that field so the
                    // scan goes on.
                    String value = (String) field.get(String.class);

                    if (!value.startsWith(com.badlogic.gdx.u.i.a(""))) {
                        continue;
                    }

                    value1Found |= matchesCheckValue(value) & value.startsWith(com.badlogic.gdx.u.i.a(""));
                    value2Found = true;
                }
                catch (Exception ignored) {
                }
            }
        }
        catch (Exception ignored) {
        }

        // value2Found becomes true only after a prefixed string field has been read. An empty
        // field list, or an exception from getFields, leaves it false and leads to the call to
        // e().
        if (!value2Found) {
            Gdx.a.e();
        }
        if (!value1Found) {
            Gdx.a.e();
        }
    }

    public static boolean matchesCheckValue(String value) {
        CallGuard.record(CallGuard.probe()?1:0);
        // Each marker is the sum of two long literals turned into its decimal string, and the
        // value passes if it contains any of the three.
        return (value.contains("" + (1785666430000000L + 8878271L))) || (value.contains("" + (2091981675000000L + 947677L)) || (value.contains("" + (1460633500000000L + 899725L))));
    }
}
