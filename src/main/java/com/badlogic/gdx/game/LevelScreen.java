/*
 * Runs play for one level, chosen by world and level number: the constructor loads the Level,
 * wraps it in a GameScreen, adds the tool bar, pause, win, game-over and revive dialogs, a pause
 * button and eight tool slots, then starts the opening card animation. Each frame, render draws
 * the world and path backgrounds before the stage calls. Taps on the pause button and tool slots
 * come back through run2. A tool's stock is kept in preferences under "tools_" plus its id; using
 * one fires an effect on the stage or its cannon and lowers that count. Restarting or advancing
 * always builds a new LevelScreen, and hide releases the old screen's path texture.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.GameApp;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ads.BlankScreen;
import com.badlogic.gdx.ads.NamedButton;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.assets.AudioManager;
import com.badlogic.gdx.d.ball.ShellType;
import com.badlogic.gdx.event.Listener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.sound.SoundKey.Effect;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.level.Level;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.levelui.GameOverDialog;
import com.badlogic.gdx.levelui.IntegrityChecker;
import com.badlogic.gdx.levelui.PauseDialog;
import com.badlogic.gdx.levelui.ReviveDialog;
import com.badlogic.gdx.levelui.ShopDialog;
import com.badlogic.gdx.levelui.ShopItem;
import com.badlogic.gdx.levelui.ToolItemActor;
import com.badlogic.gdx.levelui.WinDialog;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.ui.ActionCallback;
import com.badlogic.gdx.utils.Array;

public class LevelScreen extends BlankScreen implements ActionCallback {

    /**
     * Assigned only as the last step of the constructor, so it holds the most recently built
     * screen; the back-key override below reaches the screen through this field.
     */
    public static LevelScreen instance;

    AssetCache2 resources = AssetCache2.getInstance();

    /**
     * Holds the per-tool counts that run2 reads and decrements.
     */
    Preferences prefs = GameApp.instance.g();

    Level level;

    GameScreen stage;

    TextureRegion worldBg, pathBg;

    /**
     * 可以使用的 道具
     */
    ShopDialog toolBar;

    /**
     * Filled by initTools from toolBar.getTools() entries 0 to 7 in that order; run2 also uses
     * slots 1 to 4 as fixed cannon target points.
     */
    ToolItemActor toolSlot0, toolSlot1, toolSlot2, toolSlot3, toolSlot4, toolSlot5, toolSlot6, toolSlot7;

    NamedButton pauseButton;

    public LevelScreen(int world, int level) {
        super();

        this.level = LevelManager.getInstance().getLevel(world, level);

        // Overrides n() so the toolbar gets first claim; while the win or game-over dialog reports
        // e() true, nothing happens.
        stage = new GameScreen(this.level) {
            @Override
            public void n() {
                if (LevelScreen.this.toolBar != null && LevelScreen.this.toolBar.e()) {
                    LevelScreen.this.toolBar.b();
                } else if (WinDialog.instance.e()) {
                    // Do nothing
                } else if (GameOverDialog.instance.e()) {
                    // Do nothing
                } else {
                    // Toggles between resuming and pausing through the static instance rather than
                    // the enclosing screen, which works only once the constructor has finished
                    // setting that field.
                    if (isPaused()) {
                        instance.clearStage();
                    } else {
                        instance.pauseGame();
                    }
                }
            }
        };

        worldBg = resources.getRegion("world" + this.level.c() + "bg");

        IntegrityChecker.verifyIntegrity();

        // The path image number is (c() - 1) * 20 + k(), where c() and k() are the world and level
        // numbers passed back into this constructor by restartLevel. For example, world 2, level 5
        // gives 1 * 20 + 5 = 25, so "paths/p25.png". The numbers stay distinct only while no world
        // has more than 20 levels.
        FileHandle fh = AssetCache2.getFileHandle("paths/p"
                + ((this.level.c() - 1) * 20 + this.level.k()) + ".png");
        // The texture is created here and released when the screen is hidden (see hide()).
        pathBg = new TextureRegion(new Texture(fh), com.badlogic.gdx.e_2.a, com.badlogic.gdx.e_2.b_4);

        toolBar = new ShopDialog();
        toolBar.setListener(new Listener() {
            @Override
            public void a() {
                LevelScreen.this.reset();
            }
        });
        // The ReviveDialog gets the same toolBar instance that receives the reset listener above.
        stage.b(toolBar);
        stage.b(new PauseDialog());
        stage.b(new WinDialog());
        stage.b(new GameOverDialog());
        stage.b(new ReviveDialog(toolBar));

        // Away from iOS, and only when GameApp.instance.i() is false, the three dialogs get
        // b(-300, -50); otherwise they get b(0, -50). reset later changes them to b(0, 0) when i()
        // is true.
        if (Gdx.a.c() != Application.ApplicationType.iOS && !GameApp.instance.i()) {
            PauseDialog.instance.b(-300, -50);
            WinDialog.instance.b(-300, -50);
            GameOverDialog.instance.b(-300, -50);
        } else {
            PauseDialog.instance.b(0, -50);
            WinDialog.instance.b(0, -50);
            GameOverDialog.instance.b(0, -50);
        }

        initLayout();
        initTools();

        pauseButton = new NamedButton(resources.getRegion("pausebtn"), "btnPause", Effect.button);
        pauseButton.a(this);
        pauseButton.b(30, 630);
        stage.b(pauseButton);

        stage.k().a("scoreNumber").G();
        stage.k().a("lvNumber").G();
        stage.k().a("lvbg").G();
        instance = this;
        // Runs on every construction, so each restart or next level replays the opening animation.
        initCardTweens();
    }

    private void initTools() {
        //当前的 道具
        Array<ShopItem> tools = toolBar.getTools();
        // Slot 0 is placed from its own t() and u() values times 1.4 / 2 plus 10, and is the only
        // slot scaled with h(1.4f).
        toolSlot0 = new ToolItemActor(tools.a(0));
        toolSlot0.a(toolSlot0.t() * 1.4f / 2f + 10f, toolSlot0.u() * 1.4f / 2f + 10f,
                1);
        toolSlot0.h(1.4f);
        toolSlot0.setCallback(this);
        stage.b(toolSlot0);

        // Slot 1 is the fixed anchor at (1210, 80); each later slot reads the previous slot's c(1)
        // and d(1) plus 92, so the slots must be built in this order.
        toolSlot1 = new ToolItemActor(tools.a(1));
        toolSlot1.a(1210, 80, 1);
        toolSlot1.setCallback(this);
        stage.b(toolSlot1);

        toolSlot2 = new ToolItemActor(tools.a(2));
        toolSlot2.a(toolSlot1.c(1), toolSlot1.d(1) + 92f,
                1);
        toolSlot2.setCallback(this);
        stage.b(toolSlot2);

        toolSlot3 = new ToolItemActor(tools.a(3));
        toolSlot3.a(toolSlot2.c(1), toolSlot2.d(1) + 92f,
                1);
        toolSlot3.setCallback(this);
        stage.b(toolSlot3);

        toolSlot4 = new ToolItemActor(tools.a(4));
        toolSlot4.a(toolSlot3.c(1), toolSlot3.d(1) + 92f,
                1);
        toolSlot4.setCallback(this);
        stage.b(toolSlot4);

        toolSlot5 = new ToolItemActor(tools.a(5));
        toolSlot5.a(toolSlot4.c(1), toolSlot4.d(1) + 92f,
                1);
        toolSlot5.setCallback(this);
        stage.b(toolSlot5);

        toolSlot6 = new ToolItemActor(tools.a(6));
        toolSlot6.a(toolSlot5.c(1), toolSlot5.d(1) + 92f,
                1);
        toolSlot6.setCallback(this);
        stage.b(toolSlot6);

        toolSlot7 = new ToolItemActor(tools.a(7));
        toolSlot7.a(toolSlot6.c(1), toolSlot6.d(1) + 92f,
                1);
        toolSlot7.setCallback(this);
        stage.b(toolSlot7);

        // All slots start untouchable, and nothing in this class turns them back on except callers
        // of setToolsTouchable.
        setToolsTouchable(Touchable.disabled);
    }

    /**
     * Despite the name, this only calls refreshCount on each slot so that the displayed counts
     * follow the preferences. Both run2 and reset call it.
     */
    private void clearTools() {
        toolSlot0.refreshCount();
        toolSlot1.refreshCount();
        toolSlot2.refreshCount();
        toolSlot3.refreshCount();
        toolSlot4.refreshCount();
        toolSlot5.refreshCount();
        toolSlot6.refreshCount();
        toolSlot7.refreshCount();

    }

    public void setToolsTouchable(Touchable touchable) {
        // Only slot 0 is checked because initTools assigns all eight together; before that, the
        // call does nothing.
        if (toolSlot0 != null) {
            toolSlot0.a(touchable);
            toolSlot1.a(touchable);
            toolSlot2.a(touchable);
            toolSlot3.a(touchable);
            toolSlot4.a(touchable);
            toolSlot5.a(touchable);
            toolSlot6.a(touchable);
            toolSlot7.a(touchable);
        }
    }

    private void initLayout() {
    }

    private Image qianYou, qianZuo, zhongYou, zhongZuo, houYou, houZuo;

    /**
     * Fetches six named pieces in three front-to-back pairs. The "you" pieces get a(e_2.a, 0f, 20)
     * and the "zuo" pieces get a(0, 0), each followed by b().
     */
    private void initCardTweens() {
        houYou = stage.a("hou-you").a(com.badlogic.gdx.e_2.a, 0f, 20).b();
        houZuo = stage.a("hou-zuo").a(0, 0).b();
        zhongYou = stage.a("zhong-you").a(com.badlogic.gdx.e_2.a, 0f, 20).b();
        zhongZuo = stage.a("zhong-zuo").a(0, 0).b();
        qianYou = stage.a("qian-you").a(com.badlogic.gdx.e_2.a, 0f, 20).b();
        qianZuo = stage.a("qian-zuo").a(0, 0).b();

        // In each sequence the "you" piece moves +900 in x and the "zuo" piece moves -900, so each
        // pair splits apart. The third argument grows from 1.5 for the front pair to 2.1 for the
        // middle pair to 3 for the back pair, which staggers the layers.
        qianYou.a(Actions.a(Actions.b(0.3f),
                Actions.b(900, 0, 1.5f,
                        Interpolation.f), Actions.a()));
        qianZuo.a(Actions.a(Actions.b(0.3f),
                Actions.b(-900, 0, 1.5f,
                        Interpolation.f), Actions.a()));
        zhongYou.a(Actions.a(Actions.b(0.3f),
                Actions.b(0f), Actions.b(
                        900, 0, 2.1f,
                        Interpolation.f), Actions.a()));
        zhongZuo.a(Actions.a(Actions.b(0.3f),
                Actions.b(0f), Actions.b(
                        -900, 0, 2.1f,
                        Interpolation.f), Actions.a()));
        houYou.a(Actions.a(Actions.b(0.3f),
                Actions.b(0.3f), Actions.b(
                        900, 0, 3f,
                        Interpolation.k), Actions.a()));
        houZuo.a(Actions.a(Actions.b(0.3f),
                Actions.b(0.3f), Actions.b(
                        -900, 0, 3f,
                        Interpolation.k), Actions.a()));
    }

    public void addListenerByName(Listener listener, String name) {
        stage.a(listener, name);
    }

    @Override
    public void show() {
        super.show();

        // The multiplexer holds only the stage, so every input event goes to the stage and its
        // dialogs.
        InputMultiplexer m = new InputMultiplexer();
        m.a(stage);
        Gdx.d.a(m);
        Gdx.d.a(true);

        GameApp.instance.n();

        IntegrityChecker.verifyIntegrity();
        GameApp.instance.t();
    }

    /**
     * Hands the current level to the pause dialog before showing it, then calls
     * stage.pause(false); run2 uses pause(true) for the out-of-stock case instead.
     */
    public void pauseGame() {
        PauseDialog.instance.setLevel(level);
        PauseDialog.instance.G();
        PauseDialog.instance.showPopup();
        stage.pause(false);
    }

    /**
     * The body calls the stage's gameOver(); callers get that behaviour whatever this method's
     * name suggests.
     */
    public void pauseStage() {
        stage.gameOver();
    }

    /**
     * The body revives the ball through stage.reviveBall().
     */
    public void resumeStage() {
        stage.reviveBall();
    }

    /**
     * The body calls stage.resume(); the back-key toggle and reset both rely on it to leave the
     * paused state.
     */
    public void clearStage() {
        stage.resume();
    }

    /**
     * Builds a fresh screen for the same world and level instead of resetting this one; hiding
     * this screen then releases its path texture.
     */
    public void restartLevel() {
        GameApp.instance.a(new LevelScreen(level.c(), level.k()));
    }

    public void nextLevel() {
        // Checks for level k() + 1 in the same world, and falls back to LevelSelectScreen.instance
        // when there is none. When a next level exists, this screen's level field is overwritten
        // before the new screen is built.
        if (!LevelManager.getInstance().hasLevel(level.c(), level.k() + 1)) {
            // No next level
            GameApp.instance.a(LevelSelectScreen.instance);
        } else {
            level = LevelManager.getInstance().getNextLevel(level.c(),
                    level.k());
            GameApp.instance.a(new LevelScreen(level.c(),
                    level.k()));
        }
    }

    @Override
    public void hide() {
        // The path texture is disposed on every hide, so showing this screen again after that
        // would draw a released texture.
        super.hide();
        // Each level start builds a new screen with its own path texture; this one is not shown again.
        pathBg.k().d();
    }

    @Override
    public void resize(int width, int height) {
        stage.h().a(width, height, true);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        Batch batch = stage.g();

        // Saves the batch colour and sets it to (1, 1, 1, 1) so that neither background is tinted.
        // The saved colour is restored afterwards for the stage's own drawing.
        Color oldColor = batch.c();
        batch.a(1, 1, 1, 1f);
        batch.a();
        batch.a(worldBg, 0, 0, stage.i(),
                stage.j());

        // Drawn second over the same full stage area, so the path image lies on top of the world
        // background.
        batch.a(pathBg, 0, 0, stage.i(),
                stage.j());

        batch.b();

        batch.a(oldColor);

        stage.a();
        stage.b();
    }

    @Override
    public void run2(com.badlogic.gdx.ads.Named actor) {
        if (actor == pauseButton) {
            AudioManager.getInstance().pauseSounds();
            pauseGame();
        }
        // Tools respond only while stage.playable is true; a tap at any other time is ignored, and
        // nothing is spent.
        if (actor instanceof ToolItemActor && stage.playable) {
            ToolItemActor tia = (ToolItemActor) actor;
            // A missing preference counts as 0, so a tool the player has never bought goes
            // straight to the out-of-stock branch.
            int count = prefs.b("tools_"
                    + tia.item.id, 0);
            // With nothing left, the tap pauses the stage with pause(true) and calls
            // toolBar.refresh(false) instead of using a tool.
            if (count <= 0) {
                stage.pause(true);
                toolBar.refresh(false);
            } else {
                boolean activate = false;
                if ("meteorite".equals(tia.item.id)) {
                    stage.spawnRandomItems();
                    AudioManager.getInstance().playSound(Effect.yunshi);
                    activate = true;
                }
                // Each cannon tool fires only when stage.cannon.g() is true, and its target is a
                // fixed slot position rather than the tapped actor. For example, bomb aims at slot
                // 1, lightning at slot 2, rainbowball at slot 3 and arrow at slot 4, so changing
                // the order of getTools would break these pairings.
                if ("lightning".equals(tia.item.id)
                        && stage.cannon.g()) {
                    stage.cannon.a(
                            toolSlot2.c(1), toolSlot2.d(
                                    1),
                            ShellType.LASER);
                    AudioManager.getInstance().playSound(Effect.prop);
                    activate = true;
                }
                if ("rainbowball".equals(tia.item.id)
                        && stage.cannon.g()) {
                    stage.cannon.a(
                            toolSlot3.c(1), toolSlot3.d(
                                    1),
                            ShellType.CAIQIU);
                    AudioManager.getInstance().playSound(Effect.prop);
                    activate = true;
                }
                if ("bomb".equals(tia.item.id)
                        && stage.cannon.g()) {
                    stage.cannon.a(
                            toolSlot1.c(1), toolSlot1.d(
                                    1),
                            ShellType.BOOM);
                    AudioManager.getInstance().playSound(Effect.prop);
                    activate = true;
                }
                if ("arrow".equals(tia.item.id) && stage.cannon.g()) {
                    stage.cannon.a(
                            toolSlot4.c(1), toolSlot4.d(
                                    1),
                            ShellType.ARROW);
                    AudioManager.getInstance().playSound(Effect.prop);
                    activate = true;
                }
                // Each timed effect starts only when the matching stage check is false, so a tap
                // while the effect is running spends nothing.
                if ("back".equals(tia.item.id) && !stage.isFastActive()) {
                    stage.activateFast();
                   AudioManager.getInstance().playSound(Effect.back);
                    activate = true;
                }
                if ("slow".equals(tia.item.id) && !stage.isFreezeActive()) {
                    stage.activateFreeze();
                    AudioManager.getInstance().playSound(Effect.slow);
                    activate = true;
                }
                if ("stop".equals(tia.item.id) && !stage.isSlowActive()) {
                    stage.activateSlow();
                   AudioManager.getInstance().playSound(Effect.slow);
                    activate = true;
                }
                // The count is re-read and decremented only when an effect actually fired, then
                // a() is called on the preferences, and the slot counts are refreshed.
                if (activate) {
                    GameApp.instance.a("usetools" + tia.item.id);
                    prefs.a("tools_" + tia.item.id,
                            prefs.b("tools_"
                                    + tia.item.id, 0) - 1)
                            .a();
                    clearTools();
                }
            }
        }
    }

    /**
     * Called by the toolbar's listener: it refreshes the counts, resumes the stage, and when
     * GameApp.instance.i() is true moves the three dialogs to b(0, 0).
     */
    public void reset() {
        clearTools();
        clearStage();
        if (GameApp.instance.i()) {
        	PauseDialog.instance.b(0, 0);
    		WinDialog.instance.b(0, 0);
    		GameOverDialog.instance
    				.b(0, 0);
        }
    }

}
