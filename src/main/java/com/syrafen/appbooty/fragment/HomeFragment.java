/*
 * Shows the landing screen and routes its two tiles to the workout list or the nutrition plans.
 * Each time its view is built, it also resets the host's shared top bar: the menu image becomes
 * visible, the drawer is unlocked, and the back image is set to close the whole activity.
 * Navigation is a plain replace of container_body with a new fragment, as HomeActivity does it, so
 * no earlier screen is kept to return to.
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
 * Landing screen with two entries: the workouts and the nutrition plans. Its back button closes
 * the app.
 */
public class HomeFragment extends Fragment {
    RelativeLayout rlWorkout, rlNutrition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager places the returned view into
        // container_body. The lines that follow cast the host to HomeActivity, so this fragment
        // only works inside it.
        final View vi = inflater.inflate(R.layout.fragment_home, null);
        ((HomeActivity) getActivity()).getImgMenu().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        ((HomeActivity) getActivity()).getImgBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is the last screen, so back here ends the activity instead of swapping
                // fragments.
                getActivity().finish();
            }
        });

        rlWorkout = (RelativeLayout) vi.findViewById(R.id.rlWorkout);
        rlNutrition = (RelativeLayout) vi.findViewById(R.id.rlNutrition);

        rlWorkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkoutFragment workoutFragment = new WorkoutFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                // The tag matches the one HomeActivity and its drawer use for this screen.
                fragmentTransaction.replace(R.id.container_body, workoutFragment, "Workout");
                fragmentTransaction.commit();
            }
        });

        rlNutrition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NutritionPlanFragment nutritionPlanFragment = new NutritionPlanFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                // A new NutritionPlanFragment is built on every tap rather than reused.
                fragmentTransaction.replace(R.id.container_body, nutritionPlanFragment, "Nutrition");
                fragmentTransaction.commit();
            }
        });

        return vi;
    }
}
