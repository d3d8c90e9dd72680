/*
 * Holds one level's play settings and the player's progress on it. load() parses the level's JSON
 * asset with Gson into a Levelgson, copies its fields here and flips the y of every rail point.
 * LevelManager sets the progress fields (stars, best score, lock, enabled) from saved preferences
 * and reads them back to save. Every method first calls CallGuard.check, and the one-letter
 * methods at the end only delegate to the named getters.
 */
package com.badlogic.gdx.level;

import app.guard.core.CallGuard;
import com.badlogic.gdx.Point;
import com.badlogic.gdx.assets.AssetCache2;
import com.google.gson.Gson;

/**A level's settings, loaded from its JSON file, and the player's progress on it.*/
public class Level {
	/**
	 * World and level numbers are 1-based and pick the JSON file in load().
	 */
	private int world=1;
	private int level=1;
	private int num=100;
	private Point [] pos;
	private Point [] rail1;
	private Point [] rail2;	
	private int popNum=5;
	private int speed=50;
	private int ballNum=4;
	private int shootType=0;
	private int stars=0;
	private boolean locked=false;
	private int score=0;
	private int bestScore=0;
	private int moves=0;
	private int bestStars=0;
	private boolean enabled=true;
	
	
	public Level(int world, int i){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		this.world=world;
		level=i;
	}
	
	/**Loads the level settings from its JSON file.*/ 
	public void load(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
        // The file number counts 20 levels per world: world 2, level 3 gives (2-1)*20+3 = 23, so
        // "maps/level23.json"; world 1 levels 1 to 60 map to level1 to level60.
        String string=AssetCache2.getFileHandle("maps/" + "level" + (((this.world-1)*20)+level) + ".json").o();
        // Gson builds Levelgson through its no-argument constructor, so keys missing from the JSON
        // keep Levelgson's defaults, and num then becomes 50 rather than this class's 100.
        Levelgson l=new Gson().fromJson(string, Levelgson.class);
        speed=l.speed;
        num=l.num;
        popNum=l.popNum;
        // The arrays are kept as parsed and the getters return them directly, so changes made
        // through a getter affect this level.
        pos=l.pos;
        rail1=l.rail1;
        rail2=l.rail2;
        ballNum=l.ballNum;
        shootType=l.shootType;

        //flip the rail y coordinates (y becomes 720 - y)
        if (rail1!=null) {
        	Point[] fi=rail1;
        	for (int i=0;i<fi.length;i++){
        		Point p=fi[i];
        		// The flip edits the freshly parsed points in place, so calling load() again
        		// reparses the file instead of flipping twice; pos is not flipped.
        		p.y=com.badlogic.gdx.e_2.b_4-p.y;
        	}
        	
        }
        if (rail2!=null) {
        	Point[] fi=rail2;
        	for (int i=0;i<fi.length;i++){
        		Point p=fi[i];
        		p.y=com.badlogic.gdx.e_2.b_4-p.y;
        	}
        	
        }
	}
	
	public void setEnabled(boolean b){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		enabled=b;
	}
	public boolean isEnabled(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return enabled;
	}
	
	public int getWorld() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return world;
	}

	public int getBallNum(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
    	return ballNum;
    }
	
    public int getShootType(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
    	return shootType;
    }
	
	public void setMoves(int nextMoves) {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		moves=nextMoves;
	}
	public void updateBestStars(int i) {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		// Keeps only the highest value: with bestStars 2, passing 1 leaves 2 and passing 3 stores
		// 3.
		if (i>bestStars) bestStars=i;
	}
	
	public void setScore(int score){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		this.score=score;
		// bestScore only rises here; setBestScore below overwrites it unconditionally, which is
		// how saved progress is restored.
		if (score>bestScore) bestScore=score;
	}
	public int getStars() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return stars;
	}
	public void setStars(int nextStars) {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		stars=nextStars;
	}
	public boolean isLocked() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return locked;
	}
	public void setLocked(boolean b) {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		locked=b;
	}
	public int getBestScore() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return bestScore;
	}
	public void setBestScore(int i) {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		bestScore=i;
	}
	public int getPopNum() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return popNum;
	}
	
	public float getSpeed(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		// Speed is stored in thousandths: the default 50 returns 0.05f.
		return (float)speed/1000f;
	}
	
	public int getLevel() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return level;
	}
	
	public int getNum() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return num;
	}
	

	public Point[] getPos(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return pos;
	}


	public Point[] getRail1() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return rail1;
	}


	public Point[] getRail2() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return rail2;
	}

	// letter names
	public int c() { return getWorld(); }
	public int d() { return getBallNum(); }
	public int e() { return getShootType(); }
	public int f() { return getStars(); }
	public boolean g() { return isLocked(); }
	public int i() { return getPopNum(); }
	public float j() { return getSpeed(); }
	public int k() { return getLevel(); }
	public int l() { return getNum(); }
	public Point[] m() { return getPos(); }
	public Point[] n() { return getRail1(); }
	public Point[] o() { return getRail2(); }
}
