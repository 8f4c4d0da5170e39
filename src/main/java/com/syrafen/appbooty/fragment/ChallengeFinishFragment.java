/*
 * Marks one day of a 28-day challenge as finished when its view is built, and lets the user share
 * a picture of the result through Facebook. onCreateView reads the day from the "selectedDay"
 * argument and stores "TRUE" through SharedPreference under FINISH plus that day. It then reads
 * all 28 flags back to choose between a per-day header and a completion message. The share button
 * turns the top layout into a bitmap and hands it to a ShareDialog, whose outcome arrives through
 * the CallbackManager that onActivityResult feeds. HomeActivity's back icon is pointed at
 * DailyCalenderFragment.
 */
package com.syrafen.appbooty.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.activity.HomeActivity;
import com.syrafen.appbooty.util.SharedPreference;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChallengeFinishFragment extends Fragment {
    /**
     * Views from fragment_challengefinish; their text, colour and size depend on whether the whole
     * challenge is complete.
     */
    TextView txtDayNumber, txtBootyChallenge, txtFinish;
    RelativeLayout rlFacebookShare;
    /**
     * Built with this fragment as host so that its result comes back through onActivityResult;
     * only the share button shows it.
     */
    ShareDialog shareDialog;
    /**
     * Receives the results that onActivityResult forwards and passes them to the share callback;
     * it is null until onCreateView has run.
     */
    private CallbackManager callbackManager;
    private LoginManager loginManager;
    /**
     * Recomputed on every onCreateView, and true only when all 28 FINISH flags read back as
     * "TRUE".
     */
    boolean TotalComplete = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Facebook SDK is initialised with the application context before the CallbackManager
        // and ShareDialog below are built.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        final View vi = inflater.inflate(R.layout.fragment_challengefinish, null);
        // Share outcomes arrive here once callbackManager has the activity result. Success shows a
        // toast, while cancel and error only log and set loginManager to null.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.e("STATUS", "" + result);
                Toast.makeText(getActivity(), "Picture successfully shared", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
                loginManager = null;
                Log.e("ONCANCELWITHAPP", ">>>>>>>>>>>>>");
            }

            @Override
            public void onError(FacebookException error) {
                loginManager = null;
                Log.e("ONERRORWITHAPP", error + ">>>>>>>>>>>>>>>");
            }
        });
        ((HomeActivity) getActivity()).getImgMenu().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        txtDayNumber = (TextView) vi.findViewById(R.id.txtDayNumber);
        txtBootyChallenge = (TextView) vi.findViewById(R.id.txtBootyChallenge);

        txtFinish = (TextView) vi.findViewById(R.id.txtFinish);
        rlFacebookShare = (RelativeLayout) vi.findViewById(R.id.rlFacebookShare);

        ((HomeActivity) getActivity()).getImgBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon belongs to HomeActivity, so this listener replaces any listener an
                // earlier fragment set. It swaps a new DailyCalenderFragment into container_body
                // with tag "Dailycalender", sliding in from the left.
                DailyCalenderFragment dailyCalenderFragment1 = new DailyCalenderFragment();
                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                fragmentTransaction1.replace(R.id.container_body, dailyCalenderFragment1, "Dailycalender");
                fragmentTransaction1.commit();
            }
        });

        // Both fonts are loaded from the assets folder each time the view is built and applied in
        // bold.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Regular.ttf");
        txtDayNumber.setTypeface(tf, Typeface.BOLD);
        txtBootyChallenge.setTypeface(tf, Typeface.BOLD);

        Typeface tf1 = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Medium.ttf");
        txtFinish.setTypeface(tf1, Typeface.BOLD);

        // The arguments must carry "selectedDay"; if the value is absent, the first equals call
        // below throws a NullPointerException.
        final String selectedDay = getArguments().getString("selectedDay");

        // Only the strings "1" to "28" set a flag, each under FINISH followed by the same number;
        // any other value writes nothing. This fragment only ever writes "TRUE", so finishing a
        // day a second time leaves its flag unchanged.
        if (selectedDay.equals("1")) {
            new SharedPreference(getActivity()).write("FINISH1", "", "TRUE");
        } else if (selectedDay.equals("2")) {
            new SharedPreference(getActivity()).write("FINISH2", "", "TRUE");
        } else if (selectedDay.equals("3")) {
            new SharedPreference(getActivity()).write("FINISH3", "", "TRUE");
        } else if (selectedDay.equals("4")) {
            new SharedPreference(getActivity()).write("FINISH4", "", "TRUE");
        } else if (selectedDay.equals("5")) {
            new SharedPreference(getActivity()).write("FINISH5", "", "TRUE");
        } else if (selectedDay.equals("6")) {
            new SharedPreference(getActivity()).write("FINISH6", "", "TRUE");
        } else if (selectedDay.equals("7")) {
            new SharedPreference(getActivity()).write("FINISH7", "", "TRUE");
        } else if (selectedDay.equals("8")) {
            new SharedPreference(getActivity()).write("FINISH8", "", "TRUE");
        } else if (selectedDay.equals("9")) {
            new SharedPreference(getActivity()).write("FINISH9", "", "TRUE");
        } else if (selectedDay.equals("10")) {
            new SharedPreference(getActivity()).write("FINISH10", "", "TRUE");
        } else if (selectedDay.equals("11")) {
            new SharedPreference(getActivity()).write("FINISH11", "", "TRUE");
        } else if (selectedDay.equals("12")) {
            new SharedPreference(getActivity()).write("FINISH12", "", "TRUE");
        } else if (selectedDay.equals("13")) {
            new SharedPreference(getActivity()).write("FINISH13", "", "TRUE");
        } else if (selectedDay.equals("14")) {
            new SharedPreference(getActivity()).write("FINISH14", "", "TRUE");
        } else if (selectedDay.equals("15")) {
            new SharedPreference(getActivity()).write("FINISH15", "", "TRUE");
        } else if (selectedDay.equals("16")) {
            new SharedPreference(getActivity()).write("FINISH16", "", "TRUE");
        } else if (selectedDay.equals("17")) {
            new SharedPreference(getActivity()).write("FINISH17", "", "TRUE");
        } else if (selectedDay.equals("18")) {
            new SharedPreference(getActivity()).write("FINISH18", "", "TRUE");
        } else if (selectedDay.equals("19")) {
            new SharedPreference(getActivity()).write("FINISH19", "", "TRUE");
        } else if (selectedDay.equals("20")) {
            new SharedPreference(getActivity()).write("FINISH20", "", "TRUE");
        } else if (selectedDay.equals("21")) {
            new SharedPreference(getActivity()).write("FINISH21", "", "TRUE");
        } else if (selectedDay.equals("22")) {
            new SharedPreference(getActivity()).write("FINISH22", "", "TRUE");
        } else if (selectedDay.equals("23")) {
            new SharedPreference(getActivity()).write("FINISH23", "", "TRUE");
        } else if (selectedDay.equals("24")) {
            new SharedPreference(getActivity()).write("FINISH24", "", "TRUE");
        } else if (selectedDay.equals("25")) {
            new SharedPreference(getActivity()).write("FINISH25", "", "TRUE");
        } else if (selectedDay.equals("26")) {
            new SharedPreference(getActivity()).write("FINISH26", "", "TRUE");
        } else if (selectedDay.equals("27")) {
            new SharedPreference(getActivity()).write("FINISH27", "", "TRUE");
        } else if (selectedDay.equals("28")) {
            new SharedPreference(getActivity()).write("FINISH28", "", "TRUE");
        }

        // The && chain needs every one of the 28 flags to equal "TRUE" and stops at the first that
        // does not. Example: with days 1–27 already stored, finishing day 28 writes FINISH28 and
        // the chain passes. If day 3 was never finished, the chain fails at FINISH3.
        if (new SharedPreference(getActivity()).read("FINISH1", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH2", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH3", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH4", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH5", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH6", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH7", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH8", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH9", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH10", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH11", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH12", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH13", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH14", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH15", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH16", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH17", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH18", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH19", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH20", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH21", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH22", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH23", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH24", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH25", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH26", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH27", "").equals("TRUE") &&
                new SharedPreference(getActivity()).read("FINISH28", "").equals("TRUE")) {
            TotalComplete = true;
        } else {
            TotalComplete = false;
        }

        // When the challenge is complete, all three texts become a congratulations message, with
        // the middle line in black at size 32. Otherwise only the day header changes, so
        // selectedDay "7" shows "DAY 7".
        if (TotalComplete) {
            txtDayNumber.setText("CONGRATULATIONS");
            txtBootyChallenge.setText("28 DAY CHALLENGE");
            txtBootyChallenge.setTextColor(Color.parseColor("#000000"));
            txtBootyChallenge.setTextSize(32);
            txtFinish.setText("COMPLETE !");
        } else {
            txtDayNumber.setText("DAY " + selectedDay);
        }

        rlFacebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing goes ahead only when the package com.facebook.katana is installed;
                // otherwise an alert offers its store page.
                boolean installed = appInstalledOrNot("com.facebook.katana");
                if (installed) {
                    // The drawing cache of llTop gives a bitmap of what is on screen. createBitmap
                    // copies it before the cache is switched off again and released.
                    View content = vi.findViewById(R.id.llTop);
                    content.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(content.getDrawingCache());
                    content.setDrawingCacheEnabled(false);

                    // A JPEG copy is written to the app cache directory. Its name is the current
                    // date and time down to the minute plus "_report.jpg", so a second share in
                    // the same minute writes over the same file.
                    File mainDir = getActivity().getCacheDir();

                    String myDate = new SimpleDateFormat("yyyyMMddhhmm'_report.jpg'").format(new Date());
                    File file = new File(mainDir, myDate);
                    System.out.println("IMAGE>>>>>>>>" + file.getAbsolutePath() + ">>>>");

                    // Write failures are only printed. The share below uses the in-memory bitmap,
                    // so it still proceeds when the file could not be written.
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        int quality = 100;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The photo is built from the bitmap itself, not from the saved file;
                    // Mode.AUTOMATIC leaves the choice of dialog presentation to the SDK.
                    SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                    SharePhotoContent content2 = new SharePhotoContent.Builder()
                            .addPhoto(photo)
                            .build();
                    shareDialog.show(content2, ShareDialog.Mode.AUTOMATIC);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Alert");
                    builder.setMessage("Install Facebook App");
                    builder.setCancelable(false);

                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.facebook.katana"));
                            startActivity(intent);
                            dialog.dismiss();
                            // After the store page is launched, the host activity is finished as
                            // well, so returning from the store does not come back to this screen.
                            getActivity().finish();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });


        return vi;
    }

    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    /**
     * Asks PackageManager for the package's info. Any package that is found counts as installed,
     * and a NameNotFoundException means it is not.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Every activity result is forwarded to callbackManager so that the ShareDialog callback
     * registered in onCreateView fires. This relies on onCreateView having already set
     * callbackManager.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        callbackManager.onActivityResult(requestCode, responseCode, data);
    }
}
