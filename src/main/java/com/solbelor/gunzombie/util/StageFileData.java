/*
 * Groups a stage file's enemy-type entries, base wave count and enemy-number DivisionLine.
 */
package com.solbelor.gunzombie.util;

import java.util.ArrayList;

public class StageFileData {

    public ArrayList<RandomGenInterface> enemyTypes = new ArrayList<RandomGenInterface>();

    public int baseWaveNum;

    public DivisionLine enemyNumLine = new DivisionLine();

}
