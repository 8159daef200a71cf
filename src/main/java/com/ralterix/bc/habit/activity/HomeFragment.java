/*
 * A checkable list of habits where a checked row means the habit has an entry dated today. On each
 * resume, refresh reloads the habits and their checks from the database. A tap adds or deletes
 * today's entry and flips that row's check. setHabitDao must be called first.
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

import habits.app.data.model.entry.HabitEntry;
import habits.app.data.model.item.HabitItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's habits, each checked when done today; a tap records or clears today's entry.
 */
public class HomeFragment extends Fragment {

    private HabitDao habitDao;
    private ListView listView;
    /**
     * Kept in adapter order, so a clicked position maps straight to a habit id; refresh replaces
     * it together with the adapter.
     */
    private List<HabitItem> habits = new ArrayList<>();

    public void setHabitDao(HabitDao habitDao) {
        this.habitDao = habitDao;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            long habitId = habits.get(position).id;
            HabitEntry entry = habitDao.getTodayEntry(habitId);
            if (entry == null) {
                habitDao.addTodayEntry(habitId);
            } else {
                habitDao.removeEntry(entry);
            }
            // entry == null means an entry was just added, so the row becomes checked; otherwise
            // the entry was removed and the row is cleared.
            listView.setItemChecked(position, entry == null);
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        habits = habitDao.getHabits();
        List<String> names = new ArrayList<>();
        for (HabitItem habit : habits) {
            names.add(habit.name);
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < habits.size(); i++) {
            listView.setItemChecked(i, habitDao.getTodayEntry(habits.get(i).id) != null);
        }
    }
}
