/*
 * Takes a chest from idle to opened: the constructor builds a looping frame animation, starts an
 * idle particle effect and attaches a repeating two-step action, while a() plays the glow,
 * particles and sound and, once the glow's sequence ends, e() grants a reward. b_6 marks the chest
 * as opened or timed out and c marks it finished, either when the countdown in act runs out before
 * a() or when a reward's coin animation completes. Rewards raise both the stored "coins"
 * preference and GameScreen.openBoxCoins.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.q_2;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

// 宝箱: 上下晃动, 打开后随机给予金币奖励.
public class TreasureChest extends Group {
    /**
     * Checked in act, so the timeout fires at most once and never after a() has set it.
     */
    private boolean b_6;
    private boolean c;
    /**
     * Countdown from 10, lowered by every act delta.
     */
    private float g_4;
    private Preferences f;
    private com.badlogic.gdx.widgets.FrameAnimation a;
    private com.badlogic.gdx.widgets.ParticleActor d, e;

    public TreasureChest () {
        b_6 = false;
        c = false;
        f = q_2.b_4.g();
        g_4 = 10;

        a = new com.badlogic.gdx.widgets.FrameAnimation("baoxiang-xuliezhen", 0.06f, 120, 120);
        a.a(com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP);
        c(a);
        d(a.t(), a.u());
        e(1);

        com.badlogic.gdx.assets.ParticleEffectAsset idleParticlesAsset = new com.badlogic.gdx.assets.ParticleEffectAsset();
        idleParticlesAsset.a(com.badlogic.gdx.assets.AssetCache2.getFileHandle("particles/baoxiang1-lizi"), new com.badlogic.gdx.files.FileHandle("particles/"));

        // Effect d is added and started at once; effect e is only built here and is added later
        // from a().
        d = new com.badlogic.gdx.widgets.ParticleActor(idleParticlesAsset.c().c());
        d.a(t() / 2, u() / 2, 1);
        c(d);

        d.a();

        com.badlogic.gdx.assets.ParticleEffectAsset openParticlesAsset = new com.badlogic.gdx.assets.ParticleEffectAsset();
        openParticlesAsset.a(com.badlogic.gdx.assets.AssetCache2.getFileHandle("particles/baoxiangkai-lizi"), new com.badlogic.gdx.files.FileHandle("particles/"));

        e = new com.badlogic.gdx.widgets.ParticleActor(openParticlesAsset.c().c());
        e.a(t() / 2, u() / 2, 1);

        // 让宝箱慢慢晃动.
        a(Actions.a(
            Actions.b(
                Actions.a(
                    Actions.b(0f, 10f, 0.5f),
                    Actions.b(0f, -10f, 0.5f)
                )
            )
        ));
    }

    @Override
    public void a (float delta) {
        super.a(delta);

        g_4 -= delta;
        // Timing out sets both flags and calls i() without granting any reward.
        if (g_4 <= 0 && !b_6) {
            b_6 = true;
            c = true;
            i();
        }
    }

    public void a () {
        b_6 = true;

        // 让宝箱停止抖动.
        j();

        final com.badlogic.gdx.scenes.scene2d.ui.Image glow = com.badlogic.gdx.u.WidgetFactory.createImage("baoxiang-guang");
        glow.a(t() / 2, u() / 2, 1);
        c(glow);
        glow.h(0.4f);

        // The glow's sequence ends in a Runnable that calls glow.i(), picks the reward through e()
        // and hands animation a one more action, so the reward comes only after the glow's earlier
        // steps have run.
        glow.a(
            Actions.a(
                Actions.c(2f, 1f, 0.3f, com.badlogic.gdx.math.Interpolation.s),
                Actions.d(0f, 0.3f),
                Actions.a(new Runnable() {
                    @Override
                    public void run() {
                        glow.i();
                        e();
                        a.a(Actions.d(0f, 0.2f));
                    }
                })
            )
        );

        // 粒子效果
        d.i();

        // The chest's own action holds 0.2f and a Runnable that adds and starts effect e, then
        // gives e an action with 0.7f.
        a(Actions.a(
            0.2f,
            Actions.a(new Runnable() {
                @Override
                public void run() {
                    c(e);
                    e.a();
                    e.a(Actions.a(0.7f, Actions.a()));
                }
            })
        ));

        com.badlogic.gdx.assets.AudioManager.getInstance().playSound(com.badlogic.gdx.j.a_2.b_2.prop);
    }

    public boolean b() {
        return b_6;
    }

    public boolean c() {
        return c;
    }

    // 随机选择一种奖励; 开箱累计金币达到150后只直接奖励金币.
    private void e() {
        // E.g. with openBoxCoins at 160, a roll of 2 still pays 12 coins, not 32.
        int type = com.badlogic.gdx.math.MathUtils.a(0, 2);
		if(com.badlogic.gdx.game.GameScreen.openBoxCoins>=150)
		{
			type=0;
		}
        switch (type) {
            case 0: f(); break;
            case 1: a(2); break;
            case 2: a(4); break;
        }
    }

    // 直接加金币的方式.
    private void f() {
        // The stored "coins" value is read with 0 as default and written back plus 12.
        com.badlogic.gdx.game.GameScreen.openBoxCoins+=12;
        f.a("coins", f.b("coins", 0) + 12).a();

        // 弹出一个金币并上移的效果.
        final com.badlogic.gdx.widgets.FrameAnimation coin = new com.badlogic.gdx.widgets.FrameAnimation("jingbi-donghua", 0.1f, 43, 43);
        coin.a(com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP);
        coin.a(t() / 2, u(), 1);
        c(coin);
        coin.h(0f);

        // c is set and i() called only when the coin's last step runs, so the chest counts as
        // finished after the coin animation.
        coin.a(Actions.a(
            Actions.c(1f, 1f, 0.2f, com.badlogic.gdx.math.Interpolation.k),
            Actions.b(0f, 60f, 1f, com.badlogic.gdx.math.Interpolation.f),
            Actions.a(new Runnable() {
                @Override
                public void run() {
                    c = true;
                    i();
                }
            })
        ));
    }

    // 生成多个金币并向两侧散开.
    private void a(int numCoins) {
        // Counts 2 and 4 pay 21 and 32; any other count spawns coins without adding to either
        // total.
        if (numCoins == 2) {
        	com.badlogic.gdx.game.GameScreen.openBoxCoins+=21;
            f.a("coins", f.b("coins", 0) + 21).a();
        }
        if (numCoins == 4) {
        	com.badlogic.gdx.game.GameScreen.openBoxCoins+=32;
            f.a("coins", f.b("coins", 0) + 32).a();
        }
        for (int i = 0; i < numCoins; i++) {
            final com.badlogic.gdx.widgets.FrameAnimation coin = new com.badlogic.gdx.widgets.FrameAnimation("jingbi-donghua", 0.1f, 43, 43);
            coin.a(com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP);
            coin.a(t() / 2, u(), 1);
            c(coin);
            coin.h(0f);

            // Even indices get +200 and odd ones -200, so coins alternate sides, e.g. four coins
            // go +200, -200, +200, -200.
            int direction = 200;
            if (i % 2 == 1) {
                direction = -200;
            }

            coin.a(Actions.a(
                Actions.b((i < 2) ? 0f : 0.2f),
                Actions.c(1f, 1f, 0.2f, com.badlogic.gdx.math.Interpolation.k),
                com.badlogic.gdx.a.c_2.create(direction + coin.c(1), coin.d(1) - 300f, 6f, 1f),
                Actions.a(new Runnable() {
                    @Override
                    public void run() {
                        c = true;
                        i();
                    }
                })
            ));
        }
    }
}
