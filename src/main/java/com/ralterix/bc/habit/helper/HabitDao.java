/*
 * Runs all habit and entry queries on a database that the caller opened and later closes. Habits
 * sit in the habits table. Each entry row ties a habit id to a yyyy-MM-dd date string, and "today"
 * is the local date at the moment of each call.
 */
package com.ralterix.bc.habit.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import habits.app.data.model.entry.HabitEntry;
import habits.app.data.model.item.HabitItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reads and writes habits and their daily entries.
 */
public class HabitDao {

    private final SQLiteDatabase database;

    public HabitDao(SQLiteDatabase database) {
        this.database = database;
    }

    public static MySqliteHelper getSqliteHelper(Context context) {
        return new MySqliteHelper(context.getApplicationContext());
    }

    /**
     * Locale.US keeps ASCII digits, so the string matches rows written under any locale; the
     * format follows the device's default time zone.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long addHabit(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return database.insert("habits", null, values);
    }

    public List<HabitItem> getHabits() {
        List<HabitItem> habits = new ArrayList<>();
        // Ordered by _id, so habits come back in the order they were added.
        try (Cursor cursor = database.query("habits", new String[]{"_id", "name"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                habits.add(new HabitItem(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return habits;
    }

    /**
     * Returns the habit's entry for today, or null when it has none.
     */
    public HabitEntry getTodayEntry(long habitId) {
        String date = today();
        try (Cursor cursor = database.query("entries", new String[]{"_id"}, "habit_id = ? AND date = ?",
                new String[]{String.valueOf(habitId), date}, null, null, null)) {
            // If several entries share a habit and date, only the first matching row is used.
            return cursor.moveToFirst() ? new HabitEntry(cursor.getLong(0), habitId, date) : null;
        }
    }

    public void addTodayEntry(long habitId) {
        ContentValues values = new ContentValues();
        values.put("habit_id", habitId);
        values.put("date", today());
        // Adds a row even when today already has one; HomeFragment avoids that by calling
        // getTodayEntry first.
        database.insert("entries", null, values);
    }

    public void removeEntry(HabitEntry entry) {
        database.delete("entries", "_id = ?", new String[]{String.valueOf(entry.id)});
    }

    public long countEntries(long habitId) {
        return DatabaseUtils.queryNumEntries(database, "entries", "habit_id = ?", new String[]{String.valueOf(habitId)});
    }
}
