/*
 * Shows the logo on a white background, fades it in and, when the action sequence ends, builds a
 * MainMenuScreen and passes it to q_2.b_4.a. The constructor places the logo, a() starts the
 * sequence, and a(float) clears and draws the stage each frame.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.e_2;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import protect.runtime.guard.CallGuard;

public class SplashScreen extends com.badlogic.gdx.ads.BlankScreen {

    Stage stage = new com.badlogic.gdx.t.b_2();

    Image logoImage;

    public SplashScreen() {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        logoImage = new Image(AssetCache2.getInstance().getRegion("logo.png"));
        logoImage.setPosition(e_2.a / 2, e_2.b_4 / 2 + 30, Align.center);
        stage.addActor(logoImage);
    }

    @Override
    public void a() {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        super.a();
        q_2.b_4.p();
        com.badlogic.gdx.d.f.a();
        // Alpha is set to 0 first, so fadeIn starts from invisible. The last action runs only
        // after the 0.5 s fade, the a_2 action and the 1.5 s delay.
        logoImage.getColor().a = 0;
        logoImage.addAction(Actions.sequence(Actions.fadeIn(0.5f),
                new com.badlogic.gdx.a.a_2(),
                Actions.delay(1.5f),
                new Action() {
                    {
                        CallGuard.mark(CallGuard.check() ? 1 : 0);
                    }

                    @Override
                    public boolean act(float delta) {
                        CallGuard.mark(CallGuard.check() ? 1 : 0);
                        // Returning true finishes this action, so MainMenuScreen is constructed
                        // only once, on the first act after the delay.
                        q_2.b_4.a(new MainMenuScreen());
                        return true;
                    }
                }
        ));
    }

    @Override
    public void a(float delta) {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void a(int screenX, int screenY) {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        stage.getViewport().update(screenX, screenY, true);
    }
}
