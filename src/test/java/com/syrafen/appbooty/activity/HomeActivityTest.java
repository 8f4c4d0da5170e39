/*
 * Checks HomeActivity's routing through the real layouts: the launcher's first screen, the drawer
 * entries, the tiles and back images of the home and workout screens, and the extras that pick a
 * first screen. Each test starts a fresh activity through Screens, which idles the main looper so
 * committed fragments can be asserted.
 */
package com.syrafen.appbooty.activity;

import static com.syrafen.appbooty.Screens.shown;
import static com.syrafen.appbooty.Screens.start;
import static com.syrafen.appbooty.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.Screens;
import com.syrafen.appbooty.fragment.ChallengeFinishFragment;
import com.syrafen.appbooty.fragment.DailyCalenderFragment;
import com.syrafen.appbooty.fragment.GymHomeFragment;
import com.syrafen.appbooty.fragment.HomeFragment;
import com.syrafen.appbooty.fragment.NutritionPlanFragment;
import com.syrafen.appbooty.fragment.WorkoutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsOnTheHomeScreen() {
        HomeActivity activity = start();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.getImgMenu().getVisibility());
    }

    @Test
    public void menuOpensTheDrawerAndAnEntryShowsItsScreen() {
        HomeActivity activity = start();
        tap(activity, R.id.imgMenu);
        // The drawer opens by animation, so it has to be stepped to its end before isDrawerOpen
        // reports true.
        Screens.settle(activity.getDrawerLayout());
        assertTrue(Screens.drawerOpen(activity));

        ListView list = activity.findViewById(R.id.listDrawer);
        // Position 2 with a null view acts as a tap on the third row; it shows the nutrition plans
        // and closes the drawer.
        list.performItemClick(null, 2, 2);
        Screens.settle(activity.getDrawerLayout());
        assertTrue(shown(activity) instanceof NutritionPlanFragment);
        assertFalse(Screens.drawerOpen(activity));

        // No settle is needed here, because only the shown fragment is checked, not the drawer.
        list.performItemClick(null, 1, 1);
        assertTrue(shown(activity) instanceof WorkoutFragment);
        list.performItemClick(null, 0, 0);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void homeAndWorkoutEntriesAndTheirBackButtons() {
        HomeActivity activity = start();
        tap(activity, R.id.rlWorkout);
        assertTrue(shown(activity) instanceof WorkoutFragment);
        tap(activity, R.id.rlChallenge);
        assertTrue(shown(activity) instanceof DailyCalenderFragment);

        // Two back taps from the calendar end on the home screen.
        tap(activity, R.id.imgBack);
        tap(activity, R.id.imgBack);
        assertTrue(shown(activity) instanceof HomeFragment);
        tap(activity, R.id.rlNutrition);
        assertTrue(shown(activity) instanceof NutritionPlanFragment);

        // Back from the nutrition plans only swaps the screen; back again, now from home, finishes
        // the activity.
        tap(activity, R.id.imgBack);
        assertFalse(activity.isFinishing());
        tap(activity, R.id.imgBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void extrasChooseTheFirstScreen() {
        Intent back = new Intent(Screens.context(), HomeActivity.class)
                .putExtra("FROMBACKPRESS", "TRUE").putExtra("selectedDay", "5").putExtra("status", "");
        GymHomeFragment gymHome = (GymHomeFragment) shown(start(back));
        // The fragment's arguments are the intent's extras, so the day arrives untouched.
        assertEquals("5", gymHome.getArguments().getString("selectedDay"));

        // putExtra changes back in place, so this intent carries both FROMBACKPRESS and
        // FROMSESSION, and FROMSESSION wins.
        ChallengeFinishFragment finish = (ChallengeFinishFragment) shown(start(back.putExtra("FROMSESSION", "TRUE")));
        assertEquals("5", finish.getArguments().getString("selectedDay"));
    }
}
