/*
 * Keeps the smoothed sound level in static fields shared by all callers: setDbCount eases lastDB
 * toward each reading and widens MIN and MAX, getAvg returns their midpoint, and reset clears
 * them.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util;

public class World {
	public static float dbCount;
	public static float MIN = 140f;
	public static float MAX;
	
	public static float lastDB;
	
	
	public static float setDbCount(float value){
		
		float common = 0f;
		if(value > lastDB){
			common = Math.max(value - lastDB, 0.5f);
		}else if(value - lastDB < -0.5f){
			common = value - lastDB;
		}else{
			common = value - lastDB;
		}
		
		// Moves a fifth of the step: with lastDB at 50, a reading of 60 gives 52.
		lastDB += common * 0.2f;
	
		dbCount = lastDB;
		if(dbCount < MIN){
			MIN = dbCount;
		}
		if(dbCount > MAX){
			MAX = dbCount;
		}
		return dbCount;
	}
	
	public static float getAvg(){
		return (MAX+MIN)/2;
	}
	
	public static void reset(){
		dbCount = 0;
		MIN = 80f;
		MAX = 0;
		lastDB = 0;
	}
}
