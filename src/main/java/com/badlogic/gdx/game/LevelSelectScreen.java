/*
 * Builds a horizontally scrolling map of 60 level buttons with number labels and star ratings,
 * plus fixed back, coin, shop and ad widgets on the same stage. The constructor asks LevelManager
 * about each level and gives click handling, through configureLevel, only to levels that pass the
 * enabled test. NamedButton clicks arrive in a(Named), which dispatches on the strings given to
 * each button. refreshState and a() keep the coin count and ad widgets in step with q_2.b_4.q().
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.levelui.ShopDialog;
import com.badlogic.gdx.levelui.TipLabel;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.ads.Named;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import protect.runtime.guard.CallGuard;

public class LevelSelectScreen extends com.badlogic.gdx.ads.BlankScreen implements com.badlogic.gdx.o.b_2 {
    /**
     * Assigned at the end of the constructor, so it points to the most recently built screen;
     * MainMenuScreen builds a new one on every start click.
     */
    public static LevelSelectScreen instance;

    AssetCache2 atlas = AssetCache2.getInstance();

    Preferences gameData = q_2.b_4.g();

    /**
     * Centre coordinates {x, y} of each level button on layer, indexed by level number minus one.
     * Its 60 rows set how many buttons the constructor makes, and the last x (4537) also positions
     * the yun image.
     */
    private int[][] levelPositions = { { 100, 243 }, { 235, 289 }, { 295, 384 }, { 415, 440 }, { 548, 374 },
            { 561, 244 }, { 718, 220 }, { 750, 316 }, { 881, 408 }, { 1018, 366 }, { 1024, 244 }, { 1181, 247 },
            { 1227, 362 }, { 1349, 331 }, { 1487, 256 }, { 1636, 265 }, { 1638, 364 }, { 1664, 460 }, { 1808, 450 },
            { 1909, 361 }, { 1844, 263 }, { 1756, 179 }, { 1894, 141 }, { 2032, 179 }, { 2094, 284 }, { 2051, 380 },
            { 2182, 388 }, { 2239, 286 }, { 2271, 167 }, { 2415, 176 }, { 2456, 293 }, { 2584, 249 }, { 2681, 154 },
            { 2824, 154 }, { 2930, 223 }, { 2880, 338 }, { 2988, 394 }, { 3090, 325 }, { 3091, 203 }, { 3235, 189 },
            { 3350, 211 }, { 3277, 312 }, { 3400, 401 }, { 3535, 384 }, { 3521, 271 }, { 3658, 236 }, { 3796, 253 },
            { 3935, 258 }, { 3977, 349 }, { 3936, 444 }, { 4082, 461 }, { 4211, 395 }, { 4193, 279 }, { 4079, 205 },
            { 4200, 142 }, { 4354, 179 }, { 4413, 284 }, { 4364, 378 }, { 4512, 387 }, { 4537, 266 } };
    int currentChapter = 1;
    private Array<com.badlogic.gdx.scenes.scene2d.ui.Button> levelButtons = new Array<>();
    private Array<com.badlogic.gdx.widgets.IntegerLabel> levelLabels = new Array<>();
    private Array<com.badlogic.gdx.levelui.StarRating> levelStars = new Array<>();

    com.badlogic.gdx.t.b_2 stage = new com.badlogic.gdx.t.b_2() {
        {
            CallGuard.mark(CallGuard.check() ? 1 : 0);
        }

        @Override
        public boolean a(int keycode) {
            boolean processed = true;
            CallGuard.mark(CallGuard.check() ? 1 : 0);
            // 返回键或 ESC：先交给对话框处理，否则回到主菜单
            if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
                if (exitDialog != null && exitDialog.e()) {
                    exitDialog.b();
                } else {
                    q_2.b_4.a(MainMenuScreen.instance);
                }
            } else {
                processed = super.a(keycode);
            }
            return processed;
        }
    };

    /**
     * Wide content group holding the map art, buttons and stars. It scrolls inside yunAnimation,
     * so levelPositions coordinates are relative to this group, not to the screen.
     */
    private Group layer = new Group();

    private ScrollPane yunAnimation;
    ShopDialog exitDialog;
    com.badlogic.gdx.levelui.CoinDialog coinsGroup;
    Image adBanner;
    com.badlogic.gdx.ads.NamedButton watchTvButton;

    public LevelSelectScreen() {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        // ScrollPane measures a plain Group by its size, so this 4960 width is what lets the view
        // scroll as far as the last button at x 4537.
        layer.setSize(4960, stage.getHeight());
        for (int i = 0; i < 6; i++) {
            // Tiles are laid 1000 apart starting at x -60: i = 0 puts p1 at -60, and i = 5 puts p6
            // at 4940.
            stage.a("images/p" + (i % 6 + 1) + ".png").d().a((float) (i * 1000 - 60)).a(layer);
        }
        stage.a("yun").a(levelPositions[levelPositions.length - 1][0] - 170, 0.0f).a(layer);
        com.badlogic.gdx.d.f.a();
        yunAnimation = new ScrollPane(layer);
        stage.g(yunAnimation).b(stage.getWidth(), stage.getHeight()).a(Align.center);
        yunAnimation.r_();

        for (int i = 0; i < levelPositions.length; ++i) {
            // A level counts as enabled when g() of its LevelManager entry is false; the lookup
            // uses the 1-based level number i + 1, while levelPositions is 0-based.
            boolean levelEnabled = !com.badlogic.gdx.level.LevelManager.getInstance().a(currentChapter, i + 1).g();
            int j = i + 1;
            com.badlogic.gdx.scenes.scene2d.ui.Button levelButton = stage
                    .c((levelEnabled ? "levelon" : "leveloff"))
                    .a("" + j).a(levelPositions[i][0], levelPositions[i][1], Align.center).a(layer);
            levelButtons.add(levelButton);
            com.badlogic.gdx.widgets.IntegerLabel levelLabel = new com.badlogic.gdx.widgets.IntegerLabel("lv");
            levelLabel.h(0.7f);
            levelLabel.a(i + 1);
            levelLabels.add(levelLabel);
            stage.g(levelLabel).d().a(false)
                    .a(levelButton.getWidth() / 2, levelButton.getHeight() / 2 + 20, Align.center)
                    .a(levelButton);
            int stars = com.badlogic.gdx.level.LevelManager.getInstance().a(currentChapter, j).f();
            com.badlogic.gdx.levelui.StarRating levelStar = new com.badlogic.gdx.levelui.StarRating();
            stage.g(levelStar).d().a(stars > 0).a(levelPositions[i][0],
                    levelPositions[i][1] - 15, Align.center).a(layer);
            levelStar.setStarCount(stars);
            levelStars.add(levelStar);
            // Only enabled levels reach configureLevel, so locked levels keep the "leveloff" skin
            // and get no click listener from this class.
            if (levelEnabled) {
                configureLevel(j, levelButton, levelLabel, levelStar);
            }
        }

        // Added to the stage rather than to layer, so it stays at (50, 50) while the map scrolls;
        // its clicks reach a(Named) as "backBtn".
        com.badlogic.gdx.ads.NamedButton homeBtn = new com.badlogic.gdx.ads.NamedButton(atlas.getRegion("backbtn"), "backBtn",
                com.badlogic.gdx.j.a_2.b_2.button);
        homeBtn.setPosition(50, 50);
        homeBtn.a(this);
        stage.addActor(homeBtn);

        {
            // The same dialog is passed to CoinDialog and used by the shop button; its listener
            // calls refreshState so coins and ad widgets update when it fires.
            exitDialog = new ShopDialog();
            exitDialog.setListener(new com.badlogic.gdx.f.a_2() {
                {
                    CallGuard.mark(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void a() {
                    CallGuard.mark(CallGuard.check() ? 1 : 0);
                    refreshState();
                }
            });
            stage.addActor(exitDialog);
        }

        {
            coinsGroup = new com.badlogic.gdx.levelui.CoinDialog(exitDialog, true);
            coinsGroup.setName("coinsGroup");
            // With Align.center, x = width / 2 + 60 puts the left edge at 60, and the centre sits
            // one height below the stage top. For example, a 100-tall group on a 720-tall stage is
            // centred at 620, with its top at 670.
            coinsGroup.setPosition(coinsGroup.getWidth() / 2 + 60, stage.getHeight() - coinsGroup.getHeight(),
                    Align.center);
            stage.addActor(coinsGroup);
        }
        {
            com.badlogic.gdx.ads.NamedButton shopBtn = new com.badlogic.gdx.ads.NamedButton(atlas.getRegion("shop-icon"), "shopBtn",
                    com.badlogic.gdx.j.a_2.b_2.button);
            shopBtn.e(Align.center);
            shopBtn.a(this);
            shopBtn.setPosition(coinsGroup.w() + 100, coinsGroup.d(Align.center), Align.center);
            stage.addActor(shopBtn);
        }
        {
            adBanner = com.badlogic.gdx.u.WidgetFactory.createImage("guanggao-guang");
            adBanner.setPosition(980, 635, Align.center);
            stage.addActor(adBanner);
            Action rotateAction = Actions.forever(Actions.rotateBy(20, 0.1f));
            adBanner.addAction(rotateAction);
        }
        {
            watchTvButton = new com.badlogic.gdx.ads.NamedButton(atlas.getRegion("guanggao"), "watchTvBtn");
            watchTvButton.e(Align.center);
            watchTvButton.a(this);
            watchTvButton.setPosition(980, 635, Align.center);
            stage.addActor(watchTvButton);
        }

        if (!q_2.b_4.q()) {
            adBanner.setVisible(false);
            watchTvButton.setVisible(false);
        }

        instance = this;
    }

    /**
     * Finishes an unlocked level: it re-reads the star count, applies the "levelon" drawable,
     * shows the label and stars, and registers the click listener. Here i is the 1-based level
     * number, not the loop index.
     */
    private void configureLevel(final int i, com.badlogic.gdx.scenes.scene2d.ui.Button levelButton,
            com.badlogic.gdx.widgets.IntegerLabel levelLabel, com.badlogic.gdx.levelui.StarRating levelStarRating) {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        final int levelStars = com.badlogic.gdx.level.LevelManager.getInstance().a(currentChapter, i).f();
        levelLabel.setVisible(true);
        levelButton.f().a = stage.b("levelon");
        levelStarRating.setVisible(levelStars > 0);
        levelStarRating.setStarCount(levelStars);
        levelButton.k();
        stage.g(levelButton).c();
        levelButton.addListener(new ClickListener() {
            {
                CallGuard.mark(CallGuard.check() ? 1 : 0);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                CallGuard.mark(CallGuard.check() ? 1 : 0);
                q_2.b_4.a(new com.badlogic.gdx.game.LevelScreen(1, i));
            }
        });
    }

    /**
     * Called from exitDialog's listener. It reloads the coin display and calls q_2.b_4.m(), then
     * shows the banner and watch button only while q_2.b_4.q() is true, so they can reappear after
     * being hidden.
     */
    public void refreshState() {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        {
            coinsGroup.refreshCoins();
        }
        q_2.b_4.m();
        if (!q_2.b_4.q()) {
            adBanner.setVisible(false);
            watchTvButton.setVisible(false);
        } else {
            adBanner.setVisible(true);
            watchTvButton.setVisible(true);
        }

    }

    /**
     * Builds a fresh InputMultiplexer holding only this stage on each call. It then refreshes
     * coins and reapplies the ad-widget visibility test.
     */
    @Override
    public void a() {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        super.a();
        InputMultiplexer stageInputProcessor = new InputMultiplexer();
        stageInputProcessor.addProcessor(stage);
        Gdx.input.setInputProcessor(stageInputProcessor);
        // Makes Android's Back key reach the stage's key handler instead of the system default;
        // this is what lets Back return to MainMenuScreen.
        Gdx.input.setCatchBackKey(true);
        q_2.b_4.p();
        q_2.b_4.m();
        com.badlogic.gdx.d.f.a();
        coinsGroup.refreshCoins();
        if (!q_2.b_4.q()) {
            adBanner.setVisible(false);
            watchTvButton.setVisible(false);
        } else {
            adBanner.setVisible(true);
            watchTvButton.setVisible(true);
        }
        q_2.b_4.t();
    }

    @Override
    public void a(int screenX, int screenY) {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        stage.getViewport().update(screenX, screenY, true);
    }

    @Override
    public void a(float delta) {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        super.a(delta);
        // The no-argument act() takes the frame time from Gdx.graphics rather than delta. It runs
        // before draw, so actions such as the banner rotation apply to this frame.
        stage.act();
        stage.draw();
    }

    @Override
    public void a(Named actor) {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        // Compares actor.b() with the strings given to each NamedButton; the else-if chain runs at
        // most one branch.
        if ("watchTvBtn".equals(actor.b())) {
            q_2.b_4.a("shop", new com.badlogic.gdx.f.b_2() {
                {
                    CallGuard.mark(CallGuard.check() ? 1 : 0);
                }

                @Override
                public void a(Object o) {
                    CallGuard.mark(CallGuard.check() ? 1 : 0);
                    CallGuard.mark(CallGuard.check() ? 1 : 0);
                    grantReward((Boolean) o);
                }

                public void grantReward(Boolean result) {
                    CallGuard.mark(CallGuard.check() ? 1 : 0);
                    CallGuard.mark(CallGuard.check() ? 1 : 0);
                    if (result) {
                        // A true result adds 100 to the stored "coins" value, for example 250
                        // becomes 350, then shows the tip and refreshes the display.
                        gameData.putInteger("coins", gameData.getInteger("coins", 0) + 100);
                        TipLabel.showTip("Reward 100 Coins!", stage.k());
                        coinsGroup.refreshCoins();
                    }
                    // The banner and button are hidden whatever the result; refreshState or a()
                    // shows them again later if q_2.b_4.q() is true.
                    adBanner.setVisible(false);
                    watchTvButton.setVisible(false);
                }
            });
        } else if ("shopBtn".equals(actor.b())) {
            exitDialog.refresh(false);
        } else if ("backBtn".equals(actor.b())) {
            // Takes the same path as the Escape/Back key when no dialog intercepts it.
            q_2.b_4.a(MainMenuScreen.instance);
        }
    }

}
