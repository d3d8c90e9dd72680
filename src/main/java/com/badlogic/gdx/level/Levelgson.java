/*
 * Plain target for Gson: fields matching the level JSON keys, whose initializers serve as defaults
 * when a key is absent; ballNum defaults to 0.
 */
package com.badlogic.gdx.level;

import app.guard.core.CallGuard;
import com.badlogic.gdx.Point;

public class Levelgson {
	public int popNum=5;
	public int speed=50;
	public int num=50;
	public Point[] pos;
	public Point[] rail1;
	public Point[] rail2;
	public int shootType=0;
	public int ballNum;

	public Levelgson(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
	}
	
	public String toString(){
		CallGuard.check(CallGuard.isActive() ? 1 : 0);
		return "Levelgson:"+popNum+","+speed+","+num+","+pos+","+shootType+","+ballNum+","+rail1+","+rail2;
	}
}
