/*
 * Draws up to two copies of a hole image, chosen by "worldhole" plus the type number. One copy is
 * centred on a source point and one on a target point, each with its own rotation and its own
 * particle effect. An end is drawn only after its setter has stored a point. On its first call,
 * each setter creates that end's effect from "particles/dongkou-lizi"; later calls only move the
 * point. The effects are moved to their points and advanced by the frame delta inside draw, so
 * they progress only while the actor is drawn.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import guard.runtime.core.CallGuard;

public class WormholeActor extends Actor {

    com.badlogic.gdx.assets.AssetCache2 assets = com.badlogic.gdx.assets.AssetCache2.getInstance();
    /**
     * -1 marks an unset point. The draw test uses OR, so (-1, 5) is drawn but a point at exactly
     * (-1, -1) looks unset.
     */
    float sourceX = -1, sourceY = -1, sourceRotation = 0;
    float targetX = -1, targetY = -1, targetRotation = 0;
    TextureRegion holeRegion;

    com.badlogic.gdx.assets.ParticleEffectAsset sourceParticles, targetParticles;

    public WormholeActor(int type) {
        super();
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);

        holeRegion = assets.getRegion("worldhole" + type);
        setSize(holeRegion.getRegionWidth(), holeRegion.getRegionHeight());
        setOrigin(1);
    }

    public void setSourcePosition(float x, float y, float rotation) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        sourceX = x;
        sourceY = y;
        sourceRotation = rotation;

        // The null check means the effect is loaded and has a() called only once per end.
        if (sourceParticles == null) {
            sourceParticles = new com.badlogic.gdx.assets.ParticleEffectAsset();
            sourceParticles.a(com.badlogic.gdx.assets.AssetCache2.getFileHandle("particles/dongkou-lizi"), new com.badlogic.gdx.files.FileHandle("particles/"));
            sourceParticles.a();
        }
    }

    public void setTargetPosition(float x, float y, float rotation) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        targetX = x;
        targetY = y;
        targetRotation = rotation;

        if (targetParticles == null) {
            targetParticles = new com.badlogic.gdx.assets.ParticleEffectAsset();
            targetParticles.a(com.badlogic.gdx.assets.AssetCache2.getFileHandle("particles/dongkou-lizi"), new com.badlogic.gdx.files.FileHandle("particles/"));
            targetParticles.a();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        super.draw(batch, parentAlpha);

        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);

        if (sourceX != -1 || sourceY != -1) {
            // Positions are absolute, not offset by getX/getY, and the scale is fixed at 1. The
            // centred origin from setOrigin(1) makes the hole rotate about its own centre.
            batch.draw(holeRegion, (sourceX - (getWidth() / 2)), (sourceY - (getHeight() / 2)), getOriginX(), getOriginY(), getWidth(), getHeight(), 1, 1, sourceRotation);

            if (sourceParticles != null) {
                sourceParticles.a(sourceX, sourceY);
                // The effect is moved to the point before it is drawn with this frame's delta
                // time.
                sourceParticles.a(batch, Gdx.graphics.getDeltaTime());
            }
        }

        if (targetX != -1 || targetY != -1) {
            batch.draw(holeRegion, (targetX - (getWidth() / 2)), (targetY - (getHeight() / 2)), getOriginX(), getOriginY(), getWidth(), getHeight(), 1, 1, targetRotation);

            if (targetParticles != null) {
                targetParticles.a(targetX, targetY);
                targetParticles.a(batch, Gdx.graphics.getDeltaTime());
            }
        }
    }
}
