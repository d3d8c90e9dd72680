/*
 * Plays an explosion as a scene2d Actor: a frame animation together with a particle effect. The
 * frames are rows 0, 1 and 2 of 294x290 cells from baopo-texiao, at 0.06 per frame; the particles
 * load from particles/baopao-lizi. On each draw call, the particles are moved to r(), s() and
 * drawn. The frame is drawn only while finished is false. After the frames end, life counts down.
 * When the particles complete or life reaches zero, draw calls i() and disposes the particles.
 */
package com.badlogic.gdx.d.effect;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.assets.ParticleEffectAsset;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

@SuppressWarnings("serial")
public class ExplosionEffect extends Actor {
	// animation
	float elapsed = 0;
	private TextureRegion[] frames;
	private Animation<TextureRegion> animation;
	ParticleEffectAsset particles;
	boolean finished = true;

	float offsetX = 0;

	float offsetY = 0;
	private float life = 1;

	public ExplosionEffect() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		TextureRegion[][] twoD = AssetCache2.getInstance().getRegion(
				"baopo-texiao").split(294, 290);
		// Rows 0, 1 and 2 are joined in that order into one sequence, so the sheet needs at least
		// three rows.
		frames = com.badlogic.gdx.u.ArrayUtils
				.concat(twoD[0], twoD[1]);
		frames = com.badlogic.gdx.u.ArrayUtils.concat(frames, twoD[2]);
		animation = new Animation<TextureRegion>(0.06f, frames);
		// Half of the first frame's size, used to shift each frame by half its size from r(), s().
		offsetX = frames[0].n() / 2;
		offsetY = frames[0].o() / 2;

		particles = new ParticleEffectAsset();
		particles.load(AssetCache2.getFileHandle("particles/baopao-lizi"),
			new FileHandle("particles/"));

		// Resets the particles once, before the first draw.
		particles.reset();

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		super.draw(batch, parentAlpha);
		Color color = E();
		batch.setColor(color.I, color.J, color.K, color.L * parentAlpha);
		elapsed += Gdx.b.e();
		// finished holds the previous call's result and starts as true, so the first draw skips
		// the frame; later calls draw it until animation.c reports the end.
		if (!finished) {
			TextureRegion frame = animation.a(elapsed);
			batch.draw(frame, r() - offsetX, s() - offsetY,
					frame.n(), frame.o());
		}
		particles.setPosition(r(), s());
		particles.draw(batch, Gdx.b.e());
		finished = animation.c(elapsed);
		if (finished) {
			// life gives the particles at most one unit of Gdx.b.e() time after the frames end; at
			// 0.016 per call, that is about 63 calls.
			life -= Gdx.b.e();
			if (particles.isComplete() || life <= 0) {
				this.i();
				particles.dispose();

			}
		}
	}

}
