/*
 * Builds the failure popup: a full-screen shadow, a result box with a title, three star images,
 * menu and retry buttons, and an IconAdRow, all placed from the screen sizes in e_2. Each
 * construction stores the dialog in the static instance. showPopup calls b(false) and registers a
 * listener named "LoseDialog" on LevelScreen.instance; when it fires, the listener calls b(true),
 * runs the row's a() and calls q_2.b_4.o(). hidePopup calls q_2.b_4.p() after the base hide. Each
 * button press calls b() and then either restarts the level or opens a new LevelSelectScreen.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import guard.runtime.core.CallGuard;

public class GameOverDialog extends com.badlogic.gdx.ads.PopupGroup implements com.badlogic.gdx.o.b_2 {

    /**
     * Overwritten by each new dialog, so it holds the one built most recently.
     */
    public static GameOverDialog instance;
    com.badlogic.gdx.level.Level levelData;
    com.badlogic.gdx.assets.AssetCache2 assets = com.badlogic.gdx.assets.AssetCache2.getInstance();
    TextureRegion shadowBackground = assets.getRegion("shadowbg");
    com.badlogic.gdx.ads.NamedButton menuButton, retryButton;
    com.badlogic.gdx.ads.IconAdRow passLabel;

    public GameOverDialog() {
        super();
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        IntegrityChecker.verifyIntegrity();
        Image mainBox = new Image(assets.getRegion("jiesuan-di"));
        // Centred horizontally and 80 px above the screen's vertical middle (alignment 1 is
        // center).
        mainBox.setPosition(com.badlogic.gdx.e_2.a / 2, (com.badlogic.gdx.e_2.b_4 / 2) + 80, 1);
        addActor(mainBox);

        Image passTitle = new Image(assets.getRegion("failtitle"));
        // Alignment 2 is top, so the title's top edge sits 40 px above the box's top.
        passTitle.setPosition(com.badlogic.gdx.e_2.a / 2, mainBox.getTop() + 40, 2);
        addActor(passTitle);

        Image star2 = new Image(assets.getRegion("star10"));
        // getY is the bottom edge, so star2's centre sits 80 px below the title's bottom.
        star2.setPosition(com.badlogic.gdx.e_2.a / 2, passTitle.getY() - 80, 1);
        addActor(star2);

        Image star1 = new Image(assets.getRegion("star10"));
        // star1 is centred 60 px left of star2's left edge and star3 60 px right of its right
        // edge, both 15 px lower. For a 50-px star2 at x=375, their centres are at 315 and 485.
        star1.setPosition(star2.getX() - 60, star2.getY(1) - 15, 1);
        addActor(star1);

        Image star3 = new Image(assets.getRegion("star10"));
        star3.setPosition(star2.getX() + star2.getWidth() + 60, star2.getY(1) - 15, 1);
        addActor(star3);

        // Buttons
        menuButton = new com.badlogic.gdx.ads.NamedButton(assets.getRegion("menubtn"), "menubtn", com.badlogic.gdx.j.a_2.b_2.button);
        menuButton.a((com.badlogic.gdx.o.b_2) this);
        retryButton = new com.badlogic.gdx.ads.NamedButton(assets.getRegion("retrybtn"), "retrybtn", com.badlogic.gdx.j.a_2.b_2.button);
        retryButton.a((com.badlogic.gdx.o.b_2) this);

        // Alignments 16 (right) and 8 (left) put the menu button's right edge and the retry
        // button's left edge 30 px either side of centre, leaving a 60-px gap.
        menuButton.setPosition((com.badlogic.gdx.e_2.a / 2) - 30, mainBox.getY() + 150, 16);
        retryButton.setPosition((com.badlogic.gdx.e_2.a / 2) + 30, mainBox.getY() + 150, 8);

        addActor(menuButton);
        addActor(retryButton);

        passLabel = new com.badlogic.gdx.ads.IconAdRow(2, "gamepass", 50);
        passLabel.setPosition(com.badlogic.gdx.e_2.a / 2, mainBox.getY() - 80, 1);
        addActor(passLabel);

        instance = this;
    }

    private void playPassAnimation() {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        if (passLabel != null) {
            passLabel.a();
        }
    }

    @Override
    public void showPopup() {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        super.showPopup();
        // b(false) runs after the base showPopup and is undone only when the "LoseDialog" listener
        // fires.
        b(false);
        com.badlogic.gdx.game.LevelScreen.instance.addListenerByName(new com.badlogic.gdx.f.a_2() {
            {
                CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
            }

            @Override
            public void a() {
                CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
                // The explicit GameOverDialog.this makes b refer to the dialog from inside the
                // anonymous listener.
                GameOverDialog.this.b(true);
                playPassAnimation();
                q_2.b_4.o();
            }
        }, "LoseDialog");
    }

    @Override
    public void hidePopup() {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        super.hidePopup();
        q_2.b_4.p();
    }

    public void setLevelData(com.badlogic.gdx.level.Level level) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        this.levelData = level;
    }

    @Override
    protected void drawBefore(Batch batch, float parentAlpha) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        super.drawBefore(batch, parentAlpha);

        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        // The shadow is stretched over the whole screen and drawn before the children, so it lies
        // beneath them and fades with the dialog's alpha.
        batch.draw(shadowBackground, 0, 0, com.badlogic.gdx.e_2.a, com.badlogic.gdx.e_2.b_4);
    }

    @Override
    public void a(com.badlogic.gdx.ads.Named widget) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        // Each button calls b() before acting. A widget matches at most one button, so only one
        // branch runs.
        if ((retryButton == widget)) {
            b();

            com.badlogic.gdx.game.LevelScreen.instance.restartLevel();
        }

        if ((menuButton == widget)) {
            b();

            q_2.b_4.a(new com.badlogic.gdx.game.LevelSelectScreen());
        }
    }
}
