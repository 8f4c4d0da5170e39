/*
 * Gives the Robolectric tests a small vocabulary for driving the app: start HomeActivity, find
 * what container_body shows, tap a view and let the main looper run. Fragment changes are
 * committed asynchronously, so every helper that reads or taps idles the looper before or after.
 * openCalendar and workoutIntent chain taps to reach deeper screens, and settle steps the drawer's
 * slide animation by hand.
 */
package com.syrafen.appbooty;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.syrafen.appbooty.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Drives the app as a person would: from the launcher, tapping through its screens. */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        // Runs every task queued on the main looper, including pending fragment commits and click
        // handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app the way the launcher does. */
    public static HomeActivity start() {
        return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    public static HomeActivity start(Intent intent) {
        // setup runs create, start and resume, so the first fragment has been committed once idle
        // returns.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static Fragment shown(FragmentActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** A view of the shown screen, else of the activity (the top bar). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(FragmentActivity activity, int id) {
        // Looks in the shown fragment's view first; top bar ids such as imgBack are not there, so
        // the activity is searched next.
        View view = shown(activity).getView().findViewById(id);
        return (T) (view != null ? view : activity.findViewById(id));
    }

    public static void tap(FragmentActivity activity, int id) {
        view(activity, id).performClick();
        idle();
    }

    /**
     * Home, then the workout tile, then the challenge tile: the path a person takes to the day
     * calendar.
     */
    public static HomeActivity openCalendar() {
        HomeActivity activity = start();
        tap(activity, R.id.rlWorkout);
        tap(activity, R.id.rlChallenge);
        return activity;
    }

    /** Taps a day on the calendar, then GYM or HOME, and returns the intent that this starts. */
    public static Intent workoutIntent(int dayId, int typeId) {
        HomeActivity activity = openCalendar();
        tap(activity, dayId);
        tap(activity, typeId);
        // Returns the intent that the GYM or HOME tap passed to startActivity, without launching
        // it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the drawer's slide run until it stops. */
    public static void settle(DrawerLayout drawer) {
        // 100 frames of 16 ms, which is 1.6 s of looper time; computeScroll moves the drawer one
        // step each frame.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    public static boolean drawerOpen(HomeActivity activity) {
        return activity.getDrawerLayout().isDrawerOpen(Gravity.START);
    }
}
