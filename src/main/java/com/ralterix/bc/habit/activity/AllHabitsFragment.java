/*
 * A plain list of every stored habit, each row built from the habit_entries string with the
 * habit's name and its total entry count. The host must call setHabitDao before the fragment
 * resumes, since onResume reads the DAO without a null check.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ralterix.bc.habit.helper.HabitDao;
import com.tools.box.R;

import habits.app.data.model.item.HabitItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Every habit with how many days it was done.
 */
public class AllHabitsFragment extends Fragment {

    private HabitDao habitDao;
    private ListView listView;

    public void setHabitDao(HabitDao habitDao) {
        this.habitDao = habitDao;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        return listView;
    }

    /**
     * The rows are rebuilt on every resume, so counts changed elsewhere show when the user comes
     * back; one count query runs per habit.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<String> rows = new ArrayList<>();
        for (HabitItem habit : habitDao.getHabits()) {
            rows.add(getString(R.string.habit_entries, habit.name, habitDao.countEntries(habit.id)));
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
