/*
 * Runs the app's single host screen: one activity whose container_body swaps between screen
 * fragments, under a shared top bar and beside a side drawer. onCreate wires the menu image and
 * the drawer list, then shows the first screen chosen from the intent extras. Every later change
 * is a replace transaction, made here or in the fragments themselves. The public getters let each
 * fragment set the top bar to suit it, including the back image's click handler, which this
 * activity never sets.
 */
package com.syrafen.appbooty.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.fragment.ChallengeFinishFragment;
import com.syrafen.appbooty.fragment.GymHomeFragment;
import com.syrafen.appbooty.fragment.HomeFragment;
import com.syrafen.appbooty.fragment.NutritionPlanFragment;
import com.syrafen.appbooty.fragment.WorkoutFragment;

/**
 * Hosts every screen fragment in container_body, under a top bar with the menu and back images
 * and beside the drawer. The intent's extras choose the first screen: a completed session shows
 * the finish screen, a back press from the workout screen shows that day's Gym/Home screen, and
 * anything else shows the home screen.
 */
public class HomeActivity extends FragmentActivity {
    DrawerLayout drawerLayout;
    ImageView imgMenu, imgBack;
    ListView listDrawer;

    /**
     * Fragments use this to lock or unlock the drawer when their view is built.
     */
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public ImageView getImgMenu() {
        return imgMenu;
    }

    /**
     * Each fragment installs its own click listener on this image and replaces the previous
     * screen's, so back does whatever the shown screen says.
     */
    public ImageView getImgBack() {
        return imgBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        imgMenu = (ImageView) findViewById(R.id.imgMenu);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        listDrawer = (ListView) findViewById(R.id.listDrawer);

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        // The entries follow R.array.drawer_items: Home, Workout, Nutrition Plans.
        listDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    showFragment(new HomeFragment(), "Home");
                } else if (position == 1) {
                    showFragment(new WorkoutFragment(), "Workout");
                } else {
                    showFragment(new NutritionPlanFragment(), "Nutrition");
                }
                // The drawer closes after the new screen's transaction is queued, so the new
                // fragment is already on its way as the drawer slides shut.
                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        // FROMSESSION is checked first: extras carried through a back press and then a completed
        // session hold both markers.
        Bundle extras = getIntent().getExtras();
        if (extras != null && "TRUE".equals(extras.getString("FROMSESSION"))) {
            Fragment challengeFinishFragment = new ChallengeFinishFragment();
            // The whole extras bundle becomes the fragment's arguments, so keys such as
            // selectedDay reach it unchanged.
            challengeFinishFragment.setArguments(extras);
            showFragment(challengeFinishFragment, "ChallengeFinish");
        } else if (extras != null && "TRUE".equals(extras.getString("FROMBACKPRESS"))) {
            Fragment gymHomeFragment = new GymHomeFragment();
            gymHomeFragment.setArguments(extras);
            showFragment(gymHomeFragment, "Gymhome");
        } else {
            showFragment(new HomeFragment(), "Home");
        }
    }

    /**
     * Replaces whatever fragment is in container_body with fragment, under tag. No back-stack
     * entry is added, so the system back key never returns to the previous fragment; only the top
     * bar's back image moves between screens.
     */
    private void showFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.container_body, fragment, tag);
        // commit applies the change on a later main-thread pass, not at once; the tests idle the
        // looper before reading the shown fragment.
        fragmentTransaction.commit();
    }
}
