/*
 * Builds one workout day's instruction screen from the bundled asset instruction_video.json, using
 * the day, colour, type and completion status passed in the launching intent's extras. onCreate
 * picks the day's entry and appends to llDynamic, for each circuit, an optional heading, an
 * optional detail line and one inflated row per exercise. Each exercise row with a video icon
 * toggles its own embedded YouTube player. The fields viewCount, currentView and video_url are
 * shared between those click handlers and the player callbacks, which read video_url only when
 * initialization finishes. Back, session-complete and fullscreen each start another activity with
 * the incoming bundle plus one flag, then finish this one.
 */
package com.syrafen.appbooty.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.model.CommonModel;
import com.syrafen.appbooty.model.DataModel;
import com.syrafen.appbooty.model.VideoDataModel;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends YouTubeBaseActivity because the YouTube Android Player API requires it to host
 * YouTubePlayerView. It is also its own OnInitializedListener, so every player initialized here
 * reports to onInitializationSuccess or onInitializationFailure below.
 */
public class WorkoutVideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    RelativeLayout rlTop, rlSessionComplt, rlBack;
    TextView txtDayNumber, txtDayType, txtDayName, txtSessionComplete;
    LinearLayout llDynamic;
    /**
     * Both are replaced from the extras in onCreate; selectedDay is also the key looked up in the
     * JSON root object.
     */
    String selectedDay = "", selectedColor = "#000000";
    LayoutInflater inflater = null;
    /**
     * Reassigned for each circuit and reused by every view built for that circuit, including the
     * exercise rows' left strip and headings.
     */
    String color = "#000000";
    /**
     * Video id handed to cueVideo and to the fullscreen activity; a row click replaces it with
     * that row's instruction_url just after calling initialize.
     */
    String video_url = "_oEA18Y8gM0";
    Bundle bundle;
    /**
     * currentView holds the player view that is open now, or was last opened; click handlers
     * compare it by reference with their own row's player.
     */
    View previousView = null, currentView = null;
    /**
     * Zero means no player is open; opening a player increments it and closing resets it to 0, so
     * only zero versus non-zero is tested.
     */
    int viewCount = 0;
    TextView txtNumber, txtInnerHeading, txtInnerDesc, txtHeading, txtDescription;
    ImageView imgVideo;
    /**
     * Request code for the recovery dialog; onActivityResult checks it before re-initializing.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    /**
     * The player most recently initialized from a row click, kept so onActivityResult can
     * re-initialize it after a recovery dialog.
     */
    YouTubePlayerView youTubeView;

    public YouTubePlayerView getYouTubeView() {
        return youTubeView;
    }

    public void setYouTubeView(YouTubePlayerView youTubeView) {
        this.youTubeView = youTubeView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workoutvideo);
        rlTop = (RelativeLayout) findViewById(R.id.rlTop);
        rlSessionComplt = (RelativeLayout) findViewById(R.id.rlSessionComplt);
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        txtDayNumber = (TextView) findViewById(R.id.txtDayNumber);
        txtDayType = (TextView) findViewById(R.id.txtDayType);
        txtDayName = (TextView) findViewById(R.id.txtDayName);
        llDynamic = (LinearLayout) findViewById(R.id.llDynamic);
        txtSessionComplete = (TextView) findViewById(R.id.txtSessionComplete);
        // The extras must carry status, selectedDay, selectedColor and TYPE; status and TYPE are
        // dereferenced with equals, and selectedColor goes to Color.parseColor.
        bundle = this.getIntent().getExtras();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A status of exactly "true" marks the session as done: the label changes and the
        // session-complete control is disabled, so its click handler below cannot fire.
        if (bundle.getString("status").equals("true")) {
            txtSessionComplete.setText("COMPLETED");
            rlSessionComplt.setEnabled(false);
        }
        selectedDay = bundle.getString("selectedDay");
        selectedColor = bundle.getString("selectedColor");
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without a leading '#' or a colour name.
        rlTop.setBackgroundColor(Color.parseColor(selectedColor));
        txtDayNumber.setText(selectedDay);
        txtDayType.setText(bundle.getString("TYPE"));
        JSONObject rootJson = null;
        try {
            // loadJSONFromAsset returns null if the asset cannot be read; the JSONObject
            // constructor then fails.
            String json = loadJSONFromAsset(this, "instruction_video.json");
            Log.e("JSON", json + ">>>>>>>>>");
            rootJson = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("SELECTEDDAY", "aaaa>>>>>>>>>>>");
        }
        try {

            // The root object maps each day key to an array whose entries are chosen by TYPE.
            JSONArray innerJsonArr = rootJson.getJSONArray(selectedDay);
            // TYPE "HOME" selects element 1; any other TYPE selects element 0. For example, TYPE
            // "GYM" reads element 0.
            JSONObject innerJsonObj = innerJsonArr.getJSONObject((bundle.getString("TYPE").equals("HOME") ? 1 : 0));
            CommonModel commonModel = new CommonModel();
            commonModel.setTitle(innerJsonObj.getString("title"));
            // An empty title leaves txtDayName with whatever text the layout gave it.
            if (!innerJsonObj.getString("title").equals("")) {
                txtDayName.setText(innerJsonObj.getString("title"));
            }
            commonModel.setType(innerJsonObj.getString("type"));
            JSONArray arrData = innerJsonObj.getJSONArray("data");
            ArrayList<DataModel> arrDataModel = new ArrayList<DataModel>();

            // Views are appended in JSON order, so the screen lists circuit heading, detail, then
            // its exercises, circuit after circuit.
            for (int dataCount = 0; dataCount < arrData.length(); dataCount++) {
                JSONObject innerDataObj = arrData.getJSONObject(dataCount);
                DataModel dataModel = new DataModel();
                dataModel.setCircuit_name(innerDataObj.getString("circuit_name"));
                // Even indices take the first colour and odd ones the second, so circuits 0, 1, 2
                // alternate first, second, first.
                color = dataCount % 2 == 0 ? "#f42da3" : "#43adcb";
                if (!innerDataObj.getString("circuit_name").equals("")) {

                    TextView txtCircuitName = new TextView(this);
                    // setTextSize(float) uses scaled pixels, so tablets get 32sp headings and
                    // other devices 27sp.
                    if (isTablet(this)) {
                        txtCircuitName.setTextSize(32);
                    } else {
                        txtCircuitName.setTextSize(27);


                    }
                    txtCircuitName.setText(innerDataObj.getString("circuit_name"));
                    txtCircuitName.setTextColor(Color.parseColor(color));
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Bold.ttf");
                    txtCircuitName.setTypeface(tf);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // When a detail line follows, the heading gets no bottom margin so it sits
                    // against the detail. Otherwise it gets 20 pixels below it.
                    if (!innerDataObj.getString("circuit_detail").equals("")) {
                        layoutParams.setMargins(0, 20, 0, 0);
                    } else {
                        layoutParams.setMargins(0, 20, 0, 20);
                    }
                    txtCircuitName.setLayoutParams(layoutParams);
                    llDynamic.addView(txtCircuitName);
                }

                dataModel.setCircuit_detail(innerDataObj.getString("circuit_detail"));

                // Empty circuit_detail adds no view; the heading's margin above then supplies the
                // spacing.
                if (!innerDataObj.getString("circuit_detail").equals("")) {

                    TextView txtCircuitDetail = new TextView(this);
                    if (isTablet(this)) {
                        txtCircuitDetail.setTextSize(23);
                    } else {
                        txtCircuitDetail.setTextSize(18);
                    }
                    txtCircuitDetail.setText(innerDataObj.getString("circuit_detail"));
                    txtCircuitDetail.setTextColor(Color.parseColor("#1c1b1b"));
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Medium.ttf");
                    txtCircuitDetail.setTypeface(tf);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 20);
                    txtCircuitDetail.setLayoutParams(layoutParams);
                    llDynamic.addView(txtCircuitDetail);

                }


                // video_data is optional; a circuit without it contributes only its heading and
                // detail text.
                if (innerDataObj.has("video_data")) {

                    JSONArray arrVideoData = innerDataObj.getJSONArray("video_data");
                    ArrayList<VideoDataModel> arrVideoModel = new ArrayList<VideoDataModel>();
                    for (int videoDataCount = 0; videoDataCount < arrVideoData.length(); videoDataCount++) {

                        // Each exercise gets its own inflated row, including its own
                        // YouTubePlayerView, so players are per row rather than one shared view.
                        View viewWithText = inflater.inflate(R.layout.dynamic_row_withouttext, null);
                        RelativeLayout rlLeftImage = (RelativeLayout) viewWithText.findViewById(R.id.rlLeftImage);
                        TextView txtNumber = (TextView) viewWithText.findViewById(R.id.txtNumber);
                        TextView txtInnerHeading = (TextView) viewWithText.findViewById(R.id.txtInnerHeading);
                        TextView txtInnerDesc = (TextView) viewWithText.findViewById(R.id.txtInnerDesc);
                        ImageView imgVideo = (ImageView) viewWithText.findViewById(R.id.imgVideo);
                        // Declared final so the click listener below captures this row's player,
                        // not one from a later loop pass.
                        final YouTubePlayerView youTubeView = (YouTubePlayerView) viewWithText.findViewById(R.id.youtube_view);
                        TextView txtMoreinfo = (TextView) viewWithText.findViewById(R.id.txtMoreinfo);

                        rlLeftImage.setBackgroundColor(Color.parseColor(color));
                        // Final for the same reason: the listener reads instruction_url from this
                        // exact object when tapped.
                        final JSONObject innerVideoDataObj = arrVideoData.getJSONObject(videoDataCount);
                        VideoDataModel videoDataModel = new VideoDataModel();

                        videoDataModel.setExercise_title(innerVideoDataObj.getString("exercise_title"));
                        txtInnerHeading.setText(innerVideoDataObj.getString("exercise_title"));
                        videoDataModel.setReps(innerVideoDataObj.getString("reps"));
                        videoDataModel.setSets(innerVideoDataObj.getString("sets"));
                        videoDataModel.setRest(innerVideoDataObj.getString("rest"));
                        videoDataModel.setTime(innerVideoDataObj.getString("time"));
                        // more_info is optional; without it txtMoreinfo keeps the visibility set
                        // in the row layout.
                        if (innerVideoDataObj.has("more_info")) {
                            txtMoreinfo.setVisibility(View.VISIBLE);
                            txtMoreinfo.setText(innerVideoDataObj.getString("more_info"));
                        }
                        // Numbers restart at 1 within each circuit, since videoDataCount restarts
                        // for every video_data array.
                        txtNumber.setText("" + (videoDataCount + 1));
                        txtInnerHeading.setText(innerVideoDataObj.getString("exercise_title"));
                        txtInnerHeading.setTextColor(Color.parseColor(color));
                        // Only non-empty fields are joined, each followed by two spaces. For
                        // example, reps "12", sets "3", rest "", time "" gives "REPS:12  SETS:3
                        // ".
                        String reps_time = "";
                        if (!innerVideoDataObj.getString("reps").equals("")) {
                            reps_time += "REPS:" + innerVideoDataObj.getString("reps") + "  ";
                        }
                        if (!innerVideoDataObj.getString("sets").equals("")) {
                            reps_time += "SETS:" + innerVideoDataObj.getString("sets") + "  ";

                        }
                        if (!innerVideoDataObj.getString("rest").equals("")) {
                            reps_time += "REST:" + innerVideoDataObj.getString("rest") + "  ";
                        }
                        if (!innerVideoDataObj.getString("time").equals("")) {
                            reps_time += "TIME:" + innerVideoDataObj.getString("time") + "  ";

                        }

                        txtInnerDesc.setText(reps_time);
                        // When all four fields are empty the description line is hidden and the
                        // heading is centred vertically in the row.
                        if (innerVideoDataObj.getString("reps").equals("") && innerVideoDataObj.getString("sets").equals("") && innerVideoDataObj.getString("rest").equals("") && innerVideoDataObj.getString("time").equals("")) {
                            txtInnerDesc.setVisibility(View.GONE);
                            txtInnerHeading.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        videoDataModel.setInstruction_type(innerVideoDataObj.getString("instruction_type"));

                        // Only instruction_type "video" shows the icon; rows of any other type
                        // have no visible control to open their player.
                        if (innerVideoDataObj.getString("instruction_type").equals("video")) {
                            imgVideo.setVisibility(View.VISIBLE);
                        } else {
                            imgVideo.setVisibility(View.GONE);
                        }

                        // Toggles this row's player; only one player is shown at a time
                        imgVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Trace with rows A and B. First tap on A shows A and makes it
                                    // current. A second tap on A hides it and resets the count. A
                                    // tap on B while A is open shows B, hides A and makes B
                                    // current.
                                    if (viewCount == 0) {
                                        viewCount++;
                                        youTubeView.setVisibility(View.VISIBLE);
                                        currentView = youTubeView;

                                        // An empty instruction_url still shows the player view but
                                        // never initializes it, so nothing is cued.
                                        if (!innerVideoDataObj.getString("instruction_url").equals("")) {


                                            // initialize answers asynchronously through
                                            // onInitializationSuccess or onInitializationFailure
                                            // on this activity, which read video_url only then.
                                            youTubeView.initialize("YOUR_YOUTUBE_API_KEY", WorkoutVideoActivity.this);
                                            video_url = innerVideoDataObj.getString("instruction_url");

                                            setYouTubeView(youTubeView);
                                            Log.e("VIDEO URL", video_url + ">>>>>>>>>>>>");
                                        }
                                    } else if (currentView == youTubeView) {
                                        youTubeView.setVisibility(View.GONE);
                                        viewCount = 0;


                                    } else {
                                        // A different row while one is open: the new player is
                                        // shown and the previous one hidden, keeping a single
                                        // visible player.
                                        viewCount++;
                                        youTubeView.setVisibility(View.VISIBLE);
                                        currentView.setVisibility(View.GONE);
                                        currentView = youTubeView;
                                        if (!innerVideoDataObj.getString("instruction_url").equals("")) {
                                            youTubeView.initialize("YOUR_YOUTUBE_API_KEY", WorkoutVideoActivity.this);
                                            video_url = innerVideoDataObj.getString("instruction_url");

                                            setYouTubeView(youTubeView);
                                            Log.e("VIDEO URL", video_url + ">>>>>>>>>>>>");
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                        // Reads instruction_url here as well, so a row missing that key throws
                        // JSONException.
                        videoDataModel.setInstruction_url(innerVideoDataObj.getString("instruction_url"));

                        arrVideoModel.add(videoDataModel);
                        llDynamic.addView(viewWithText);
                    }
                    dataModel.setArrVideo(arrVideoModel);
                }
                arrDataModel.add(dataModel);
            }
            commonModel.setArrData(arrDataModel);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Re-opens HomeActivity with the incoming extras plus FROMBACKPRESS, then finishes this
        // screen.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkoutVideoActivity.this, HomeActivity.class);
                bundle.putString("FROMBACKPRESS", "TRUE");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });


        // Same hand-off as the back control, but flagged with FROMSESSION. It stays inert when
        // status was "true", because the control was disabled above.
        rlSessionComplt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkoutVideoActivity.this, HomeActivity.class);
                bundle.putString("FROMSESSION", "TRUE");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Builds the same intent as the on-screen back control, with the incoming bundle plus
        // FROMBACKPRESS, so both exits reach HomeActivity the same way.
        super.onBackPressed();
        Intent intent = new Intent(WorkoutVideoActivity.this, HomeActivity.class);
        bundle.putString("FROMBACKPRESS", "TRUE");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Registered on each freshly initialized player in onInitializationSuccess.
     */
    private YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {

        @Override
        public void onBuffering(boolean arg0) {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onPlaying() {
        }

        @Override
        public void onSeekTo(int arg0) {
        }

        @Override
        public void onStopped() {
        }
    };

    /**
     * Attached together with the playback listener, only when the player was not restored.
     */
    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason arg0) {
        }

        @Override
        public void onLoaded(String arg0) {
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onVideoEnded() {
        }

        @Override
        public void onVideoStarted() {
        }
    };

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player keeps its state, so the video is cued and listeners are attached only
        // on a fresh initialization.
        if (!wasRestored) {
            // cueVideo loads the video ready to play without starting playback; the user starts it
            // from the player controls.
            youTubePlayer.cueVideo(video_url);
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
            youTubePlayer.setPlaybackEventListener(playbackEventListener);
            youTubePlayer.setFullscreenControlFlags(8);

            // Any fullscreen change hands playback to FullscreenVideoActivity, passing the current
            // id as VIDEOURL in the same bundle, and finishes this screen.
            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean _isFullScreen) {
                    Intent intent = new Intent(WorkoutVideoActivity.this, FullscreenVideoActivity.class);
                    bundle.putString("VIDEOURL", video_url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            });


        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,

                                        YouTubeInitializationResult youTubeInitializationResult) {
        // Recoverable failures show the library's error dialog under RECOVERY_DIALOG_REQUEST; when
        // it returns, onActivityResult retries.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            // Any non-recoverable failure only shows a toast; the player view stays visible and
            // empty.
            Toast.makeText(this, "VIDEO CANNOT BE PLAYED", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both the result code and the request code must match before the last stored player is
        // initialized again.
        if (resultCode == RESULT_OK && requestCode == RECOVERY_DIALOG_REQUEST) {
            getYouTubeView().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    /**
     * findViewById returns the first match in the view hierarchy, and every inflated exercise row
     * carries a view with this id.
     */
    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    /**
     * Returns the whole asset decoded as UTF-8, or null when opening or reading throws
     * IOException.
     */
    public String loadJSONFromAsset(Context context, String filename) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filename);
            // The buffer is sized from available(), then filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    public boolean isTablet(Context context) {
        // The masked screen size is compared with SCREENLAYOUT_SIZE_XLARGE and with
        // SCREENLAYOUT_SIZE_LARGE. Either match counts as a tablet, which selects the larger text
        // sizes.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

}
