package com.syrafen.appbooty.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
        final View vi = inflater.inflate(R.layout.fragment_workout, null);
        ((HomeActivity) getActivity()).getImgMenu().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        ((HomeActivity) getActivity()).getImgBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).showFragment(new HomeFragment(), "Home");
            }
        });

        rlChallenge = (RelativeLayout) vi.findViewById(R.id.rlChallenge);
        rlChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).showFragment(new DailyCalenderFragment(), "Dailycalender");
            }
        });

        return vi;
    }
}
