/*
 * Defines the column names and the CREATE TABLE statement for table tp02, which has an
 * autoincrement _id key and 32 TEXT columns: the 29 names in columnNames followed by the 3 in
 * extraColumnNames.
 */
package com.solbelor.gunzombie.database;

public class DatabaseSchema
{
    /**
     * Array position, not the name suffix, sets column order: db27 sits at index 22 between db21
     * and db22, and db28 is last at index 28; the trailing comma adds no element.
     */
    public static final String[] columnNames = new String[] { "db0", "db1", "db2", "db3",
            "db4", "db5", "db6", "db7", "db8", "db9", "db10", "db11", "db12", "db13",
            "db14", "db15", "db16", "db17", "db18", "db19", "db20", "db21", "db27",
            "db22", "db23", "db24", "db25", "db26", "db28", };

    public static final String[] extraColumnNames = new String[] { "db29", "db30",
            "db31", };

    /**
     * Built once when the class loads, naming each index 0 to 28 and 0 to 2 by hand. A name added
     * to either array therefore gets no column here, and removing one makes class initialization
     * fail with an out-of-bounds index.
     */
    public static final String createTableSql = "create table tp02 (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + columnNames[0]
            + " TEXT ,"
            + columnNames[1]
            + " TEXT ,"
            + columnNames[2]
            + " TEXT ,"
            + columnNames[3]
            + " TEXT ,"
            + columnNames[4]
            + " TEXT ,"
            + columnNames[5]
            + " TEXT ,"
            + columnNames[6]
            + " TEXT ,"
            + columnNames[7]
            + " TEXT ,"
            + columnNames[8]
            + " TEXT ,"
            + columnNames[9]
            + " TEXT ,"
            + columnNames[10]
            + " TEXT ,"
            + columnNames[11]
            + " TEXT ,"
            + columnNames[12]
            + " TEXT ,"
            + columnNames[13]
            + " TEXT ,"
            + columnNames[14]
            + " TEXT ,"
            + columnNames[15]
            + " TEXT ,"
            + columnNames[16]
            + " TEXT ,"
            + columnNames[17]
            + " TEXT ,"
            + columnNames[18]
            + " TEXT ,"
            + columnNames[19]
            + " TEXT ,"
            + columnNames[20]
            + " TEXT ,"
            + columnNames[21]
            + " TEXT ,"
            + columnNames[22]
            + " TEXT ,"
            + columnNames[23]
            + " TEXT ,"
            + columnNames[24]
            + " TEXT ,"
            + columnNames[25]
            + " TEXT ,"
            + columnNames[26]
            + " TEXT ,"
            + columnNames[27]
            + " TEXT ,"
            + columnNames[28]
            + " TEXT ,"
            + extraColumnNames[0]
            + " TEXT ,"
            + extraColumnNames[1]
            + " TEXT ,"
            + extraColumnNames[2] + " TEXT)";


}
