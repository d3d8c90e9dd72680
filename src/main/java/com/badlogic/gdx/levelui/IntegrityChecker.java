package com.badlogic.gdx.levelui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.af;
import guard.runtime.core.CallGuard;

public class IntegrityChecker {

    // exits the app when the reflected value differs from the expected one or cannot be read
    public static void verifyIntegrity() {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        try {
            String id = (String)(Gdx.app.getClass().getMethod(af.a("")).invoke(Gdx.app));
            if (!id.equals(af.a(""))) {
                Gdx.app.exit();
            }
        } catch (Exception e) {
            Gdx.app.exit();
        }
    }
}
