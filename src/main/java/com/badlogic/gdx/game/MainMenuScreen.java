/*
 * Builds the title screen. It reads sound and music settings from preferences, loads the audio,
 * starts the background music and lays out the title, start, sound, music and icon-row widgets on
 * one stage. The constructor also runs two preference-driven steps: a first-run grant of one
 * meteorite tool, and a counter that decides when stage.b is called with "Home". Clicks arrive in
 * a(Named): start builds a new LevelSelectScreen, while the sound and music buttons toggle
 * AudioManager and swap their icons. a() resyncs those icons each time it runs.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.e_2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.assets.AudioManager;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.ads.NamedButton;
import com.badlogic.gdx.utils.Align;
import protect.runtime.guard.CallGuard;

public class MainMenuScreen extends com.badlogic.gdx.ads.BlankScreen implements com.badlogic.gdx.o.b_2 {
    /**
     * Set at the end of the constructor. LevelSelectScreen hands this instance to q_2.b_4.a to
     * come back here, and that works because LevelSelectScreen is only built after a
     * MainMenuScreen exists.
     */
    public static MainMenuScreen instance;

    AssetCache2 atlas = AssetCache2.getInstance();

    Preferences gameData = q_2.b_4.g();

    com.badlogic.gdx.t.b_2 stage;

    /**
     * The four icons are loaded once in the constructor and swapped onto the existing sound and
     * music buttons instead of building new buttons.
     */
    TextureRegion soundOnIcon;

    TextureRegion soundOffIcon;

    TextureRegion musicOnIcon;

    TextureRegion musicOffIcon;

    NamedButton startButton;

    NamedButton soundButton;

    NamedButton musicButton;

    com.badlogic.gdx.ads.IconAdRow mainWidget;

    public MainMenuScreen() {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        com.badlogic.gdx.level.LevelManager.getInstance().c();
        // Both settings default to on when their keys are absent, and they are applied before any
        // audio is loaded or played.
        AudioManager.getInstance().setSoundEnabled(gameData.getBoolean("SoundOn", true));
        AudioManager.getInstance().setMusicEnabled(gameData.getBoolean("MusicOn", true));
        preloadSounds();
        stage = new com.badlogic.gdx.t.b_2();
        stage.a(true, null, new com.badlogic.gdx.f.a_2() {
            {
                CallGuard.mark(CallGuard.check() ? 1 : 0);
            }

            @Override
            public void a() {
                CallGuard.mark(CallGuard.check() ? 1 : 0);
                q_2.b_4.m();
            }
        });
        // Called after preloadSounds has loaded the bg track.
        AudioManager.getInstance().playMusic(com.badlogic.gdx.j.a_2.a_3.bg);

        soundOnIcon = atlas.getRegion("soundon");
        soundOffIcon = atlas.getRegion("soundoff");
        musicOnIcon = atlas.getRegion("musicon");
        musicOffIcon = atlas.getRegion("musicoff");

        Image bg = com.badlogic.gdx.u.WidgetFactory.createImage("mainbg");
        bg.setPosition(e_2.a / 2, e_2.b_4 / 2, Align.center);
        stage.addActor(bg);

        Image logo = new Image(atlas.getRegion("maintitle"));
        logo.setPosition(e_2.a / 2, stage.getHeight(), Align.top);
        stage.addActor(logo);

        startButton = new NamedButton(atlas.getRegion("playbtn"), "start", com.badlogic.gdx.j.a_2.b_2.button);
        startButton.a(this);
        startButton.setPosition((stage.getWidth() - startButton.getWidth()) / 2, 180);
        stage.addActor(startButton);

        // The "more" button is added only when PlatformUtil.isIOS() is false.
        if (!com.badlogic.gdx.u.PlatformUtil.isIOS()) {
            com.badlogic.gdx.d.f.a();
            NamedButton moreGameBtn = new NamedButton("images/more-XC.png", "more", com.badlogic.gdx.j.a_2.b_2.button);
            moreGameBtn.a(this);
            moreGameBtn.setPosition(0, stage.getHeight(), Align.topLeft);
            stage.addActor(moreGameBtn);
        }
        // When q_2.b_4.i() is true, the start button drops 40, from y 180 to 140.
        if (q_2.b_4.i()) {
            startButton.moveBy(0, -40);
        }

        // Enabled sound shows soundOffIcon, so each icon shows the state a click switches to; a()
        // and a(Named) keep the same pairing.
        if (AudioManager.getInstance().isSoundEnabled()) {
            soundButton = new NamedButton(soundOffIcon, "btnSound", com.badlogic.gdx.j.a_2.b_2.button);
        } else {
            soundButton = new NamedButton(soundOnIcon, "btnSound", com.badlogic.gdx.j.a_2.b_2.button);
        }
        soundButton.a(this);
        soundButton.setPosition(1180, 630);
        stage.addActor(soundButton);

        if (AudioManager.getInstance().isMusicEnabled()) {
            musicButton = new NamedButton(musicOffIcon, "btnMusic", com.badlogic.gdx.j.a_2.b_2.button);
        } else {
            musicButton = new NamedButton(musicOnIcon, "btnMusic", com.badlogic.gdx.j.a_2.b_2.button);
        }
        musicButton.a(this);
        musicButton.setPosition(1080, 630);
        stage.addActor(musicButton);

        mainWidget = new com.badlogic.gdx.ads.IconAdRow(1, "main", 40);
        mainWidget.setPosition(1140, 100);
        stage.addActor(mainWidget);

        // One-time grant: on the first construction the meteorite tool count is set (not added) to
        // 1 and the flag is stored, each with a flush. Later constructions skip this block, even
        // after a restart.
        if (!gameData.getBoolean("giveToolsMeteorite", false)) {
            gameData.putInteger("tools_meteorite", 1).flush();
            gameData.putBoolean("giveToolsMeteorite", true).flush();
        }
        // Counts constructions in "adCount" only when q_2.b_4.i() is false and AdLoader.a() is
        // true. The check comes before the increment, so the first such construction (count 0)
        // skips stage.b, and the second (count 1) and later ones call it. The new count is flushed
        // each time.
        if (!q_2.b_4.i() && com.badlogic.gdx.e.AdLoader.a()) {
            Gdx.app.log("fullAd", "adCount:" + gameData.getInteger("adCount", 0));
            if (gameData.getInteger("adCount", 0) >= 1) {
                stage.b(new com.badlogic.gdx.f.a_2() {
                    {
                        CallGuard.mark(CallGuard.check() ? 1 : 0);
                    }

                    @Override
                    public void a() {
                        CallGuard.mark(CallGuard.check() ? 1 : 0);
                        dismissMainWidget();
                        q_2.b_4.m();
                    }
                }, "Home");
            }
            gameData.putInteger("adCount", gameData.getInteger("adCount", 0) + 1).flush();
        }

        instance = this;
    }

    /**
     * Loads the bg track and a fixed list of sound effects in one loadSounds call; the constructor
     * runs it before playMusic.
     */
    private void preloadSounds() {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        AudioManager.getInstance().loadMusic(new String[] { com.badlogic.gdx.j.a_2.a_3.bg });

        AudioManager.getInstance().loadSounds(com.badlogic.gdx.j.a_2.b_2.arrow, com.badlogic.gdx.j.a_2.b_2.back, com.badlogic.gdx.j.a_2.b_2.bomb,
                com.badlogic.gdx.j.a_2.b_2.button, com.badlogic.gdx.j.a_2.b_2.caiqiu,
                com.badlogic.gdx.j.a_2.b_2.change, com.badlogic.gdx.j.a_2.b_2.combo1,
                com.badlogic.gdx.j.a_2.b_2.combo2, com.badlogic.gdx.j.a_2.b_2.combo3,
                com.badlogic.gdx.j.a_2.b_2.combo4, com.badlogic.gdx.j.a_2.b_2.combo5,
                com.badlogic.gdx.j.a_2.b_2.dooropening

                , com.badlogic.gdx.j.a_2.b_2.gameover,

                com.badlogic.gdx.j.a_2.b_2.gamepass

                , com.badlogic.gdx.j.a_2.b_2.lighting,

                com.badlogic.gdx.j.a_2.b_2.rolling,

                com.badlogic.gdx.j.a_2.b_2.star,

                com.badlogic.gdx.j.a_2.b_2.stoneclose,

                com.badlogic.gdx.j.a_2.b_2.path,

                com.badlogic.gdx.j.a_2.b_2.prop,

                com.badlogic.gdx.j.a_2.b_2.rewardcoin,

                com.badlogic.gdx.j.a_2.b_2.shoot,

                com.badlogic.gdx.j.a_2.b_2.slow,

                com.badlogic.gdx.j.a_2.b_2.yunshi

        );

    }

    private void dismissMainWidget() {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        if (mainWidget != null) {
            mainWidget.a();
        }
    }

    /**
     * Routes input to the stage and catches Android Back. When stage.M() is false, it dismisses
     * the icon row and calls q_2.b_4.m(). It then resets both audio icons from AudioManager, so
     * they match its current state every time.
     */
    @Override
    public void a() {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        super.a();
        InputMultiplexer stageInputProcessor = new InputMultiplexer();
        stageInputProcessor.addProcessor(stage);
        Gdx.input.setInputProcessor(stageInputProcessor);
        Gdx.input.setCatchBackKey(true);
        com.badlogic.gdx.d.f.a();
        q_2.b_4.p();
        if (!stage.M()) {
            dismissMainWidget();
            q_2.b_4.m();
        }
        if (AudioManager.getInstance().isSoundEnabled()) {
            soundButton.a(soundOffIcon);
        } else {
            soundButton.a(soundOnIcon);
        }
        if (AudioManager.getInstance().isMusicEnabled()) {
            musicButton.a(musicOffIcon);
        } else {
            musicButton.a(musicOnIcon);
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
        stage.act();
        stage.draw();
    }

    @Override
    public void a(com.badlogic.gdx.ads.Named actor) {
        CallGuard.mark(CallGuard.check() ? 1 : 0);
        // These are separate ifs rather than else-if, although any button matches at most one.
        // Start builds a new LevelSelectScreen each time, which reruns its whole constructor and
        // replaces LevelSelectScreen.instance.
        if ("start".equals(actor.b())) {
            q_2.b_4.a(new LevelSelectScreen());
        }
        if ("more".equals(actor.b())) {
            q_2.b_4.r();
        }
        // Sound and music buttons are matched by identity, not by name. Each click flips the
        // AudioManager flag and swaps the icon; for example, enabled sound becomes disabled and
        // shows soundOnIcon.
        if (actor == soundButton) {
            if (AudioManager.getInstance().isSoundEnabled()) {
                AudioManager.getInstance().setSoundEnabled(false);
                soundButton.a(soundOnIcon);
            } else {
                AudioManager.getInstance().setSoundEnabled(true);
                soundButton.a(soundOffIcon);
            }
        }
        if (actor == musicButton) {
            if (AudioManager.getInstance().isMusicEnabled()) {
                AudioManager.getInstance().setMusicEnabled(false);
                musicButton.a(musicOnIcon);
            } else {
                AudioManager.getInstance().setMusicEnabled(true);
                musicButton.a(musicOffIcon);
            }
        }
    }

}
