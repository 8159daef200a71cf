package com.ralterix.bc.habit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.bc.habit.dialog.PermissionTipsDialog;
import com.ralterix.bc.habit.helper.HabitDao;
import com.tools.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HabitScreensTest {
  private static Fragment select(AccountMainActivity activity, int item) {
    ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(item);
    shadowOf(Looper.getMainLooper()).idle();
    return activity.getSupportFragmentManager().findFragmentById(R.id.content);
  }

  private static ListView list(AccountMainActivity activity, int item) {
    return (ListView) select(activity, item).getView();
  }

  @Test
  public void tabsSwapFragmentsAndPermissionTipsShowOnce() {
    AccountMainActivity activity = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
    PermissionTipsDialog dialog = (PermissionTipsDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.permission_disagree).performClick();
    assertFalse(dialog.isShowing());

    TextView topText = activity.findViewById(R.id.top_text);
    View topButton = activity.findViewById(R.id.top_button);
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
    assertTrue(select(activity, R.id.navigation_dashboard) instanceof AllHabitsFragment);
    assertEquals(activity.getString(R.string.top_all), topText.getText().toString());
    assertEquals(View.GONE, topButton.getVisibility());
    assertTrue(select(activity, R.id.navigation_notifications) instanceof MineFragment);
    assertEquals(activity.getString(R.string.top_mine), topText.getText().toString());
    assertTrue(select(activity, R.id.navigation_home) instanceof HomeFragment);
    assertEquals(activity.getString(R.string.top_today), topText.getText().toString());
    assertEquals(View.VISIBLE, topButton.getVisibility());

    Robolectric.buildActivity(AccountMainActivity.class).setup();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void savedHabitShowsInHomeAndAllAndEmptyNameIsRefused() {
    ActivityController<AccountMainActivity> main = Robolectric.buildActivity(AccountMainActivity.class).setup();
    main.get().findViewById(R.id.top_button).performClick();
    Intent intent = shadowOf(main.get()).getNextStartedActivity();
    assertEquals(AddHabit.class.getName(), intent.getComponent().getClassName());

    AddHabit add = Robolectric.buildActivity(AddHabit.class, intent).setup().get();
    add.findViewById(R.id.save_habit).performClick();
    assertEquals(add.getString(R.string.habit_name_empty), ShadowToast.getTextOfLatestToast());
    assertFalse(add.isFinishing());
    ((EditText) add.findViewById(R.id.habit_name)).setText("Read");
    add.findViewById(R.id.save_habit).performClick();
    assertTrue(add.isFinishing());

    main.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();
    ListView home = list(main.get(), R.id.navigation_home);
    assertEquals(1, home.getCount());
    assertEquals("Read", home.getItemAtPosition(0));
    assertEquals("Read: 0 days", list(main.get(), R.id.navigation_dashboard).getItemAtPosition(0));
  }

  @Test
  public void tapOnHomeRecordsThenClearsTodaysEntry() {
    HabitDao dao = new HabitDao(HabitDao.getSqliteHelper(RuntimeEnvironment.getApplication()).getWritableDatabase());
    long id = dao.addHabit("Run");
    AccountMainActivity activity = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
    ListView home = list(activity, R.id.navigation_home);
    assertFalse(home.isItemChecked(0));

    home.performItemClick(null, 0, 0);
    assertTrue(home.isItemChecked(0));
    assertEquals(id, dao.getTodayEntry(id).habitId);
    home.performItemClick(null, 0, 0);
    assertFalse(home.isItemChecked(0));
    assertNull(dao.getTodayEntry(id));
  }

  @Test
  public void mineOpensAboutUsWhoseRowsOpenPolicy() {
    AccountMainActivity main = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
    select(main, R.id.navigation_notifications).getView().findViewById(R.id.mine_about).performClick();
    AboutUs about = Robolectric.buildActivity(AboutUs.class, shadowOf(main).getNextStartedActivity()).setup().get();
    assertEquals("V: 1.0", ((TextView) about.findViewById(R.id.about_us_app_version)).getText().toString());

    about.findViewById(R.id.contact_qq).performClick();
    assertEquals("https://agreement.example/user.html", shadowOf(about).getNextStartedActivity().getStringExtra("CONTENT"));
    about.findViewById(R.id.constraintLayout10).performClick();
    Intent intent = shadowOf(about).getNextStartedActivity();
    assertEquals("https://agreement.example/privacy.html", intent.getStringExtra("CONTENT"));
    PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
    assertEquals("隐私协议", ((TextView) policy.findViewById(R.id.title_tv)).getText().toString());
    policy.findViewById(R.id.backIv).performClick();
    assertTrue(policy.isFinishing());
  }
}
