/*
 * Hosts the habit screens. On creation it collects the calendar and storage permissions that are
 * not yet granted and, while a stored "readPermission" flag is false, shows a tips dialog before
 * requesting them. It then opens a writable database through HabitDao's helper and wraps it in one
 * HabitDao, which it hands to the home and all-habits fragments. The bottom navigation swaps a
 * fresh fragment into R.id.content on each tab change and updates the top text and the add button.
 * Either answer to the dialog stores the flag as true, so later launches skip the tips and the
 * request.
 */
package com.ralterix.bc.habit.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.box.R;
import com.ralterix.bc.habit.dialog.PermissionTipsDialog;
import com.ralterix.bc.habit.helper.MySqliteHelper;
import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.bc.habit.utils.SPUtil;

import habits.app.data.model.entry.HabitEntry;
import habits.app.data.model.item.HabitItem;

import java.util.ArrayList;
import java.util.List;

public class AccountMainActivity extends BaseActivity {


    private SQLiteDatabase database;
    private FragmentManager fragmentManager;
    /**
     * Each navigation or home display starts a new transaction and overwrites this field before
     * committing it.
     */
    private FragmentTransaction transaction;
    private ListView listView;

    private MySqliteHelper sqliteHelper;
    private HabitDao habitDao;

    private HabitEntry habitModel;


    private byte[] mineBytes;

    private Toolbar toolbar;
    private TextView topText;
    private Button topButton;
    private FrameLayout contentLayout;
    /**
     * This list is cleared and rebuilt in every onCreate, so it only ever holds permissions that
     * were missing at the latest creation.
     */
    List<String> pendingPermissions = new ArrayList<>();
    String[] permissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private List<HabitItem> habits = new ArrayList<>();

    private void showHomeFragment() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setHabitDao(habitDao);
        transaction.replace(R.id.content, homeFragment);
        transaction.commit();
    }

    private void showPermissionTips() {
        PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog(AccountMainActivity.this, R.style.dialog);
        permissionTipsDialog.show();
        permissionTipsDialog.setPermissionListener(new PermissionTipsDialog.PermissionListener() {
            @Override
            public void onAgree() {
                SPUtil.getInstance(AccountMainActivity.this).getPrefs().putBoolean("readPermission", true);
                // Only the permissions still missing are requested, with request code 2.
                ActivityCompat.requestPermissions(AccountMainActivity.this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 2);
            }

            @Override
            public void onDisagree() {
                // Declining also stores true, so the tips dialog is not shown again on later
                // launches.
                SPUtil.getInstance(AccountMainActivity.this).getPrefs().putBoolean("readPermission", true);
            }
        });
    }

    /**
     * Each selection builds a new fragment instance, not a reused one. Returning true marks the
     * tapped item as selected, while returning false for an unknown id leaves the current
     * selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_home) {
                HomeFragment homeFragment = new HomeFragment();
                homeFragment.setHabitDao(habitDao);
                transaction.replace(R.id.content, homeFragment);
                topText.setText(R.string.top_today);
                topButton.setVisibility(View.VISIBLE);
                transaction.commit();
                return true;
            }
            if (itemId == R.id.navigation_dashboard) {
                AllHabitsFragment allHabitsFragment = new AllHabitsFragment();
                allHabitsFragment.setHabitDao(habitDao);
                transaction.replace(R.id.content, allHabitsFragment);
                topText.setText(R.string.top_all);
                // The add button is shown only on the home tab; the other two tabs hide it with
                // GONE, so it also takes no layout space.
                topButton.setVisibility(View.GONE);
                transaction.commit();
                return true;
            }
            if (itemId == R.id.navigation_notifications) {
                MineFragment mineFragment = new MineFragment();
                // The mine tab receives the mineBytes field instead of the DAO.
                mineFragment.setMineBytes(mineBytes);
                transaction.replace(R.id.content, mineFragment);
                topText.setText(R.string.top_mine);
                topButton.setVisibility(View.GONE);
                transaction.commit();
                return true;
            }
            return false;
        }

    };

    public void addHabit(View view) {
        Intent intent = new Intent(AccountMainActivity.this, AddHabit.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean readPermission = SPUtil.getInstance(this).getPrefs().getBoolean("readPermission", false);
        pendingPermissions.clear();
        // Collect missing permissions only while the tips dialog has not been answered yet
        for (int i = 0; i < permissions.length; i++) {
            // For example, if the calendar permissions are granted but the storage ones are not
            // and the flag is false, the list ends up with the two storage permissions and the
            // dialog appears. If the flag is true, the list stays empty whatever is granted.
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                if (!readPermission) {
                    pendingPermissions.add(permissions[i]);
                }
            }
        }
        if (!pendingPermissions.isEmpty()) {
            showPermissionTips();
        }
        // The database and DAO are created before showHomeFragment, so the fragments always
        // receive a non-null HabitDao.
        sqliteHelper = HabitDao.getSqliteHelper(this);
        database = sqliteHelper.getWritableDatabase();

        habitDao = new HabitDao(database);

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.habit_activity_layout);

        // The first home fragment is shown without changing the top text or button, so they keep
        // their state from the layout.
        showHomeFragment();
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        // These views are looked up after the listener is set; this is fine because the listener
        // reads them only on a user tap, which comes after onCreate returns.
        toolbar = findViewById(R.id.toolbar);
        topText = findViewById(R.id.top_text);
        topButton = findViewById(R.id.top_button);
    }
}
