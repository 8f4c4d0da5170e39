// Stand-in for the YouTube Android Player API's YouTubeBaseActivity, which no registry here
// serves: a plain Activity, so that the app's player activities run without the YouTube app.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Adds nothing to Activity in this stub; the library's class manages the lifecycle of the
 * YouTubePlayerViews it holds.
 */
public class YouTubeBaseActivity extends Activity {
}
