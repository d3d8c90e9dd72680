/*
 * A textured actor that stores inclusive integer column ranges tagged with a type, and tests
 * chains of points against its on-stage rectangle. isBlockedAt and its alias isBridge ask whether
 * a column falls in any type-2 range; isWalkableAt and its alias isTunnel ask the same for type-1
 * ranges. hasCrossing and printEntrances both rebuild the actor's four stage-space corners,
 * including scale, rotation and parent transforms. They then scan consecutive point pairs for one
 * point inside and the next outside. The corners list is scratch state shared by those two methods
 * and overwritten on every call.
 */
package com.badlogic.gdx.levelui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import guard.runtime.core.CallGuard;

public class PathZone extends Actor {

    /**
     * Each entry is [min, max, type] as built by addRange; types other than 1 and 2 are stored but
     * ignored by both lookups.
     */
    private Array<Array<Integer>> ranges = new Array<>();
    private Array<Vector2> corners = new Array<>();
    private TextureRegion texture;

    public PathZone(String regionName) {
        super();
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        texture = com.badlogic.gdx.assets.AssetCache2.getInstance().getRegion(regionName);
        setSize(texture.getRegionWidth(), texture.getRegionHeight());
        setOrigin(1);
    }

    public boolean isBlockedAt(int column) {
        boolean blocked = false;
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);

        for (int i = 0; i < ranges.size; i++) {
            // get(2) returns an Integer that unboxes in the comparison, so the type is matched by
            // value.
            Array<Integer> range = ranges.get(i);

            // check for type == 2
            if (range.get(2) == 2) {
                int min = range.get(0);
                int max = range.get(1);

                // Inclusive on both ends: after addRange(3, 5, 2), columns 3, 4 and 5 are blocked
                // and 6 is not. The scan stops at the first match.
                if (column >= min && column <= max) {
                    blocked = true;
                    break;
                }
            }
        }

        return blocked;
    }

    public boolean isBridge(int column) {
        return isBlockedAt(column);
    }

    public boolean isTunnel(int column) {
        return isWalkableAt(column);
    }

    public boolean isWalkableAt(int column) {
        boolean walkable = false;
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);

        for (int i = 0; i < ranges.size; i++) {
            Array<Integer> range = ranges.get(i);

            // check for type == 1
            if (range.get(2) == 1) {
                int min = range.get(0);
                int max = range.get(1);

                // Type-1 ranges follow the same inclusive rule, and a column may lie in both a
                // type-1 and a type-2 range.
                if (column >= min && column <= max) {
                    walkable = true;
                    break;
                }
            }
        }

        return walkable;
    }

    public void addRange(int min, int max, int type) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        Array<Integer> range = new Array<>();
        range.add(min);
        range.add(max);
        range.add(type);
        // Every added range is also echoed to standard output.
        System.out.println(min + "," + max + "," + type);
        ranges.add(range);
    }

    /**
     * Each point is an Array with x at index 0 and y at index 1, in stage coordinates. Fewer than
     * two points returns false. For a zone covering 40..60 on both axes, the points (0,0) and
     * (50,50) give true.
     */
    public boolean hasCrossing(Array<Array<Float>> points) {
        boolean crossing = false;
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);

        // Corners go bottom-left, top-left, top-right, bottom-right, so they trace the rectangle
        // in order as a polygon.
        corners.clear();
        corners.add(localToStageCoordinates(new Vector2(0, 0)));
        corners.add(localToStageCoordinates(new Vector2(0, getHeight())));
        corners.add(localToStageCoordinates(new Vector2(getWidth(), getHeight())));
        corners.add(localToStageCoordinates(new Vector2(getWidth(), 0)));

        // check for crossing
        for (int i = 0; i < points.size - 1; i++) {
            Array<Float> a = points.get(i);
            Array<Float> b = points.get(i+1);

            // Only the endpoints are tested, so a segment that passes right through the zone with
            // both ends outside does not count.
            if (!com.badlogic.gdx.u.GeometryUtils.isPointInPolygon(new Vector2(a.get(0), a.get(1)), corners)) {
                if (com.badlogic.gdx.u.GeometryUtils.isPointInPolygon(new Vector2(b.get(0), b.get(1)), corners)) {
                    crossing = true;
                    break;
                }
            }
            if (com.badlogic.gdx.u.GeometryUtils.isPointInPolygon(new Vector2(a.get(0), a.get(1)), corners)) {
                if (!com.badlogic.gdx.u.GeometryUtils.isPointInPolygon(new Vector2(b.get(0), b.get(1)), corners)) {
                    crossing = true;
                    break;
                }
            }
        }

        return crossing;
    }

    /**
     * Prints i + 1, the index of the inside point, for every outside-to-inside pair, and "chukou:"
     * with i, the last inside index, for every inside-to-outside pair. Unlike hasCrossing, it does
     * not stop at the first pair.
     */
    public void printEntrances(Array<Array<Float>> points) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);

        corners.clear();
        corners.add(localToStageCoordinates(new Vector2(0, 0)));
        corners.add(localToStageCoordinates(new Vector2(0, getHeight())));
        corners.add(localToStageCoordinates(new Vector2(getWidth(), getHeight())));
        corners.add(localToStageCoordinates(new Vector2(getWidth(), 0)));

        // check for crossing
        for (int i = 0; i < points.size - 1; i++) {
            Array<Float> a = points.get(i);
            Array<Float> b = points.get(i+1);

            if (!com.badlogic.gdx.u.GeometryUtils.isPointInPolygon(new Vector2(a.get(0), a.get(1)), corners)) {
                if (com.badlogic.gdx.u.GeometryUtils.isPointInPolygon(new Vector2(b.get(0), b.get(1)), corners)) {
                    System.out.println("" + (i + 1));
                }
            }
            if (com.badlogic.gdx.u.GeometryUtils.isPointInPolygon(new Vector2(a.get(0), a.get(1)), corners)) {
                if (!com.badlogic.gdx.u.GeometryUtils.isPointInPolygon(new Vector2(b.get(0), b.get(1)), corners)) {
                    System.out.println("chukou:" + i);
                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        CallGuard.touch(CallGuard.isArmed() ? 1 : 0);
        super.draw(batch, parentAlpha);
        
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        // The texture is stretched to the actor's current size, so setSize changes how it is
        // drawn.
        batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
