/*
 * Robolectric tests of the screen that HomeActivity shows after a finished workout session. Each
 * test starts the activity with the FROMSESSION and selectedDay extras through Screens. It then
 * checks what that start stored in SharedPreference, which texts show, and what the share and back
 * controls do. Sharing is tried twice: once with a Facebook package installed in the shadow
 * package manager, and once without it, where an install prompt appears instead.
 */
package com.syrafen.appbooty.fragment;

import static com.syrafen.appbooty.Screens.shown;
import static com.syrafen.appbooty.Screens.tap;
import static com.syrafen.appbooty.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.Screens;
import com.syrafen.appbooty.activity.HomeActivity;
import com.syrafen.appbooty.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ChallengeFinishFragmentTest {

    /** HomeActivity as a completed session starts it. */
    private static HomeActivity sessionComplete(String day) {
        // The two extras are the whole input: FROMSESSION set to "TRUE" and the day number as a
        // string, such as "7".
        return Screens.start(new Intent(Screens.context(), HomeActivity.class)
                .putExtra("FROMSESSION", "TRUE").putExtra("selectedDay", day));
    }

    private static String text(HomeActivity activity, int id) {
        // Casts to TextView, so only ids of text views belong here; a view of another type throws
        // ClassCastException.
        return ((TextView) view(activity, id)).getText().toString();
    }

    @Test
    public void aCompletedSessionRecordsItsDay() {
        HomeActivity activity = sessionComplete("7");
        // read's second argument comes back for an unwritten key, so "TRUE" here proves that the
        // start itself wrote FINISH7.
        assertEquals("TRUE", new SharedPreference(activity).read("FINISH7", ""));
        assertEquals("DAY 7", text(activity, R.id.txtDayNumber));
        assertEquals("CHALLENGE", text(activity, R.id.txtBootyChallenge));
    }

    @Test
    public void theLastMissingDayCompletesTheChallenge() {
        // Days 1 to 27 are stored as finished before the start, so day 28 is the only one missing
        // and finishing it completes all 28.
        for (int day = 1; day <= 27; day++) {
            new SharedPreference(Screens.context()).write("FINISH" + day, "", "TRUE");
        }
        HomeActivity activity = sessionComplete("28");
        assertEquals("CONGRATULATIONS", text(activity, R.id.txtDayNumber));
        assertEquals("28 DAY CHALLENGE", text(activity, R.id.txtBootyChallenge));
        assertEquals("COMPLETE !", text(activity, R.id.txtFinish));
    }

    @Test
    public void shareWritesTheSnapshotAndSendsItToTheFacebookApp() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installing com.facebook.katana makes the Facebook app count as present; the next test
        // leaves it out and gets the install prompt.
        shadowOf(Screens.context().getPackageManager()).installPackage(facebook);
        HomeActivity activity = sessionComplete("3");
        tap(activity, R.id.rlFacebookShare);

        // A fresh test's cache directory holds only the snapshot, so there is one entry: twelve
        // digits then _report.jpg, and not empty.
        String[] files = activity.getCacheDir().list();
        assertEquals(1, files.length);
        assertTrue(files[0], files[0].matches("\\d{12}_report\\.jpg"));
        assertTrue(new File(activity.getCacheDir(), files[0]).length() > 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana", share.getPackage());

        // receiveResult returns RESULT_OK under the request code that intent was started with,
        // which drives the success toast.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals("Picture successfully shared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutTheFacebookAppOffersItsStorePage() {
        HomeActivity activity = sessionComplete("3");
        tap(activity, R.id.rlFacebookShare);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Install Facebook App", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        tap(activity, R.id.rlFacebookShare);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertNotNull(market);
        assertEquals("market://details?id=com.facebook.katana", market.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesToTheCalendar() {
        HomeActivity activity = sessionComplete("3");
        tap(activity, R.id.imgBack);
        assertTrue(shown(activity) instanceof DailyCalenderFragment);
    }
}
