/*
 * Runs a ball chain along a curved track built from control points, stored as sampled points
 * indexed from the start. Balls stay sorted by track index, with rear balls first in the list and
 * touching balls 24 indices apart. A shot ball joins the chain in stages: attachBall links it,
 * insertBall places it and checks for a match, collectSameColor and explodeCombo remove runs of
 * three or more, and launchFlyingBall queues gaps to close. After a 0.4F delay, updateFlyingBalls
 * pulls balls back and hands leftover pull-back to updateDelayedShifts through list-index keys. A
 * layout file adds zones that hide balls passing under them.
 */
package com.badlogic.gdx.chain;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.Point;
import com.badlogic.gdx.assets.AssetCache2;
import com.badlogic.gdx.assets.AudioManager;
import com.badlogic.gdx.game.GameScreen;
import com.badlogic.gdx.levelui.IntegrityChecker;
import com.badlogic.gdx.levelui.PathZone;
import com.badlogic.gdx.d.ball.BaseBall;
import com.badlogic.gdx.d.ball.PowerBall;
import com.badlogic.gdx.d.ball.ShellType;
import com.badlogic.gdx.d.ball.SmallBall;
import com.badlogic.gdx.shot.ArrowEffect;
import com.badlogic.gdx.shot.BallEffect;
import com.badlogic.gdx.shot.BombEffect;
import com.badlogic.gdx.shot.LaserBallEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.res.GameRes;
import com.badlogic.gdx.u.GeometryUtils;
import com.badlogic.gdx.u.QuadraticCurve;
import com.badlogic.gdx.u.StringUtils;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ComboBoard {
    private GameScreen gameScreen;

    /**
     * Passed to QuadraticCurve.setup as the segment setting for every curve piece in buildPath.
     */
    private int segments;

    /**
     * Cap on the chain length, used only by addBallIfRoom; the constructor argument replaces the
     * default of 10.
     */
    private int maxBalls = 10;

    /**
     * Number of explosions in the current streak; explodeCombo raises it and endCombo resets it to
     * zero.
     */
    private int comboStreak = 0;
    private int maxCombo = 0;
    /**
     * Number of streaks that reached two; explodeCombo counts each streak once, at the moment it
     * becomes 2.
     */
    private int comboCount = 0;

    /**
     * Track index of the front ball, saved by refillLine; advanceAlongTrack then moves it 24 at a
     * time to score the rest of the track.
     */
    private int lastPosition = 0;

    /**
     * Track index where new balls appear; findBallNear ignores balls below startIndex + 15.
     */
    private int startIndex = 5;

    /**
     * Kept in ascending track-index order, so get(0) is the rear ball and peek() is the front
     * ball.
     */
    private Array<PowerBall> balls;
    /**
     * Balls waiting to be pulled back to a same-coloured ball behind them; only read once checking
     * is true.
     */
    private Array<PowerBall> flyingBalls;
    /**
     * Filled by initReserve and used up by releaseReserve, one ball at a time from its first
     * element.
     */
    private Array<PowerBall> reserveBalls;
    /**
     * Maps a shot ball that is still animating to the chain ball it overlaps; resolveLinks pushes
     * that ball forward and insertBall drops the entry.
     */
    private HashMap<PowerBall, PowerBall> linkedBalls;
    /**
     * Total pull-back given so far to each flying ball; two thirds of it becomes a delayed shift
     * once the ball makes contact.
     */
    private HashMap<PowerBall, Integer> pushAmounts;
    /**
     * Keys are list indices into balls, not track indices; each value is the pull-back still to
     * apply, 3 per updateDelayedShifts call.
     */
    private HashMap<Integer, Integer> delayedShifts;
    /**
     * Each entry holds at least three floats: x and y at get(0) and get(1), and a third value read
     * only by getStartPoint and getEndPoint.
     */
    private Array<Array<Float>> trackPoints;
    /**
     * Only zones whose hasCrossing test passed for this track; isOccupied and both collision
     * checks go through this list.
     */
    private Array<PathZone> obstacles;
    /**
     * Kept with the most recently added shot at index 0, so get(0) always has the smallest track
     * index.
     */
    private Array<SmallBall> shots;

    /**
     * Set only by the delayed action from launchFlyingBall, and cleared when the last flying ball
     * makes contact.
     */
    boolean checking;
    /**
     * Makes the end of the shot run in updateShots happen only once.
     */
    private boolean ended;
    /**
     * Count of balls scored in the current resolution; addScore raises it so each later ball is
     * worth more.
     */
    private int hitsThisTurn;

    /**
     * Builds the track first, because the layout zones below are tested against trackPoints. Every
     * field is reset before maxBalls is replaced by the argument.
     */
    public ComboBoard(GameScreen gameScreen, int maxBalls, Point[] p) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        this.segments = 2;
        this.maxCombo = 0;
        this.comboCount = 0;
        this.maxBalls = 10;
        this.comboStreak = 0;
        this.lastPosition = 0;
        this.startIndex = 5;
        this.balls = new Array<>();
        this.flyingBalls = new Array<>();
        this.linkedBalls = new HashMap<>();
        this.pushAmounts = new HashMap<>();
        this.delayedShifts = new HashMap<>();
        this.trackPoints = new Array<>();
        this.obstacles = new Array<>();
        this.shots = new Array<>();
        this.ended = false;
        this.checking = false;
        this.hitsThisTurn = 0;

        this.gameScreen = gameScreen;
        this.maxBalls = maxBalls;
        // Turns the control points into trackPoints and adds the track length to the static
        // GameScreen.targetScore.
        buildPath(p);
        // Gives every zone already listed the i() call and empties the list before the layout rows
        // are read.
        for (int i = 0; i < obstacles.size; i++) this.obstacles.get(i).i();
        obstacles.clear();

        IntegrityChecker.verifyIntegrity();

        // The file number counts 20 levels per world; world 2, level 3 gives (2 - 1) * 20 + 3 =
        // 23, so "paths/layout23" is read.
        com.badlogic.gdx.files.FileHandle f = AssetCache2.getFileHandle("paths/layout" + ((gameScreen.level.getWorld() - 1) * 20 + gameScreen.level.getLevel()));
        if (f.e()) {
            com.badlogic.gdx.scenes.scene2d.Actor p2 = gameScreen.k().a("stActor");
            // Each row is one zone. The first ';' cell is "name,x,y,value". Each following cell
            // gives three ints for addRange, where a missing third value defaults to 1.
            String[] rows = f.o().replace("\r", "").split("\n");
            for (int y = 0; y < rows.length; y++) {
                String[] cells = rows[y].split(";");
                String[] bits = cells[0].split(",");
                PathZone zone = new PathZone(bits[0]);
                zone.b(StringUtils.parseFloatOr(bits[3], 0F));
                zone.a(StringUtils.parseFloatOr(bits[1], 0F), StringUtils.parseFloatOr(bits[2], 0F), 1);
                gameScreen.k().a(p2, zone);

                for (int x = 1; x < cells.length; x++) {
                    String[] parts = cells[x].split(",");
                    // parts[1] is read without a length check, so each range cell needs at least
                    // two values; a third value that will not parse also falls back to 1.
                    zone.addRange(StringUtils.parseIntOr(parts[0], 0), StringUtils.parseIntOr(parts[1], 0),  parts.length > 2 ? StringUtils.parseIntOr(parts[2], 1) : 1);
                }
                zone.printEntrances(this.trackPoints);
                // Only zones that pass hasCrossing are kept for the bridge and tunnel checks;
                // every other zone gets i() instead.
                if (zone.hasCrossing(this.trackPoints)) {
                    this.obstacles.add(zone);
                } else {
                    zone.i();
                }
            }
        }

    }

    /**
     * A new shot starts at index 0 when none exist; after that, each call moves every shot 16
     * indices forward.
     */
    public void updateShots() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (shots.size == 0) {
            IntegrityChecker.verifyIntegrity();
            SmallBall smallBall = new SmallBall();
            smallBall.placeAt(0, trackPoints);
            shots.add(smallBall);
            gameScreen.addMoveAction(smallBall);
        } else {
            for (int i = shots.size - 1; i >= 0; i--) {
                SmallBall smallBall = this.shots.get(i);
                smallBall.placeAt(smallBall.getIndex() + 16, trackPoints);
            }
            // A new shot is added when the rearmost one reaches exactly 32, which happens every
            // second call (0, 16, 32), so shots stay 32 indices apart and are capped at 8.
            if (shots.get(0).getIndex() == 32 && this.shots.size < 8) {
                SmallBall smallBall = new SmallBall();
                smallBall.placeAt(0, trackPoints);
                shots.insert(0, smallBall);
                gameScreen.addMoveAction(smallBall);
            }
            // The rearmost shot passes the track end last, so once it does, every shot is past the
            // end. The ended flag makes onRollFinished fire only once.
            if (shots.get(0).getIndex() > trackPoints.size && !this.ended) {
                for (int j = 0; j < shots.size; j++) {
                    shots.get(j).i();
                }
                ended = true;
                gameScreen.onRollFinished();
            }
        }
    }

    /**
     * Keeps drawing random list positions until it hits a NOMARL ball, which gets a type from
     * pickRandomType. With an empty chain it returns at once.
     */
    public void randomizeNormal() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        int aa;
        while (this.balls.size > 0){
            // MathUtils.random(n) returns 0 to n inclusive, so this gives -1 to size - 1; -1 is
            // skipped by the range test.
            aa = MathUtils.random(this.balls.size) - 1;
            if (aa >= 0 && aa < this.balls.size) {
                PowerBall powerBall = balls.get(aa);
                if (powerBall.getItem() == ShellType.NOMARL) {
                    powerBall.setItem(ShellType.fromId(pickRandomType()));
                    break;
                }
            }
        }
    }

    /**
     * Draws ids 0 to 6 until it finds one whose ShellType no ball in the chain carries. It returns
     * -1 if the chain is empty, because the loop never runs.
     */
    private int pickRandomType() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        int aa = -1;
        while (this.balls.size > 0){
            aa = MathUtils.random(6);
            boolean exist = true;
            for (int b = 0; b < this.balls.size; b++) {
                if (this.balls.get(b).getItem() == ShellType.fromId(aa)) {
                    exist = false;
                    break;
                }
            }
            if (exist) break;
        }
        return aa;
    }

    /**
     * Counts the balls whose item is anything other than NOMARL.
     */
    public int countSpecialBalls() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        int ss = 0;
        for (int i = 0; i < balls.size; i++)
            if (this.balls.get(i).getItem() != ShellType.NOMARL) ss++;
        return ss;
    }

    /**
     * Joins quadratic curves at the midpoints between control points, so n points make n - 2
     * pieces and fewer than 3 points make none. With P0 to P3, piece 0 runs P0 to mid(P1,P2) with
     * control P1, and piece 1 runs mid(P1,P2) to P3 with control P2.
     */
    private void buildPath(Point[] points) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        this.trackPoints.clear();
        IntegrityChecker.verifyIntegrity();

        for (int i = 0; i < points.length - 2; i++){
            Point start;
            // Only the first piece starts at the first control point itself; later pieces start at
            // the previous piece's end midpoint.
            if (i == 0) {
                start = new Point(points[0].x, points[0].y);
            }else {
                start = new Point((points[i].x + points[i + 1].x) / 2, (points[i].y + points[i + 1].y) / 2);
            }
            Point control = new Point(points[i + 1].x, points[i + 1].y);
            Point end;
            // i <= length - 4 holds for every piece except the last, which ends exactly on the
            // final control point.
            if (i <= points.length - 4) {
                end = new Point((points[i + 1].x + points[i + 2].x) / 2, (points[i + 1].y + points[i + 2].y) / 2);
            }else {
                end = new Point(points[i + 2].x, points[i + 2].y);
            }
            // This is the cross product of start-to-end and start-to-control; it is zero when the
            // three points lie on one line.
            if ((end.x - start.x) * (control.y - start.y) - (end.y - start.y) * (control.x - start.x) == 0) {
                // 三点共线时微调控制点
                control.x++;
                control.y++;
            }

            int steps = QuadraticCurve.setup(start, control, end, this.segments);
            if (steps == 0) System.out.println("steps:" + steps + " " + start + control + end);

            // Sampling starts at j = 1, so sample 0 of each piece is never added; null samples are
            // dropped.
            for (int j = 1; j <= steps; j++) {
                Array<Float> rr = QuadraticCurve.pointAt(j);
                if (rr != null) trackPoints.add(rr);
            }
        }

        // targetScore is static and grows by the track length every time a board is built.
        GameScreen.targetScore += this.trackPoints.size;
    }

    /**
     * The position comes from track point startIndex (5) and the third value from startIndex + 8
     * (13), so the track needs at least 14 points.
     */
    public Array<Float> getStartPoint(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        Array<Float> list = new Array<>();
        list.add(trackPoints.get(startIndex).get(0));
        list.add(trackPoints.get(startIndex).get(1));
        list.add(trackPoints.get(startIndex + 8).get(2));
        return list;
    }

    /**
     * The position comes from six points before the end and the third value from the last point.
     */
    public Array<Float> getEndPoint(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        Array<Float> list = new Array<>();
        list.add(trackPoints.get(trackPoints.size - 6).get(0));
        list.add(trackPoints.get(trackPoints.size - 6).get(1));
        list.add(trackPoints.get(trackPoints.size - 1).get(2));
        return list;
    }

    /**
     * Appends the ball at the end of the list, the front of the chain; callers use this only when
     * the chain is empty, so order is kept.
     */
    private void spawnBall(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        PowerBall b = gameScreen.spawnBall();
        b.placeAt(startIndex, trackPoints);
        this.balls.add(b);
        gameScreen.addMoveAction(b);
    }

    /**
     * Calls i() on every ball, empties the chain, and starts a new chain with a single ball.
     */
    public void reset(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        for (int i = 0; i < this.balls.size; i++){
            this.balls.get(i).i();
        }
        this.balls.clear();
        spawnBall();
    }

    /**
     * Each call pushes the rear group forward by 3. After 8 calls the rear ball moves from 5 to
     * exactly 29 (startIndex + 24), leaving room for one new ball at startIndex. A full chain, or
     * no balls left to spawn, goes to onBallsRolledIn instead.
     */
    public void addBallIfRoom(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (this.balls.size < this.maxBalls && gameScreen.hasBallsLeft()){
            if (this.balls.size == 0){
                spawnBall();
            }
            pushChain(0, 3);
            // The exact equality works because 24 is a multiple of the push of 3.
            if (this.balls.get(0).getIndex() == startIndex + 24){
                PowerBall b = gameScreen.spawnBall();
                this.balls.insert(0, b);
                gameScreen.addMoveAction(b);
                b.placeAt(startIndex, trackPoints);
            }
        }else {
            gameScreen.onBallsRolledIn(1.0F);
        }
    }

    /**
     * Pushes the rear group at 2 per call while its front ball is in the first quarter of the
     * track, otherwise at 1. With 1000 points, that changes at index 250.
     */
    public void refillLine(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (this.balls.size == 0 && gameScreen.hasBallsLeft()) {
            spawnBall();
            return;
        } else if (this.balls.size == 0) {
            return;
        }

        // findGapEnd(0) picks the front ball of the group that contains the rear ball, not the
        // front of the whole chain.
        if (this.balls.get(findGapEnd(0)).getIndex() < this.trackPoints.size / 4){
            pushChain(0, 2);
        }else {
            pushChain(0, 1);
        }

        // Uses >= because the step can change between 2 and 1 and skip past exactly 29.
        if (this.balls.first().getIndex() >= startIndex + 24 && gameScreen.hasBallsLeft()){
            PowerBall b = gameScreen.spawnBall();
            this.balls.insert(0, b);
            b.placeAt(startIndex, trackPoints);
            gameScreen.addMoveAction(b);
        }
        // Saves the front ball's position so advanceAlongTrack can count the remaining track from
        // there.
        this.lastPosition = this.balls.get(balls.size - 1).getIndex();
    }

    /**
     * Walks backward from gaped and returns the first ball whose colour differs. It returns -1 if
     * a gap over 25 or the rear of the chain comes first.
     */
    private int findColorStart(int gaped) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        int color = this.balls.get(gaped).getBallNumber();
        for (int i = gaped - 1; i >= 0; --i) {
            if (this.balls.get(i + 1).getIndex() - this.balls.get(i).getIndex() > 25) {
                return -1;
            }
            if (this.balls.get(i).getBallNumber() != color) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the list index of the front ball in the touching group that starts at pushFrom,
     * where balls touch if they are at most 25 apart. For indices 10, 34, 58, 100 from 0 it
     * returns 2.
     */
    private int findGapEnd(int pushFrom) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        for (int i = pushFrom + 1; i < this.balls.size; i++) {
            if (this.balls.get(i).getIndex() - this.balls.get(i - 1).getIndex() > 25) {
                return i - 1;
            }
        }
        return this.balls.size - 1;
    }

    /**
     * Moves every ball back 2 indices, unless the whole chain is already before the track start.
     */
    public void retreatBalls(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (!isOverflowing()){
            for (int i = 0; i < this.balls.size; i++){
                PowerBall b = this.balls.get(i);
                b.placeAt(b.getIndex() - 2, trackPoints);
            }
        }
    }

    /**
     * The reserve is a new Array holding the chain's current balls.
     */
    public void initReserve(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        reserveBalls = new Array<>(this.balls);
    }

    /**
     * Allowed only after the reserve is used up and while the front ball is in the first half of
     * the track.
     */
    public boolean canRelease(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        return reserveBalls.size == 0 && this.balls.peek().getIndex() < this.trackPoints.size / 2;
    }

    /**
     * Reserve balls enter near the track end at size - 5. Then every ball in the chain moves back
     * 12 indices per call.
     */
    public void releaseReserve(){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (this.reserveBalls.size > 0){
            // With an empty chain, the first reserve ball is placed at once so that peek() below
            // has a ball to read.
            if (this.balls.size == 0){
                PowerBall b = this.reserveBalls.first();
                b.placeAt(this.trackPoints.size - 5, trackPoints);
                gameScreen.addMoveAction(b);
                reserveBalls.removeIndex(0);
                this.balls.add(b);
            }
            // A further reserve ball is added only when the front ball is exactly one spacing (24)
            // behind the entry point.
            if (this.balls.peek().getIndex() == this.trackPoints.size - 5 - 24){
                PowerBall b = this.reserveBalls.first();
                b.placeAt(this.trackPoints.size - 5, trackPoints);
                gameScreen.addMoveAction(b);
                reserveBalls.removeIndex(0);
                this.balls.add(b);
            }
        }
        // Runs even when the reserve is empty, so the chain keeps moving back.
        for (int i = 0; i < this.balls.size; i++){
            PowerBall b = this.balls.get(i);
            b.placeAt(b.getIndex() - 12, trackPoints);
        }
    }

    /**
     * Moves the ball at firstBallIndex and the touching balls behind it by delta. An index past
     * the end is clamped to the front ball; a negative index, an empty chain or an overflowing
     * chain does nothing.
     */
    private void shiftRange(int firstBallIndex, int delta){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (firstBallIndex < 0 || this.balls.size == 0 || isOverflowing()){
            return;
        } else if (firstBallIndex >= this.balls.size){
            firstBallIndex = this.balls.size - 1;
        }
        Array<PowerBall> affected = new Array<>();
        affected.add(this.balls.get(firstBallIndex));
        // Walks toward the rear while neighbours are at most 24 apart; a gap larger than that ends
        // the group.
        while (firstBallIndex > 0 && this.balls.get(firstBallIndex).getIndex() - this.balls.get(firstBallIndex - 1).getIndex() <= 24){
            if (this.balls.get(firstBallIndex).getIndex() - this.balls.get(firstBallIndex - 1).getIndex() < 24) {}
            firstBallIndex--;
            affected.add(this.balls.get(firstBallIndex));
        }
        for (int i = 0; i < affected.size; i++){
            affected.get(i).placeAt(affected.get(i).getIndex() + delta, trackPoints);
        }
    }

    /**
     * Because balls are sorted, a front ball below index 0 means every ball is before the track
     * start.
     */
    public boolean isOverflowing() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        return this.balls.size > 0 && this.balls.get(this.balls.size - 1).getIndex() < 0;
    }

    /**
     * Collects the ball at startBall and each touching ball ahead of it, then moves them all by
     * moveSpeed, which can be negative. For indices 5, 20, 60 pushed by 3 from 0, 20 is first
     * snapped to 29, 60 is left alone, and the group ends at 8 and 32.
     */
    private void pushChain(int startBall, int moveSpeed){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        Array<PowerBall> moved = new Array<>();
        moved.add(this.balls.get(startBall));
        while (startBall < this.balls.size - 1 && this.balls.get(startBall + 1).getIndex() - this.balls.get(startBall).getIndex() <= 24){
            // Overlapping neighbours are reset to exactly 24 ahead before the move, so after a
            // push the group has no spacing under 24.
            if (this.balls.get(startBall + 1).getIndex() - this.balls.get(startBall).getIndex() < 24) {
                this.balls.get(startBall + 1).placeAt(this.balls.get(startBall).getIndex() + 24, trackPoints);
            }
            startBall++;
            moved.add(this.balls.get(startBall));
        }
        for (int i = 0; i < moved.size; i++){
            moved.get(i).placeAt(moved.get(i).getIndex() + moveSpeed, trackPoints);
        }
        // Uses the same size - 27 limit as removeFinished, so lockBalls fires when the front ball
        // enters the zone where removeFinished takes balls off.
        if (this.balls.get(this.balls.size - 1).getIndex() >= this.trackPoints.size - 27){
            gameScreen.lockBalls();
        }
    }

    /**
     * True when no ball in the chain has this ball number.
     */
    public boolean isColorFree(int ballType){
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        for (int i = 0; i < this.balls.size; i++){
            if (this.balls.get(i).getBallNumber() == ballType){
                return false;
            }
        }
        return true;
    }

    /**
     * The identity check keeps a ball from being queued twice or getting a second delay.
     */
    private void launchFlyingBall(PowerBall powerBall) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        if (!this.flyingBalls.contains(powerBall, true)) {
            this.flyingBalls.add(powerBall);
            // Each newly queued ball schedules its own DelayAction given 0.4F, followed by an
            // action that turns checking on. checking then stays true until the flying set is
            // empty.
            com.badlogic.gdx.scenes.scene2d.actions.DelayAction delay = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
            delay.c(0.4F);
            gameScreen.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(delay, new com.badlogic.gdx.scenes.scene2d.Action() {
                {
                    CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
                }

                @Override
                public boolean a(float str) {
                    CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
                    checking = true;
                    return true;
                }
            }));
        }
    }

    /**
     * 把小球吸附到轨道
     */
    public boolean moveBallToTrack(PowerBall powerBall, float wannaBe) {
        // Returns false when the shot touches neither the target nor a chain ball, so the caller
        // keeps it flying. Touching the target calls i() on the shot and returns true.
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        boolean rr = true;
        Vector2 aa = new Vector2(powerBall.c(1), powerBall.d(1));
        if (isTouchingPlayer(aa.x, aa.y, 60f)) {
            powerBall.i();
        } else {
            // Takes the first ball in list order within 48, not the nearest one.
            int accept = findBallNear(aa.x, aa.y, 48f);
            if (accept == -1) {
                rr = false;
            } else {
                Vector2 bb = new Vector2(this.balls.get(accept).c(1), this.balls.get(accept).d(1));
                // The overlap is 48 minus the centre distance; at distance 40 the shot moves back
                // 8 along the direction from MathUtils.d and MathUtils.c of wannaBe.
                float aaLen = (float)Math.sqrt((bb.x - aa.x) * (bb.x - aa.x) + (bb.y - aa.y) * (bb.y - aa.y));
                powerBall.a(aa.x - (48f - aaLen) * MathUtils.d(wannaBe),  aa.y - (48f - aaLen) * MathUtils.c(wannaBe), 1);
                boolean forward = true;
                // The shot goes on whichever side of the hit ball is closer, comparing track
                // points 24 behind and 24 ahead. With no point behind it goes ahead; with no point
                // ahead it goes behind.
                if (this.balls.get(accept).getIndex() - 24 >= 0){
                    float x1 = this.trackPoints.get(this.balls.get(accept).getIndex() - 24).get(0);
                    float y1 = this.trackPoints.get(this.balls.get(accept).getIndex() - 24).get(1);
                    float dis1 = (float) Math.sqrt((aa.x - x1) * (aa.x - x1) + (aa.y - y1) * (aa.y - y1));
                    if (this.balls.get(accept).getIndex() + 24 < this.trackPoints.size){
                        float x2 = this.trackPoints.get(this.balls.get(accept).getIndex() + 24).get(0);
                        float y2 = this.trackPoints.get(this.balls.get(accept).getIndex() + 24).get(1);
                        float dis2 = (float) Math.sqrt((aa.x - x2) * (aa.x - x2) + (aa.y - y2) * (aa.y - y2));
                        forward = dis1 > dis2;
                    } else {
                        forward = false;
                    }
                }
                rr = attachBall(powerBall, accept, forward);
            }
        }
        return rr;
    }

    /**
     * For each flying ball, compares it with the ball just behind it. A different colour drops it
     * from the set. The same colour pulls it and the touching balls ahead back toward that ball. A
     * flying ball that is first in the list, or no longer in it, stays in the set unchanged.
     */
    public void updateFlyingBalls() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (this.checking && this.flyingBalls.size > 0) {
            Iterator<PowerBall> iterator = this.flyingBalls.iterator();
            while (iterator.hasNext()) {
                PowerBall powerBall = iterator.next();
                int accept = this.balls.indexOf(powerBall, true);//target
                if (accept - 1 >= 0) {
                    if (powerBall.getBallNumber() == this.balls.get(accept - 1).getBallNumber()) {
                        int push;
                        // While more than 27 apart the ball closes at 3 per call. Nearer than
                        // that, the step is exactly what brings the gap down to 24.
                        if (powerBall.getIndex() - this.balls.get(accept - 1).getIndex() > 27) {
                            push = 3;
                        }else {
                            //碰撞就停止
                            push = powerBall.getIndex() - this.balls.get(accept - 1).getIndex() - 24;
                        }
                        // Pulls are added up across calls so that the later delayed shift reflects
                        // the full distance travelled.
                        if (!this.pushAmounts.containsKey(powerBall)) {
                            this.pushAmounts.put(powerBall, push);
                        } else {
                            this.pushAmounts.put(powerBall, this.pushAmounts.get(powerBall) + push);
                        }

                        // The ball at accept is the rear of the group that pushChain moves, so a
                        // negative speed pulls that whole group back.
                        pushChain(accept, -push);

                        // Reaching 24 or less counts as contact. The color bounds are read before
                        // collectSameColor may explode the run and change list indices.
                        if (powerBall.getIndex() - this.balls.get(accept - 1).getIndex() <= 24) {
                            iterator.remove();
                            if (this.flyingBalls.size == 0) this.checking = false;

                            int colorStart = findColorStart(accept);
                            int colorEnd = findGapEnd(accept);
                            accept--;
                            int count = collectSameColor(accept, true);

                            int ppp;
                            // Two thirds of the total pull, with integer division, is stored for
                            // updateDelayedShifts; a total of 30 gives 20. After a match the key
                            // is the different-coloured ball behind the run, which comes before
                            // the removed run in the list.
                            if (count >= 3) {
                                if (colorStart >= 0) {
                                    ppp = this.pushAmounts.get(powerBall);
                                    this.delayedShifts.put(colorStart, ppp * 2 / 3);
                                }
                            } else if (colorEnd >= 0) {
                                ppp = this.pushAmounts.get(powerBall);
                                this.delayedShifts.put(colorEnd, ppp * 2 / 3);
                            }
                            this.pushAmounts.remove(powerBall);
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Each call moves every recorded group back 3 and lowers its amount by 3. An entry of 20 lasts
     * 7 calls (17, 14, 11, 8, 5, 2, then removed) and moves the group 21 in total.
     */
    public void updateDelayedShifts() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (this.delayedShifts.size() != 0) {
            Iterator<Map.Entry<Integer, Integer>> iterator = this.delayedShifts.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> entry = iterator.next();
                int startIndex = entry.getKey();
                int amount = entry.getValue();
                this.shiftRange(startIndex, -3);
                if (amount - 3 <= 0) {
                    iterator.remove();
                } else {
                    // Writing a new value for a key already in the map is not a structural change,
                    // so the entrySet iteration keeps going without a
                    // ConcurrentModificationException.
                    this.delayedShifts.put(startIndex, amount - 3);
                }
            }
        }
    }

    /**
     * Tests each shot 18 indices ahead of its position against every kept zone. The bridge and
     * tunnel tests are separate, so one index can trigger both handlers.
     */
    public void checkShotCollisions() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        for(int i = 0; i < this.shots.size; i++) {
            SmallBall ball = this.shots.get(i);
            for(int j = 0; j < this.obstacles.size; j++) {
                PathZone zone = this.obstacles.get(j);
                if (zone.isBridge(ball.getIndex() + 18)) {
                    ball.i();
                    gameScreen.k().a(zone, ball);
                }
                if (zone.isTunnel(ball.getIndex() + 18)) {
                    ball.i();
                    gameScreen.k().b(zone, ball);
                }
            }
        }
    }

    /**
     * Same checks as for shots, but looking 24 indices ahead of each chain ball.
     */
    public void checkBallCollisions() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        for(int i = 0; i < this.balls.size; i++) {
            PowerBall ball = this.balls.get(i);
            for(int j = 0; j < this.obstacles.size; j++) {
                PathZone zone = this.obstacles.get(j);
                if (zone.isBridge(ball.getIndex() + 24)) {
                    ball.i();
                    gameScreen.k().a(zone, ball);
                }
                if (zone.isTunnel(ball.getIndex() + 24)) {
                    ball.i();
                    gameScreen.k().b(zone, ball);
                }
            }
        }
    }

    /**
     * For each pending link, if the shot is within 48 of its pinned ball, steps forward along the
     * track until a track point is 48 or more away, or the track ends. The pinned ball and the
     * touching balls ahead are pushed by that many steps. Entries stay until insertBall removes
     * them.
     */
    public void resolveLinks() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (this.linkedBalls.size() != 0) {
            Iterator<Map.Entry<PowerBall, PowerBall>> iterator = this.linkedBalls.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<PowerBall, PowerBall> entry = iterator.next();
                PowerBall moving = entry.getKey();
                PowerBall pinned = entry.getValue();
                int pushOffset = 0;
                boolean overlapping = (float)Math.sqrt((double)((moving.c(1) - pinned.c(1)) * (moving.c(1) - pinned.c(1)) + (moving.d(1) - pinned.d(1)) * (moving.d(1) - pinned.d(1)))) < 48f;

                // The + 1 bound keeps the lookup inside trackPoints, so the offset stops at the
                // last point.
                while(overlapping && pinned.getIndex() + pushOffset + 1 < this.trackPoints.size) {
                    ++pushOffset;
                    float axis = this.trackPoints.get(pinned.getIndex() + pushOffset).get(0);
                    float bxis = this.trackPoints.get(pinned.getIndex() + pushOffset).get(1);
                    overlapping = (float)Math.sqrt((double)((moving.c(1) - axis) * (moving.c(1) - axis) + (moving.d(1) - bxis) * (moving.d(1) - bxis))) < 48f;
                }

                int ball;
                ball = this.balls.indexOf(pinned, true);

                // A pinned ball no longer in the chain is skipped. An offset of 0 still lets
                // pushChain close up any spacing under 24.
                if (ball != -1) {
                    pushChain(ball, pushOffset);
                }
            }

        }
    }

    /**
     * Walks from front to rear, so removing a ball does not renumber the balls still to be
     * visited. Balls past the end are removed and every other ball moves 12 forward.
     */
    public void removeFinished() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        int ii = this.balls.size - 1;

        while(ii >= 0) {
            // Uses > against size - 27 while pushChain uses >=, so a ball sitting exactly at the
            // limit locks the chain but is moved another 12 first.
            if (this.balls.get(ii).getIndex() > this.trackPoints.size - 27) {
                // 到达轨道终点的球移除
                gameScreen.k().d(this.balls.get(ii));
                this.balls.removeIndex(ii);
                if (this.balls.size == 0) {
                    gameScreen.onLockFinished();
                }
            } else {
                // Calls onLockFinished once, when the last ball is removed.
                this.balls.get(ii).placeAt(this.balls.get(ii).getIndex() + 12, this.trackPoints);
            }
            --ii;
        }
    }

    /**
     * Each call moves the saved position 24 along the track and awards 10 points, shown 10 to the
     * right of that track point. For a 500-point track starting at 400, it scores at 424, 448 and
     * 472, then 496 fails the < 473 test and completeLevel is called on every later call.
     */
    public void advanceAlongTrack() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (lastPosition + 24 >= 0 && lastPosition + 24 < trackPoints.size - 27) {
            gameScreen.score += 10;
            lastPosition += 24;
            gameScreen.showScorePopup(10, 10f + this.trackPoints.get(lastPosition).get(0),  this.trackPoints.get(lastPosition).get(1));
        } else {
            gameScreen.completeLevel();
        }
    }

    /**
     * Gathers the same-coloured run around start, stopping at a colour change or a ball whose p()
     * is false. Gaps over 25 end the run when animate is true but are bridged when it is false.
     * Only an animate call with 3 or more balls explodes them; the count is returned either way.
     */
    private int collectSameColor(int start, boolean animate) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        Array<PowerBall> same = new Array<>();
        same.add(this.balls.get(start));
        int ballType = this.balls.get(start).getBallNumber();

        int r;
        for(r = start + 1; r < this.balls.size && this.balls.get(r).getBallNumber() == ballType; ++r) {
            if (!this.balls.get(r).p()) break;

            // The forward and backward loops use the same gap test, so a run is bounded the same
            // way on both sides.
            if (this.balls.get(r).getIndex() - this.balls.get(r - 1).getIndex() <= 25) {
                same.add(this.balls.get(r));
            } else {
                if (animate){
                    break;
                }
                same.add(this.balls.get(r));
            }
        }

        int f = start - 1;
        while(f >= 0 && this.balls.get(f).getBallNumber() == ballType) {
            if (!this.balls.get(f).p()) {
                break;
            }

            if (this.balls.get(f + 1).getIndex() - this.balls.get(f).getIndex() <= 25) {
                same.add(this.balls.get(f));
                --f;
            } else {
                if (animate) break;

                same.add(this.balls.get(f));
                --f;
            }
        }
        // f ends on the first ball not included behind the run, so k is the list index of the
        // run's rearmost ball.
        int k = f + 1;
        if (same.size > 2 && animate) {
            this.explodeCombo(k, same);
        }

        return same.size;
    }

    /**
     * Raises the streak, applies or scores every ball in the run, and removes the finished balls.
     * It then checks whether the balls on either side of the removed run share a colour.
     */
    private void explodeCombo(int gaped, Array<PowerBall> same) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        ++this.comboStreak;
        if (this.comboStreak >= 2) {
            this.gameScreen.showEffect(this.comboStreak, this.gameScreen.cannon.c(1), this.gameScreen.cannon.d(1));
        }

        // Counting only at exactly 2 adds one per streak, however long the streak grows.
        if (this.comboStreak == 2) {
            ++this.comboCount;
        }

        for(int i = 0; i < same.size; ++i) {
            PowerBall bb = same.get(i);
            if (!this.applyBallEffect(bb)) {
                this.addScore(bb, true);
            }
        }

        // The file name follows the streak: a streak of 3 plays "sound/combo3.mp3".
        AudioManager.getInstance().playSound("sound/combo" + this.comboStreak + ".mp3");
        this.removeDoneBalls();
        this.checkEmpty();
        gameScreen.onPocketHit(0);
        gameScreen.onPocketHit(1);
        gameScreen.onPocketHit(2);
        gameScreen.onPocketHit(3);
        gameScreen.onPocketHit(4);
        gameScreen.onPocketHit(5);
        this.hitsThisTurn = 0;
        // After removal, gaped-1 and gaped are the balls that were on either side of the run, as
        // long as only that run was removed. If they match, the front side is launched to close
        // the gap.
        if (gaped - 1 >= 0 && gaped < this.balls.size && this.balls.get(gaped - 1).getBallNumber() == this.balls.get(gaped).getBallNumber()) {
            if (this.collectSameColor(gaped, false) < 3) {
                this.endCombo();
            }

            // The gap still closes even when the joined colour would make fewer than 3 and the
            // streak has ended. With 3 or more, the streak stays open for the next explosion.
            this.launchFlyingBall(this.balls.get(gaped));
        } else {
            this.endCombo();
        }
    }

    /**
     * Queues the front ball of every same-coloured pair that is more than 25 apart, so it will be
     * pulled back.
     */
    private void checkGaps() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        for(int j = 1; j < this.balls.size; ++j) {
            if (j - 1 >= 0 && this.balls.get(j - 1).getBallNumber() == this.balls.get(j).getBallNumber()) {
                if (this.balls.get(j).getIndex() - this.balls.get(j - 1).getIndex() > 25) {
                    this.launchFlyingBall(this.balls.get(j));
                }
            }
        }

    }

    /**
     * A streak of 2 or more shows a popup of streak × 100 at the cannon; a streak of 3 shows 300.
     * maxCombo keeps the highest streak before the reset.
     */
    private void endCombo() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (this.comboStreak >= 2) {
            gameScreen.showScorePopup(this.comboStreak * 100,
                    gameScreen.cannon.c(1),
                    gameScreen.cannon.d(1));
        }

        if (this.comboStreak > this.maxCombo) {
            this.maxCombo = this.comboStreak;
        }

        this.comboStreak = 0;
        this.hitsThisTurn = 0;
    }

    /**
     * Handles one ball: its special effect if it has one, otherwise its normal score. Then the
     * chain is tidied up.
     */
    private void hitBallAt(int hit) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        PowerBall ball = this.balls.get(hit);
        if (!this.applyBallEffect(ball)) {
            this.addScore(ball, true);
        }

        this.refreshState();
    }

    /**
     * Every ball with the same ball number is applied or scored; because && is used, balls of
     * other colours are left alone.
     */
    private void explodeColor(int hit) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        AudioManager.getInstance().playSound(GameRes.Sound.caiqiu);
        int color = this.balls.get(hit).getBallNumber();

        for(int i = 0; i < this.balls.size; ++i) {
            PowerBall bb = this.balls.get(i);
            // applyBallEffect runs only after the colour matches, so balls of other colours are
            // not marked active.
            if (bb.getBallNumber() == color && !this.applyBallEffect(bb)) {
                this.addScore(bb, true);
            }
        }

        this.refreshState();
    }

    /**
     * Any ball within 96 of the point that is not under a bridge gets hit. There is no isActive
     * test here, unlike onBigHit and onSmallHit.
     */
    private void hitAreaSmall(float tx, float ty) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        for(int i = 0; i < this.balls.size; ++i) {
            PowerBall bb = this.balls.get(i);
            if (!this.isOccupied(bb.getIndex())) {
                float x = bb.c(1);
                float y = bb.d(1);
                float d = (float)Math.sqrt((double)((x - tx) * (x - tx) + (y - ty) * (y - ty)));
                if (d <= 96f) {
                    if (!this.applyBallEffect(bb)) {
                        this.addScore(bb, false);
                        gameScreen.spawnBumper(x, y);
                    }
                }
            }
        }

        this.refreshState();
    }

    /**
     * Hits every inactive ball within 192 that is not under a bridge. Normal balls score without
     * adding a hitsThisTurn-based obstacle and spawn a bomb at their position.
     */
    public void onBigHit(float cx, float cy) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        gameScreen.shakeScreen(cx, cy);
        float rr = 192f;
        // Only the side effect is used: target.a() runs when the target is within range.
        isTouchingPlayer(cx, cy, rr);

        for(int i = 0; i < this.balls.size; ++i) {
            PowerBall bb = this.balls.get(i);
            if (!bb.isActive() && !this.isOccupied(bb.getIndex())) {
                float x = bb.c(1);
                float y = bb.d(1);
                float d = (float)Math.sqrt((double)((x - cx) * (x - cx) + (y - cy) * (y - cy)));
                if (d <= rr) {
                    if (!this.applyBallEffect(bb)) {
                        this.addScore(bb, false);
                        gameScreen.spawnBomb(x, y);
                    }
                }
            }
        }

        this.refreshState();
    }

    /**
     * Same as onBigHit with a radius of 96.
     */
    public void onSmallHit(float cx, float cy) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        gameScreen.shakeScreen(cx, cy);
        float rr = 96f;
        isTouchingPlayer(cx, cy, rr);

        for(int i = 0; i < this.balls.size; ++i) {
            PowerBall bb = this.balls.get(i);
            if (!bb.isActive() && !this.isOccupied(bb.getIndex())) {
                float x = bb.c(1);
                float y = bb.d(1);
                float d = (float)Math.sqrt((double)((x - cx) * (x - cx) + (y - cy) * (y - cy)));
                if (d <= rr) {
                    if (!this.applyBallEffect(bb)) {
                        this.addScore(bb, false);
                        gameScreen.spawnBomb(x, y);
                    }
                }
            }
        }

        this.refreshState();
    }

    /**
     * Removal has to come before checkGaps so that gaps left by the removed balls are found and
     * closed.
     */
    private void refreshState() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        this.removeDoneBalls();
        this.checkEmpty();
        gameScreen.onPocketHit(0);
        gameScreen.onPocketHit(1);
        gameScreen.onPocketHit(2);
        gameScreen.onPocketHit(3);
        gameScreen.onPocketHit(4);
        gameScreen.onPocketHit(5);

        this.checkGaps();
        this.hitsThisTurn = 0;
    }

    /**
     * Balls marked active by applyBallEffect leave the chain; each gets an action built from
     * Actions with 0.1f.
     */
    private void removeDoneBalls() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        Iterator<PowerBall> iterator = this.balls.iterator();

        while(iterator.hasNext()) {
            PowerBall bb = iterator.next();
            if (bb.isActive()) {
                iterator.remove();
                bb.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(0.1f, com.badlogic.gdx.scenes.scene2d.actions.Actions.a()));
            }
        }

    }

    /**
     * Ends play only when the chain is empty and the screen has no balls left to spawn.
     */
    private void checkEmpty() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (this.balls.size == 0 && !gameScreen.hasBallsLeft()) {
            gameScreen.playable = false;
            gameScreen.onFallFinished();
        }
    }

    /**
     * Every ball passed in is marked active, so the next removeDoneBalls takes it off even when it
     * is NOMARL. Any type other than NOMARL is worth 100 points shown 48 above the ball, and
     * returns true so callers skip addScore.
     */
    private boolean applyBallEffect(PowerBall ball) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        ball.setActive(true);
        ShellType type = ball.getItem();
        if (type == ShellType.BACK) {
            this.gameScreen.activateFast();
        } else if (type == ShellType.STOP) {
            gameScreen.activateSlow();
        } else if (type == ShellType.SLOWLYSPEED) {
            gameScreen.activateFreeze();
        } else if (type == ShellType.BOOM) {
            gameScreen.cannon.fire(ball.c(1), ball.d(1), ShellType.BOOM);
        } else if (type == ShellType.CAIQIU) {
            gameScreen.cannon.fire(ball.c(1), ball.d(1), ShellType.CAIQIU);
        } else if (type == ShellType.LASER) {
            gameScreen.cannon.fire(ball.c(1), ball.d(1), ShellType.LASER);
        } else if (type == ShellType.ARROW) {
            gameScreen.cannon.fire(ball.c(1), ball.d(1), ShellType.ARROW);
        }

        if (type != ShellType.NOMARL) {
            this.gameScreen.score += 100;
            gameScreen.showScorePopup(100, ball.c(1), ball.d(1) + 48f);
        }

        return type != ShellType.NOMARL;
    }

    /**
     * Points are (hitsThisTurn + 1) × 10 × streak, with a streak of 0 counted as 1. The third ball
     * in a streak of 2 gets 3 × 10 × 2 = 60. Balls before the track start score but show no popup
     * and spawn nothing.
     */
    private void addScore(PowerBall ball, boolean spawn) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        gameScreen.score += (this.hitsThisTurn + 1) * 10 * (this.comboStreak == 0 ? 1 : this.comboStreak);
        if (ball.getIndex() >= 0) {
            gameScreen.showScorePopup((this.hitsThisTurn + 1) * 10 * (this.comboStreak == 0 ? 1 : this.comboStreak), ball.c(1), ball.d(1) + 48f);
            if (spawn) {
                gameScreen.spawnObstacle(ball.getBallNumber(), ball.c(1), ball.d(1));
            }
        }

        ++this.hitsThisTurn;
    }

    public int getMaxCombo() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        return this.maxCombo;
    }

    public int getDoubleComboCount() {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        return this.comboCount;
    }

    /**
     * Only the four effect types are handled; any other actor returns false. The return value says
     * whether the actor hit the target or a ball.
     */
    public boolean hitActor(BaseBall actor) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        boolean rr = false;
        if (!(actor instanceof ArrowEffect) && !(actor instanceof BallEffect) && !(actor instanceof LaserBallEffect) && !(actor instanceof BombEffect)) {
            rr = false;
        } else {
            // The pivot and the test point come from the actor's r(), s(), A() and B().
            // GeometryUtils.rotateAround turns the point about the pivot by o_().
            float ox = actor.r();
            float oy = actor.s() + actor.B();
            float tx = actor.r() + actor.A();
            float ty = actor.s() + actor.B();
            float hitDistance = 30f;
            // For a bomb the pivot and the point are the same, and it gets a wider reach of 48.
            if (actor instanceof BombEffect) {
                ox = actor.r() + actor.A();
                oy = actor.s() + actor.B();
                tx = ox;
                ty = actor.s() + actor.B();
                hitDistance = 48f;
            }

            Vector2 aa = GeometryUtils.rotateAround(ox, oy, tx, ty, actor.o_());
            int accept;
            // A laser never returns true here; it checks the target within 96 and hits balls
            // within 96 without finishing the actor.
            if (actor instanceof LaserBallEffect) {//激光
                isTouchingPlayer(aa.x, aa.y, 96f);
                hitAreaSmall(aa.x, aa.y);
            } else if (this.isTouchingPlayer(aa.x, aa.y, 60f)) {
                if (actor instanceof BombEffect) {
                    this.onSmallHit(this.gameScreen.target.c(1), this.gameScreen.target.d(1));
                }
                actor.i();
                rr = true;
            } else {
                accept = this.findBallNear(aa.x, aa.y, hitDistance);
                if (accept == -1) {
                    rr = false;
                } else {
                    if (actor instanceof ArrowEffect) this.hitBallAt(accept);
                    if (actor instanceof BallEffect) this.explodeColor(accept);
                    if (actor instanceof BombEffect) {
                        PowerBall bb = this.balls.get(accept);
                        this.onSmallHit(bb.c(1), bb.d(1));
                    }
                    actor.i();
                    rr = true;
                }
            }
        }
        return rr;
    }

    /**
     * Returns false without a distance check unless the target exists, target.b() is false,
     * target.n() is non-null and target.C() is above 0.8F. A hit calls target.a() before returning
     * true.
     */
    private boolean isTouchingPlayer(float aotx, float aoty, float hitDistance) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        boolean rr = false;
        if (gameScreen.target != null && !gameScreen.target.b() && gameScreen.target.n() != null) {
            if (gameScreen.target.C() <= 0.8F) {
                return rr;
            } else {
                float cpx = gameScreen.target.c(1);
                float cpy = gameScreen.target.d(1);
                float d = (float)Math.sqrt((double)((cpx - aotx) * (cpx - aotx) + (cpy - aoty) * (cpy - aoty)));
                if (d <= hitDistance) {
                    gameScreen.target.a();
                    rr = true;
                }
                return rr;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the first ball in rear-to-front order within threshold, or -1 if there is none.
     * Balls below startIndex + 15 (20) or under a bridge cannot be hit.
     */
    private int findBallNear(float centerX, float centerY, float threshold) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        for(int i = 0; i < this.balls.size; i++) {
            if (this.balls.get(i).getIndex() >= this.startIndex + 15 && !this.isOccupied(this.balls.get(i).getIndex())) {
                // The centre is taken as 24 past r() and s(), matching the 24 subtracted from
                // track points in attachBall.
                float cx = this.balls.get(i).r() + 24F;
                float cy = this.balls.get(i).s() + 24F;
                if (Math.sqrt((double)((centerY - cy) * (centerY - cy) + (centerX - cx) * (centerX - cx))) <= (double)threshold) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Chooses the track index for the shot and records which chain ball it overlaps. It then runs
     * an action toward that track point, offset by -24 with 0.08F, followed by an action that
     * calls insertBall. It always returns true.
     */
    private boolean attachBall(final PowerBall ball, final int accept, boolean insertAfter) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        int target;
        // Going ahead uses hit + 24; if the next ball is closer than 48 there is no room, so the
        // link makes resolveLinks push it forward.
        if (insertAfter) {
            target = this.balls.get(accept).getIndex() + 24;
            if (accept + 1 < this.balls.size && this.balls.get(accept + 1).getIndex() - this.balls.get(accept).getIndex() < 48) {
                this.linkedBalls.put(ball, this.balls.get(accept + 1));
            }
        } else {
            // Going behind, if the previous ball is closer than 48, the shot takes the slot just
            // ahead of it. Otherwise it takes the hit ball's own index and the hit ball is pushed
            // forward.
            if (accept - 1 >= 0 && this.balls.get(accept ).getIndex() - this.balls.get(accept - 1).getIndex() < 48) {
                target = this.balls.get(accept - 1).getIndex() + 24;
                this.linkedBalls.put(ball, this.balls.get(accept));
            } else {
                target = this.balls.get(accept).getIndex();
                this.linkedBalls.put(ball, this.balls.get(accept));
            }
        }
        ball.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(this.trackPoints.get(target).get(0) - 24f, this.trackPoints.get(target).get(1) - 24f, 0.08F), new com.badlogic.gdx.scenes.scene2d.Action() {
            {
                CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
            }

            @Override
            public boolean a(float str) {
                CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
                insertBall(ball, target);
                return true;
            }
        }));
        return true;
    }

    /**
     * Finds the first list position whose track index is greater than insertIndex, or the end of
     * the list. For indices 10, 34, 58, inserting at 40 gives 2 and at 100 gives 3. A ball at
     * exactly insertIndex stays before the new one.
     */
    private void insertBall(PowerBall ball, int insertIndex) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        int y = 0;
        for(int i = 0; i < this.balls.size; i++) {
            y = i;
            if (this.balls.get(i).getIndex() > insertIndex) break;
            if (i == this.balls.size - 1) y = i + 1;
        }


        // The link is dropped before placing, so resolveLinks stops pushing for this ball.
        this.linkedBalls.remove(ball);
        ball.placeAt(insertIndex, this.trackPoints);
        this.balls.insert(y, ball);
        ball.i();
        gameScreen.addMoveAction(ball);
        // If a same-coloured neighbour on either side is more than 25 away, the ball in front is
        // launched to close the gap.
        if (y - 1 >= 0 && this.balls.get(y - 1).getBallNumber() == this.balls.get(y).getBallNumber() && this.balls.get(y).getIndex() - this.balls.get(y - 1).getIndex() > 25) {
            this.launchFlyingBall(this.balls.get(y));
        }

        if (y + 1 < this.balls.size && this.balls.get(y + 1).getBallNumber() == this.balls.get(y).getBallNumber() && this.balls.get(y + 1).getIndex() - this.balls.get(y).getIndex() > 25) {
            this.launchFlyingBall(this.balls.get(y + 1));
        }

        // Checks the run around the new ball right away, with gaps breaking it, and explodes it if
        // there are 3 or more.
        this.collectSameColor(y, true);
    }

    /**
     * True when any kept zone reports a bridge at this track index; balls there cannot be picked
     * as hit targets.
     */
    private boolean isOccupied(int index) {
        boolean rr = false;
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        for(int i = 0; i < this.obstacles.size; i++) {
            if (this.obstacles.get(i).isBridge(index)) {
                rr = true;
                break;
            }
        }
        return rr;
    }
}
