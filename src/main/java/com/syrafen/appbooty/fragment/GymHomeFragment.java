/*
 * Lets the user pick a gym or a home workout and hands that choice, together with the fragment's
 * own arguments, to WorkoutVideoActivity. Each button adds "TYPE" ("GYM" or "HOME") to the
 * argument bundle, starts the activity with it as extras and finishes the host activity. The back
 * icon returns to DailyCalenderFragment.
 */
package com.syrafen.appbooty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.activity.HomeActivity;
import com.syrafen.appbooty.activity.WorkoutVideoActivity;

public class GymHomeFragment extends Fragment {
    RelativeLayout rlGym, rlHome;
    /**
     * This is the arguments Bundle itself, so the click handlers write "TYPE" into it and a later
     * click overwrites the earlier value. It must be non-null, or a click throws.
     */
    Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View vi = inflater.inflate(R.layout.fragment_gymhome, null);
        rlGym = (RelativeLayout) vi.findViewById(R.id.rlGym);
        rlHome = (RelativeLayout) vi.findViewById(R.id.rlHome);

        ((HomeActivity) getActivity()).getImgMenu().setVisibility(View.VISIBLE);

        bundle = getArguments();
        rlGym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtras copies the bundle's entries into the intent, so WorkoutVideoActivity
                // receives every original argument plus TYPE.
                bundle.putString("TYPE", "GYM");
                Intent mainIntent = new Intent(getActivity(), WorkoutVideoActivity.class);
                mainIntent.putExtras(bundle);
                startActivity(mainIntent);
                // The host activity is finished right after the start, so backing out of the video
                // screen does not return to it.
                getActivity().finish();
            }
        });

        rlHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("TYPE", "HOME");
                Intent mainIntent = new Intent(getActivity(), WorkoutVideoActivity.class);
                mainIntent.putExtras(bundle);
                startActivity(mainIntent);
                getActivity().finish();
            }
        });
        ((HomeActivity) getActivity()).getImgBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this screen with a new DailyCalenderFragment in container_body, sliding
                // in from the left with tag "Dailycalender".
                DailyCalenderFragment dailyCalenderFragment1 = new DailyCalenderFragment();
                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                fragmentTransaction1.replace(R.id.container_body, dailyCalenderFragment1, "Dailycalender");
                fragmentTransaction1.commit();
            }
        });

        return vi;
    }
}
