/*
 * Checks the workout screen end to end: the calendar's GYM and HOME taps, the day's rows built
 * into llDynamic, the play icons and full-screen player, player failures, and the ways back to
 * HomeActivity. Each test reaches WorkoutVideoActivity as a person does, by capturing the intent
 * the calendar starts and launching it, so the extras under test are the ones the app really
 * sends. The assertions rely on the workout data for days 1 and 4, and on the player view
 * answering as a TextView whose text is the video it loaded.
 */
package com.syrafen.appbooty.activity;

import static com.syrafen.appbooty.Screens.idle;
import static com.syrafen.appbooty.Screens.openCalendar;
import static com.syrafen.appbooty.Screens.shown;
import static com.syrafen.appbooty.Screens.tap;
import static com.syrafen.appbooty.Screens.workoutIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.syrafen.appbooty.R;
import com.syrafen.appbooty.Screens;
import com.syrafen.appbooty.fragment.ChallengeFinishFragment;
import com.syrafen.appbooty.fragment.GymHomeFragment;
import com.syrafen.appbooty.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkoutVideoActivityTest {
    /**
     * PINK and BLUE are the two heading colours the screen uses; the assertions below show which
     * element takes which.
     */
    private static final int PINK = Color.parseColor("#f42da3");
    private static final int BLUE = Color.parseColor("#43adcb");

    /**
     * Works like Screens.start but for any activity class, so the workout and full-screen screens
     * can be launched from captured intents.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Day 1 on the calendar, then GYM: the screen most tests inspect.
     */
    private static WorkoutVideoActivity day1Gym() {
        return launch(WorkoutVideoActivity.class, workoutIntent(R.id.rl1, R.id.rlGym));
    }

    /**
     * Children of llDynamic in build order, one per heading, detail line or exercise row.
     */
    private static View child(Activity activity, int index) {
        return ((LinearLayout) activity.findViewById(R.id.llDynamic)).getChildAt(index);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Taps a row's play icon and returns the same row's player view, which the icon shows or
     * hides.
     */
    private static View play(View row) {
        row.findViewById(R.id.imgVideo).performClick();
        idle();
        return row.findViewById(R.id.youtube_view);
    }

    @Test
    public void gymAndHomeOpenTheWorkoutScreenWithTheDaysExtras() {
        HomeActivity home = openCalendar();
        tap(home, R.id.rl3);
        tap(home, R.id.rlGym);
        // The intent is captured, not launched, so its extras can be read directly.
        Intent gym = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkoutVideoActivity.class.getName(), gym.getComponent().getClassName());
        assertEquals("GYM", gym.getStringExtra("TYPE"));
        assertEquals("3", gym.getStringExtra("selectedDay"));
        assertEquals("#77d9f5", gym.getStringExtra("selectedColor"));
        assertEquals("", gym.getStringExtra("status"));
        // The calendar's activity finishes once it starts the workout screen.
        assertTrue(home.isFinishing());

        // The finishing activity still handles taps, so the HOME tile can be tried on the same
        // calendar.
        tap(home, R.id.rlHome);
        assertEquals("HOME", shadowOf(home).getNextStartedActivity().getStringExtra("TYPE"));
    }

    @Test
    public void theWorkoutScreenShowsTheDaysGymEntry() {
        WorkoutVideoActivity activity = day1Gym();
        View top = activity.findViewById(R.id.rlTop);
        assertEquals("1", text(top, R.id.txtDayNumber));
        assertEquals("GYM", text(top, R.id.txtDayType));
        assertEquals("Lower Body Strength", text(top, R.id.txtDayName));
        assertEquals(Color.parseColor("#a2b6ff"), ((ColorDrawable) top.getBackground()).getColor());

        // Children 0 to 5 are the warm-up heading in PINK, its detail line, the circuit heading in
        // BLUE, then the circuit's three exercise rows numbered 1 to 3.
        TextView warmUp = (TextView) child(activity, 0);
        assertEquals("WARM UP", warmUp.getText().toString());
        assertEquals(PINK, warmUp.getCurrentTextColor());
        assertEquals("5 minutes of light cardio", ((TextView) child(activity, 1)).getText().toString());
        TextView circuit = (TextView) child(activity, 2);
        assertEquals("CIRCUIT 1", circuit.getText().toString());
        assertEquals(BLUE, circuit.getCurrentTextColor());

        View row = child(activity, 3);
        assertEquals("1", text(row, R.id.txtNumber));
        assertEquals("Barbell Squat", text(row, R.id.txtInnerHeading));
        // Each present value is written as LABEL:value followed by two spaces, the trailing pair
        // included.
        assertEquals("REPS:12  SETS:4  REST:60s  ", text(row, R.id.txtInnerDesc));
        assertEquals(BLUE, ((TextView) row.findViewById(R.id.txtInnerHeading)).getCurrentTextColor());
        assertEquals(BLUE, ((ColorDrawable) row.findViewById(R.id.rlLeftImage).getBackground()).getColor());
        assertEquals("2", text(child(activity, 4), R.id.txtNumber));
        assertEquals("3", text(child(activity, 5), R.id.txtNumber));
        // The completion button is enabled because this test stored no FINISH1 value.
        assertTrue(activity.findViewById(R.id.rlSessionComplt).isEnabled());
    }

    @Test
    public void rowsAndCircuitsWithMissingPartsAreBuiltWithoutThem() {
        WorkoutVideoActivity activity = day1Gym();
        // Eight children: the six above, a detail line with no circuit heading before it, and one
        // more row.
        assertEquals(8, ((LinearLayout) activity.findViewById(R.id.llDynamic)).getChildCount());

        // Row 4 has extra text, so txtMoreinfo shows it; row 3 has none, and row 5 lacks a
        // description line.
        View moreInfo = child(activity, 4).findViewById(R.id.txtMoreinfo);
        assertEquals(View.VISIBLE, moreInfo.getVisibility());
        assertEquals("Squeeze at the top for two seconds", ((TextView) moreInfo).getText().toString());
        assertEquals(View.GONE, child(activity, 3).findViewById(R.id.txtMoreinfo).getVisibility());
        assertEquals(View.GONE, child(activity, 5).findViewById(R.id.txtInnerDesc).getVisibility());

        assertEquals("Finish with a stretch", ((TextView) child(activity, 6)).getText().toString());
        View textRow = child(activity, 7);
        // Numbering restarts at 1 for the rows under the new detail line.
        assertEquals("1", text(textRow, R.id.txtNumber));
        // Labels with no value are left out, so only SETS and TIME appear here.
        assertEquals("SETS:2  TIME:30s  ", text(textRow, R.id.txtInnerDesc));
        assertEquals(PINK, ((TextView) textRow.findViewById(R.id.txtInnerHeading)).getCurrentTextColor());
        // This row shows no play icon, while row 3, which has one, keeps it.
        assertEquals(View.GONE, textRow.findViewById(R.id.imgVideo).getVisibility());
        assertEquals(View.VISIBLE, child(activity, 3).findViewById(R.id.imgVideo).getVisibility());
    }

    @Test
    public void homeShowsTheSecondEntryAndAFinishedDayIsCompleted() {
        // Stored before launch, since the screen reads FINISH1 when it builds.
        new SharedPreference(Screens.context()).write("FINISH1", "", "TRUE");
        WorkoutVideoActivity activity = launch(WorkoutVideoActivity.class, workoutIntent(R.id.rl1, R.id.rlHome));
        assertEquals("HOME", text(activity.findViewById(R.id.rlTop), R.id.txtDayType));
        assertEquals("No Equipment Booty", text(activity.findViewById(R.id.rlTop), R.id.txtDayName));
        // HOME builds a different entry, whose first exercise row is child 2.
        assertEquals("Donkey Kick", text(child(activity, 2), R.id.txtInnerHeading));
        assertEquals("COMPLETED", text(activity.findViewById(R.id.rlSessionComplt), R.id.txtSessionComplete));
        // A completed day shows COMPLETED, and its button no longer responds.
        assertFalse(activity.findViewById(R.id.rlSessionComplt).isEnabled());
    }

    @Test
    public void aPlayIconTogglesItsPlayerAndClosesAnotherOne() {
        WorkoutVideoActivity activity = day1Gym();
        // The player view's text is the id of the video it loaded, e.g. g1c1e1 for row 3.
        View first = play(child(activity, 3));
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("g1c1e1", ((TextView) first).getText().toString());
        // A second tap on the same icon hides the player again.
        play(child(activity, 3));
        assertEquals(View.GONE, first.getVisibility());

        play(child(activity, 3));
        // Opening row 4's player closes row 3's, so at most one player shows at a time.
        View second = play(child(activity, 4));
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("g1c1e2", ((TextView) second).getText().toString());
    }

    @Test
    public void fullScreenPlaysTheVideoAndReturnsToTheSameWorkout() {
        WorkoutVideoActivity activity = day1Gym();
        // A click on an open player starts FullscreenVideoActivity with that row's video and ends
        // the workout screen.
        play(child(activity, 4)).performClick();
        Intent fullscreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenVideoActivity.class.getName(), fullscreen.getComponent().getClassName());
        assertEquals("g1c1e2", fullscreen.getStringExtra("VIDEOURL"));
        assertTrue(activity.isFinishing());

        // Launching the captured intent shows the same video in the full-screen player.
        FullscreenVideoActivity player = launch(FullscreenVideoActivity.class, fullscreen);
        TextView view = player.findViewById(R.id.youtube_view);
        assertEquals("g1c1e2", view.getText().toString());
        // Here a click on the player ends full screen, which runs backToWorkout and restarts the
        // workout screen with the same extras.
        view.performClick();
        Intent back = shadowOf(player).getNextStartedActivity();
        assertEquals(WorkoutVideoActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(player.isFinishing());
        WorkoutVideoActivity again = launch(WorkoutVideoActivity.class, back);
        assertEquals("1", text(again.findViewById(R.id.rlTop), R.id.txtDayNumber));
        assertEquals("GYM", text(again.findViewById(R.id.rlTop), R.id.txtDayType));

        // A back press takes the same route and carries selectedDay 1 along.
        FullscreenVideoActivity pressed = launch(FullscreenVideoActivity.class, fullscreen);
        pressed.onBackPressed();
        assertEquals("1", shadowOf(pressed).getNextStartedActivity().getStringExtra("selectedDay"));
    }

    @Test
    public void aFailedPlayerOffersRecoveryOrSaysItCannotPlay() {
        WorkoutVideoActivity activity = day1Gym();
        // A row's player has to exist first; its failure callbacks are then driven by hand.
        TextView player = (TextView) play(child(activity, 3));

        // INTERNAL_ERROR cannot be fixed by the user, so only a toast appears.
        activity.onInitializationFailure(null, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("VIDEO CANNOT BE PLAYED", ShadowToast.getTextOfLatestToast());

        // SERVICE_MISSING can be fixed by the user, so a recovery dialog is shown instead.
        activity.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's positive button starts the recovery activity for a result, with request
        // code 1.
        ShadowActivity.IntentForResult recovery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, recovery.requestCode);
        player.setText(""); // a player whose start failed shows nothing
        // A RESULT_OK answer to that request makes the activity start the player again, which
        // loads g1c1e1.
        shadowOf(activity).receiveResult(recovery.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("g1c1e1", player.getText().toString());
    }

    @Test
    public void backReturnsToTheSameDaysGymHomeScreen() {
        Intent intent = workoutIntent(R.id.rl4, R.id.rlHome);
        WorkoutVideoActivity activity = launch(WorkoutVideoActivity.class, intent);
        // The on-screen back button sends HomeActivity the FROMBACKPRESS marker, which shows
        // GymHomeFragment for day 4.
        activity.findViewById(R.id.rlBack).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals("TRUE", back.getStringExtra("FROMBACKPRESS"));
        GymHomeFragment gymHome = (GymHomeFragment) shown(Screens.start(back));
        assertEquals("4", gymHome.getArguments().getString("selectedDay"));

        WorkoutVideoActivity pressed = launch(WorkoutVideoActivity.class, intent);
        // The hardware back key sends the same intent, with the day kept.
        pressed.onBackPressed();
        Intent hardware = shadowOf(pressed).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), hardware.getComponent().getClassName());
        assertEquals("TRUE", hardware.getStringExtra("FROMBACKPRESS"));
        assertEquals("4", hardware.getStringExtra("selectedDay"));
    }

    @Test
    public void completeSessionOpensTheFinishScreenForThatDay() {
        WorkoutVideoActivity activity = launch(WorkoutVideoActivity.class, workoutIntent(R.id.rl4, R.id.rlGym));
        // Completing the session starts HomeActivity on the finish screen for day 4 and ends the
        // workout screen.
        activity.findViewById(R.id.rlSessionComplt).performClick();
        HomeActivity home = Screens.start(shadowOf(activity).getNextStartedActivity());
        assertTrue(shown(home) instanceof ChallengeFinishFragment);
        assertEquals("DAY 4", ((TextView) home.findViewById(R.id.txtDayNumber)).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
