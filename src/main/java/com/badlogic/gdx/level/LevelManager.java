/*
 * Keeps one shared instance that owns every Level, grouped per world in nested arrays, with
 * 1-based world and level numbers converted to 0-based indices. The first getInstance() call
 * builds world 1 with 60 levels and loads each level's JSON. loadProgress and saveProgress copy
 * each level's stars, best score, lock and completion to and from preferences, using keys built
 * from the world and level numbers.
 */
package com.badlogic.gdx.level;

import app.guard.core.CallGuard;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.e_2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.utils.Array;

public class LevelManager {
	private static LevelManager instance;
	private LevelManager(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		worlds=new Array<Array<Level>>();
		worlds.a(new Array<Level>());//world 1
		// Level numbers run 1 to 60, so index 0 holds level 1.
		for (int i=0;i<60;i++){
			worlds.a(0).a(new Level(1,i+1));//level i+1 in world 1
		}
	}
	
	private Array<Array<Level>> worlds;

	public  static LevelManager getInstance() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		if (instance==null) {
			instance=new LevelManager();
			for(int a=1;a<=instance.getWorldCount();a++){
				// The 60 here must match the count created in the constructor.
				for (int i=1;i<=60;i++){
					instance.getLevel(a,i).load();
				}						
			}
			
		}
		// Runs on every call, not only the first, so level 1 of world 1 is unlocked whatever
		// progress was loaded.
		instance.getLevel(1, 1).setLocked(false);
		return instance;
	}

	
	public int getWorldCount() {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return worlds.size;
	}

	public int getLevelCount(int i) {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return worlds.a(i-1).size;
	}

	public Level getLevel(int i, int j) {
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return worlds.a(i-1).a(j-1);
	}
	
	public Level a(int world, int level) { return getLevel(world, level); }

	public boolean hasLevel(int i, int j){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		// Checks only the upper bound: with 60 levels, j = 60 is true and j = 61 is false.
		return j<=worlds.a(i-1).size;
	}
	

	public void unlockLevel(int world, int level){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		//if the next level exists, unlock it
		if (level<worlds.a(world-1).size) {
			// The 0-based index equal to the 1-based level is the next level: level 3 unlocks
			// index 3, level 4; for level 60 of 60 nothing changes.
			worlds.a(world-1).a(level).setLocked(false);
		}
	}
	public Level getNextLevel(int world, int level){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		// level+1-1 is the 0-based index of the next level, so level 5 returns the sixth entry.
		return worlds.a(world-1).a(level+1-1);
	}
	
	public void c() { loadProgress(); }

	public void loadProgress(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
        Preferences prefs = q_2.b_4.g();
        for (int a=1;a<=getInstance().getWorldCount();a++){
			for (int i=1;i<=getInstance().getLevelCount(a);i++){
				Level acha=getInstance().getLevel(a, i);
				// For world 1, level 12 the keys are "1_star_12", "112" for the best score,
				// "1_lock_12" and "1_completed_12".
				int stars=prefs.b(""+a+"_star_"+i,0);
				int bestScore=prefs.b(""+a+""+i,0);
				boolean locked=prefs.b(""+a+"_lock_"+i,true);
				boolean completed=prefs.b(""+a+"_completed_"+i,false);
				// Level 1 of world 1 defaults to unlocked when no lock is stored; other levels
				// default to locked.
				if (a == 1 && i == 1) {
					locked = prefs.b("" + a + "_lock_" + i, false);
				}
				// When both flags are set, every level loads as completed and unlocked;
				// saveProgress returns early under the same condition, so this state is not
				// written back.
				if (e_2.i&&e_2.k){ completed=true; locked=false;}
				acha.setBestScore(bestScore);
			    acha.setLocked(locked);
				acha.setStars(stars);
				// The completed flag is kept in the level's enabled field.
				acha.setEnabled(completed);

			}
        }
}
	   public void saveProgress(){
		   CallGuard.check(CallGuard.isActive() ? 1 : 0);
		   if(e_2.i&&e_2.k) return;
		   Preferences prefs = q_2.b_4.g();

			for (int a=1;a<=getInstance().getWorldCount();a++){
			for (int i=1;i<=getInstance().getLevelCount(a);i++){
					Level acha=getInstance().getLevel(a, i);
					prefs.a(""+a+"_star_"+i, acha.getStars());
					prefs.a(""+a+""+i, acha.getBestScore());
					prefs.a(""+a+"_lock_"+i, acha.isLocked());
					prefs.a(""+a+"_completed_"+i, acha.isEnabled());
				}
			}
			prefs.a();

	   }


}
