/*
 * A screen with one text field and a save button. On save it trims the name and refuses a blank
 * one with a short toast; otherwise it inserts the name as a new habit and closes.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.bc.habit.helper.MySqliteHelper;
import com.tools.box.R;

/**
 * Asks for a habit's name and stores the habit; an empty name is refused.
 */
public class AddHabit extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_habit);
        EditText nameEdit = findViewById(R.id.habit_name);
        findViewById(R.id.save_habit).setOnClickListener(v -> {
            // Trimming first means a name of only spaces counts as empty and is refused.
            String name = nameEdit.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(this, R.string.habit_name_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // A helper is opened for this one write and closed right after the insert, before
            // finish().
            MySqliteHelper sqliteHelper = HabitDao.getSqliteHelper(this);
            new HabitDao(sqliteHelper.getWritableDatabase()).addHabit(name);
            sqliteHelper.close();
            finish();
        });
    }
}
