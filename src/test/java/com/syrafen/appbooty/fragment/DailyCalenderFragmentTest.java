/*
 * Robolectric tests of the 28-day calendar that Screens.openCalendar reaches. A day is marked
 * finished by writing "TRUE" under FINISH plus its number before the calendar opens. Each day's
 * cell is then found through the resource names img<day> and txt<day>, looked up at run time. The
 * tests check which cells show the mark, what a tap passes to GymHomeFragment, that the clear
 * control resets every day, and the back path.
 */
package com.syrafen.appbooty.fragment;

import static com.syrafen.appbooty.Screens.openCalendar;
import static com.syrafen.appbooty.Screens.shown;
import static com.syrafen.appbooty.Screens.tap;
import static com.syrafen.appbooty.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.Screens;
import com.syrafen.appbooty.activity.HomeActivity;
import com.syrafen.appbooty.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyCalenderFragmentTest {

    private static void finish(int day) {
        new SharedPreference(Screens.context()).write("FINISH" + day, "", "TRUE");
    }

    /**
     * Looks ids up by name so that all 28 cells can be reached in a loop; getIdentifier gives 0
     * for a name that has no id.
     */
    private static int id(String name) {
        return Screens.context().getResources().getIdentifier(name, "id", Screens.context().getPackageName());
    }

    private static void assertMarked(HomeActivity activity, int day, boolean marked) {
        // A marked day shows its img view and hides its txt number, and an unmarked day the
        // reverse; for example, with day 3 finished, img3 is VISIBLE and txt3 is GONE.
        assertEquals(marked ? View.VISIBLE : View.GONE, view(activity, id("img" + day)).getVisibility());
        assertEquals(marked ? View.GONE : View.VISIBLE, view(activity, id("txt" + day)).getVisibility());
    }

    @Test
    public void finishedDaysShowTheMarkAndTheOthersTheirNumber() {
        finish(3);
        finish(28);
        HomeActivity activity = openCalendar();
        for (int day = 1; day <= 28; day++) {
            assertMarked(activity, day, day == 3 || day == 28);
        }
    }

    @Test
    public void tappingADayOpensItsGymHomeScreen() {
        finish(12);
        HomeActivity activity = openCalendar();
        tap(activity, R.id.rl12);
        Bundle args = shown(activity).getArguments();
        assertTrue(shown(activity) instanceof GymHomeFragment);
        assertEquals("12", args.getString("selectedDay"));
        assertEquals("#fdd77c", args.getString("selectedColor"));
        // status follows storage: day 12 was finished, so it is "true", while the unfinished day 2
        // below gets "".
        assertEquals("true", args.getString("status"));

        tap(activity, R.id.imgBack);
        tap(activity, R.id.rl2);
        args = shown(activity).getArguments();
        assertEquals("2", args.getString("selectedDay"));
        // Each day has its own colour: day 12 gives #fdd77c and day 2 gives #f29af5.
        assertEquals("#f29af5", args.getString("selectedColor"));
        assertEquals("", args.getString("status"));
    }

    @Test
    public void clearUnmarksEveryDayOnScreenAndInStorage() {
        for (int day = 1; day <= 28; day++) {
            finish(day);
        }
        HomeActivity activity = openCalendar();
        tap(activity, R.id.rlClearTick);
        for (int day = 1; day <= 28; day++) {
            assertMarked(activity, day, false);
            // Clear writes "FALSE" rather than removing the keys, so a read gives "FALSE" and not
            // the default "".
            assertEquals("FALSE", new SharedPreference(activity).read("FINISH" + day, ""));
        }
    }

    @Test
    public void backButtonsLeadBackTowardsTheWorkoutScreen() {
        HomeActivity activity = openCalendar();
        tap(activity, R.id.rl1);
        tap(activity, R.id.imgBack);
        assertTrue(shown(activity) instanceof DailyCalenderFragment);
        tap(activity, R.id.imgBack);
        assertTrue(shown(activity) instanceof WorkoutFragment);
    }
}
