/*
 * Opens habits.db at version 1 and creates its two tables on first open: habits with a required
 * name, and entries with a habit id and a date string.
 */
package com.ralterix.bc.habit.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The habit database: habits, and one entry per habit and day it was done.
 */
public class MySqliteHelper extends SQLiteOpenHelper {

    public MySqliteHelper(Context context) {
        super(context, "habits.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE habits (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
        db.execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " habit_id INTEGER NOT NULL, date TEXT NOT NULL)");
    }

    /**
     * With the version fixed at 1, this is not called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
