/*
 * Holds one gun's stored state, one field per column of the tp03 table. GameDatabase fills it in
 * readGun, writes it back through gunToValues and updateGun, and logs it after each load.
 */
package com.solbelor.gunzombie.database;

import com.solbelor.gunzombie.model.Logger;

public class GunRecord {
    /**
     * Row _id from tp03. updateGun matches on it, so it only identifies a row after loadGuns has
     * set it.
     */
    public int id;
    public int currentLevel;
    public int currentBullets;
    
    public boolean isUnlocked;
    public boolean isEquipped;
    
    public int overheat;
    public int shoots;
    public long startTime;
    
    public GunRecord(){
        isUnlocked = false;
        isEquipped = false;
    }
    
    /**
     * Writes every field to the "db" log tag, one line per field after a separator line.
     */
    public void log(){
        Logger.log("db", "===============================");
        Logger.log("db", "id = "+id);
        Logger.log("db", "currentLevel = "+currentLevel);
        Logger.log("db", "currentBullets = "+currentBullets);
        Logger.log("db", "isUnlocked = "+isUnlocked);
        Logger.log("db", "isEquipped = "+isEquipped);
        Logger.log("db", "overheat = "+overheat);
        Logger.log("db", "shoots = "+shoots);
        Logger.log("db", "startTime = "+startTime);
    }
}
