/*
 * Shows the list of workout programs; the challenge tile, the only one wired here, opens the daily
 * calendar. Like the other screens, it takes over the host's top bar when its view is built: the
 * menu is visible, the drawer unlocked, and the back image points to a fresh HomeFragment. Both
 * moves replace container_body without a back-stack entry.
 */
package com.syrafen.appbooty.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.activity.HomeActivity;

/**
 * Lists the workout programs: the 28 day challenge opens DailyCalenderFragment. The back button
 * goes to HomeFragment.
 */
public class WorkoutFragment extends Fragment {
    RelativeLayout rlChallenge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The top bar views belong to HomeActivity and are shared by every screen, so this screen
        // sets them again here.
        final View vi = inflater.inflate(R.layout.fragment_workout, null);
        ((HomeActivity) getActivity()).getImgMenu().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        ((HomeActivity) getActivity()).getImgBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new HomeFragment is built each time, so the home screen is recreated, not
                // restored.
                HomeFragment homeFragment = new HomeFragment();
                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                fragmentTransaction1.replace(R.id.container_body, homeFragment, "Home");
                fragmentTransaction1.commit();
            }
        });

        rlChallenge = (RelativeLayout) vi.findViewById(R.id.rlChallenge);
        rlChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DailyCalenderFragment dailyCalenderFragment = new DailyCalenderFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                // The tag Dailycalender is the exact text any lookup by tag must use.
                fragmentTransaction.replace(R.id.container_body, dailyCalenderFragment, "Dailycalender");
                fragmentTransaction.commit();
            }
        });

        return vi;
    }
}
