/*
 * Shows a 28-day grid of tappable cells and marks a day as finished by swapping its text label for
 * an image when the stored flag for that day reads TRUE. A clear button removes every mark at
 * once. Tapping a day puts its number, a hex colour string and a status string into a Bundle, then
 * swaps the shared container to a GymHomeFragment that carries those arguments. The host
 * activity's back image is re-pointed to swap the same container to a WorkoutFragment. State lives
 * in SharedPreference keys FINISH1 to FINISH28: they are read when the view is built and on each
 * tap, and written by the clear button. The view fields are filled in onCreateView, which must run
 * before any of the click handlers.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.activity.HomeActivity;
import com.syrafen.appbooty.util.SharedPreference;

/**
 * The fragment is its own click listener for the 28 day cells, so a single onClick tells them
 * apart by view id. The clear button and the activity's back image each get a separate anonymous
 * listener instead.
 */
public class DailyCalenderFragment extends Fragment implements View.OnClickListener {

    /**
     * Row containers from the layout, assigned in onCreateView.
     */
    LinearLayout llFirst, llSecond, llThird, llFourth, llFifth, llSixth;
    /**
     * rl1 to rl28 are the tappable day cells, where rlN stands for day N in onClick. rlClearTick
     * is the control that resets all 28 finished marks in one click.
     */
    RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10, rl11, rl12,
            rl13, rl14, rl15, rl16, rl17, rl18, rl19, rl20, rl21, rl22, rl23, rl24, rl25, rl26, rl27, rl28, rlClearTick;
    /**
     * txtN is the plain label of day N. It stays as the layout defines it while the day is not
     * marked finished, and is set to GONE once its flag reads TRUE, so it then takes no layout
     * space.
     */
    TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt10, txt11, txt12, txt13, txt14, txt15, txt16, txt17, txt18,
            txt19, txt20, txt21, txt22, txt23, txt24, txt25, txt26, txt27, txt28;
    /**
     * Values handed to GymHomeFragment on a tap. selectedDay and selectedColor are overwritten by
     * every case in onClick. status is assigned "true" only when the tapped day's flag reads TRUE,
     * and no branch here assigns it any other value.
     */
    String selectedDay = "", selectedColor = "", status = "";

    /**
     * imgN is the finished mark for day N. It is made VISIBLE in place of txtN when day N's flag
     * reads TRUE, and set back to GONE by the clear button.
     */
    ImageView img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13, img14, img15, img16, img17, img18,
            img19, img20, img21, img22, img23, img24, img25, img26, img27, img28;


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process death. Data for a fragment therefore travels through
     * setArguments, as sendSelected does for its target.
     */
    public DailyCalenderFragment() {
    }

    /**
     * Only defers to the base class. All setup happens in onCreateView because every field here is
     * a view reference that needs the inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the screen in four steps: configure the host activity's menu image, drawer and back
     * image; look up the view references; paint each day's finished state from stored flags; then
     * attach listeners. The casts to HomeActivity assume that activity is the host, and any other
     * host would throw ClassCastException on the first cast.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment framework adds the returned view to the container, so the inflater is not
        // asked to attach it. Right after this, the host's menu image is shown and its drawer is
        // unlocked so the user can open it on this screen. The back image is then re-pointed at
        // WorkoutFragment.
        View vi = inflater.inflate(R.layout.fragment_daily_calender, null);

        ((HomeActivity) getActivity()).getImgMenu().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        ((HomeActivity) getActivity()).getImgBack().setOnClickListener(new View.OnClickListener() {
            // setOnClickListener replaces whatever listener the activity's back image had before.
            // This one stays in force until another screen sets its own.
            @Override
            public void onClick(View view) {
                //Defining the fragment objects
                Fragment workoutFragment = new WorkoutFragment();

                //Defining the fragment manager for managing the fragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // The transaction is built and committed in one go. commit schedules it on the
                // main thread instead of running it at once.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Custom animations only apply to operations added after this call, so it must
                // come before replace. Here the incoming screen slides in from the left and the
                // outgoing one slides out to the right.
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                // replace removes every fragment currently in container_body, this calendar
                // included, and adds WorkoutFragment under the tag Workout so findFragmentByTag
                // can locate it later.
                fragmentTransaction.replace(R.id.container_body, workoutFragment, "Workout");
                // There is no addToBackStack call, so this transaction is not recorded on the back
                // stack and the system back key will not bring the calendar back.
                fragmentTransaction.commit();

            }
        });

        // findViewById returns null for an id that is missing from fragment_daily_calender. Each
        // cast assumes the view behind that id has the named type, and a mismatch fails right here
        // with ClassCastException.
        llFirst = (LinearLayout) vi.findViewById(R.id.llFirst);
        llSecond = (LinearLayout) vi.findViewById(R.id.llSecond);
        llThird = (LinearLayout) vi.findViewById(R.id.llThird);
        llFourth = (LinearLayout) vi.findViewById(R.id.llFourth);
        llFifth = (LinearLayout) vi.findViewById(R.id.llFifth);
        llSixth = (LinearLayout) vi.findViewById(R.id.llSixth);

        // The clear control is looked up with the cells because its listener, attached further
        // down, needs every txtN and imgN field already assigned.
        rlClearTick = (RelativeLayout) vi.findViewById(R.id.rlClearTick);
        // Cell N, label txtN and mark imgN share the same index. Every later block pairs them
        // strictly by that number, so adding a day needs a new field, lookup, flag check,
        // listener, reset step and switch case.
        rl1 = (RelativeLayout) vi.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) vi.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) vi.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) vi.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) vi.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) vi.findViewById(R.id.rl6);
        rl7 = (RelativeLayout) vi.findViewById(R.id.rl7);
        rl8 = (RelativeLayout) vi.findViewById(R.id.rl8);
        rl9 = (RelativeLayout) vi.findViewById(R.id.rl9);
        rl10 = (RelativeLayout) vi.findViewById(R.id.rl10);
        rl11 = (RelativeLayout) vi.findViewById(R.id.rl11);
        rl12 = (RelativeLayout) vi.findViewById(R.id.rl12);
        rl13 = (RelativeLayout) vi.findViewById(R.id.rl13);
        rl14 = (RelativeLayout) vi.findViewById(R.id.rl14);
        rl15 = (RelativeLayout) vi.findViewById(R.id.rl15);
        rl16 = (RelativeLayout) vi.findViewById(R.id.rl16);
        rl17 = (RelativeLayout) vi.findViewById(R.id.rl17);
        rl18 = (RelativeLayout) vi.findViewById(R.id.rl18);
        rl19 = (RelativeLayout) vi.findViewById(R.id.rl19);
        rl20 = (RelativeLayout) vi.findViewById(R.id.rl20);
        rl21 = (RelativeLayout) vi.findViewById(R.id.rl21);
        rl22 = (RelativeLayout) vi.findViewById(R.id.rl22);
        rl23 = (RelativeLayout) vi.findViewById(R.id.rl23);
        rl24 = (RelativeLayout) vi.findViewById(R.id.rl24);
        rl25 = (RelativeLayout) vi.findViewById(R.id.rl25);
        rl26 = (RelativeLayout) vi.findViewById(R.id.rl26);
        rl27 = (RelativeLayout) vi.findViewById(R.id.rl27);
        rl28 = (RelativeLayout) vi.findViewById(R.id.rl28);

        // Marks for days 1 to 28, one per cell, in the same order as the cells above.
        img1 = (ImageView) vi.findViewById(R.id.img1);
        img2 = (ImageView) vi.findViewById(R.id.img2);
        img3 = (ImageView) vi.findViewById(R.id.img3);
        img4 = (ImageView) vi.findViewById(R.id.img4);
        img5 = (ImageView) vi.findViewById(R.id.img5);
        img6 = (ImageView) vi.findViewById(R.id.img6);
        img7 = (ImageView) vi.findViewById(R.id.img7);
        img8 = (ImageView) vi.findViewById(R.id.img8);
        img9 = (ImageView) vi.findViewById(R.id.img9);
        img10 = (ImageView) vi.findViewById(R.id.img10);
        img11 = (ImageView) vi.findViewById(R.id.img11);
        img12 = (ImageView) vi.findViewById(R.id.img12);
        img13 = (ImageView) vi.findViewById(R.id.img13);
        img14 = (ImageView) vi.findViewById(R.id.img14);
        img15 = (ImageView) vi.findViewById(R.id.img15);
        img16 = (ImageView) vi.findViewById(R.id.img16);
        img17 = (ImageView) vi.findViewById(R.id.img17);
        img18 = (ImageView) vi.findViewById(R.id.img18);
        img19 = (ImageView) vi.findViewById(R.id.img19);
        img20 = (ImageView) vi.findViewById(R.id.img20);
        img21 = (ImageView) vi.findViewById(R.id.img21);
        img22 = (ImageView) vi.findViewById(R.id.img22);
        img23 = (ImageView) vi.findViewById(R.id.img23);
        img24 = (ImageView) vi.findViewById(R.id.img24);
        img25 = (ImageView) vi.findViewById(R.id.img25);
        img26 = (ImageView) vi.findViewById(R.id.img26);
        img27 = (ImageView) vi.findViewById(R.id.img27);
        img28 = (ImageView) vi.findViewById(R.id.img28);

        // Labels for days 1 to 28. Their visibility is only changed by the flag checks below and
        // by the clear button.
        txt1 = (TextView) vi.findViewById(R.id.txt1);
        txt2 = (TextView) vi.findViewById(R.id.txt2);
        txt3 = (TextView) vi.findViewById(R.id.txt3);
        txt4 = (TextView) vi.findViewById(R.id.txt4);
        txt5 = (TextView) vi.findViewById(R.id.txt5);
        txt6 = (TextView) vi.findViewById(R.id.txt6);
        txt7 = (TextView) vi.findViewById(R.id.txt7);
        txt8 = (TextView) vi.findViewById(R.id.txt8);
        txt9 = (TextView) vi.findViewById(R.id.txt9);
        txt10 = (TextView) vi.findViewById(R.id.txt10);
        txt11 = (TextView) vi.findViewById(R.id.txt11);
        txt12 = (TextView) vi.findViewById(R.id.txt12);
        txt13 = (TextView) vi.findViewById(R.id.txt13);
        txt14 = (TextView) vi.findViewById(R.id.txt14);
        txt15 = (TextView) vi.findViewById(R.id.txt15);
        txt16 = (TextView) vi.findViewById(R.id.txt16);
        txt17 = (TextView) vi.findViewById(R.id.txt17);
        txt18 = (TextView) vi.findViewById(R.id.txt18);
        txt19 = (TextView) vi.findViewById(R.id.txt19);
        txt20 = (TextView) vi.findViewById(R.id.txt20);
        txt21 = (TextView) vi.findViewById(R.id.txt21);
        txt22 = (TextView) vi.findViewById(R.id.txt22);
        txt23 = (TextView) vi.findViewById(R.id.txt23);
        txt24 = (TextView) vi.findViewById(R.id.txt24);
        txt25 = (TextView) vi.findViewById(R.id.txt25);
        txt26 = (TextView) vi.findViewById(R.id.txt26);
        txt27 = (TextView) vi.findViewById(R.id.txt27);
        txt28 = (TextView) vi.findViewById(R.id.txt28);

        // Each day's flag is read under FINISH plus the day number. Only the exact, case-sensitive
        // string TRUE counts as finished, so FALSE, true or any other stored string leaves the
        // layout's own visibility in place. Example: FINISH3 stored as TRUE hides txt3 and shows
        // img3, while day 4 with FALSE stored keeps the XML defaults for txt4 and img4.
        if(new SharedPreference(getActivity()).read("FINISH1","").equals("TRUE")){
            txt1.setVisibility(View.GONE);
            img1.setVisibility(View.VISIBLE);
        }
        // The same test repeats for each day, and each test builds its own SharedPreference
        // instance from the activity.
        if(new SharedPreference(getActivity()).read("FINISH2","").equals("TRUE")){
            txt2.setVisibility(View.GONE);
            img2.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH3","").equals("TRUE")){
            txt3.setVisibility(View.GONE);
            img3.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH4","").equals("TRUE")){
            txt4.setVisibility(View.GONE);
            img4.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH5","").equals("TRUE")){
            txt5.setVisibility(View.GONE);
            img5.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH6","").equals("TRUE")){
            txt6.setVisibility(View.GONE);
            img6.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH7","").equals("TRUE")){
            txt7.setVisibility(View.GONE);
            img7.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH8","").equals("TRUE")){
            txt8.setVisibility(View.GONE);
            img8.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH9","").equals("TRUE")){
            txt9.setVisibility(View.GONE);
            img9.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH10","").equals("TRUE")){
            txt10.setVisibility(View.GONE);
            img10.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH11","").equals("TRUE")){
            txt11.setVisibility(View.GONE);
            img11.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH12","").equals("TRUE")){
            txt12.setVisibility(View.GONE);
            img12.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH13","").equals("TRUE")){
            txt13.setVisibility(View.GONE);
            img13.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH14","").equals("TRUE")){
            txt14.setVisibility(View.GONE);
            img14.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH15","").equals("TRUE")){
            txt15.setVisibility(View.GONE);
            img15.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH16","").equals("TRUE")){
            txt16.setVisibility(View.GONE);
            img16.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH17","").equals("TRUE")){
            txt17.setVisibility(View.GONE);
            img17.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH18","").equals("TRUE")){
            txt18.setVisibility(View.GONE);
            img18.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH19","").equals("TRUE")){
            txt19.setVisibility(View.GONE);
            img19.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH20","").equals("TRUE")){
            txt20.setVisibility(View.GONE);
            img20.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH21","").equals("TRUE")){
            txt21.setVisibility(View.GONE);
            img21.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH22","").equals("TRUE")){
            txt22.setVisibility(View.GONE);
            img22.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH23","").equals("TRUE")){
            txt23.setVisibility(View.GONE);
            img23.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH24","").equals("TRUE")){
            txt24.setVisibility(View.GONE);
            img24.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH25","").equals("TRUE")){
            txt25.setVisibility(View.GONE);
            img25.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH26","").equals("TRUE")){
            txt26.setVisibility(View.GONE);
            img26.setVisibility(View.VISIBLE);
        }
        if(new SharedPreference(getActivity()).read("FINISH27","").equals("TRUE")){
            txt27.setVisibility(View.GONE);
            img27.setVisibility(View.VISIBLE);
        }
        // Day 28 is the last flag checked. These 28 checks run on every new view creation, so
        // returning to this screen repaints the marks from storage rather than from any field.
        if(new SharedPreference(getActivity()).read("FINISH28","").equals("TRUE")){
            txt28.setVisibility(View.GONE);
            img28.setVisibility(View.VISIBLE);
        }


        // All 28 cells route to this fragment's onClick, which branches on the id of the tapped
        // view.
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl5.setOnClickListener(this);
        rl6.setOnClickListener(this);
        rl7.setOnClickListener(this);
        rl8.setOnClickListener(this);
        rl9.setOnClickListener(this);
        rl10.setOnClickListener(this);
        rl11.setOnClickListener(this);
        rl12.setOnClickListener(this);
        rl13.setOnClickListener(this);
        rl14.setOnClickListener(this);
        rl15.setOnClickListener(this);
        rl16.setOnClickListener(this);
        rl17.setOnClickListener(this);
        rl18.setOnClickListener(this);
        rl19.setOnClickListener(this);
        rl20.setOnClickListener(this);
        rl21.setOnClickListener(this);
        rl22.setOnClickListener(this);
        rl23.setOnClickListener(this);
        rl24.setOnClickListener(this);
        rl25.setOnClickListener(this);
        rl26.setOnClickListener(this);
        rl27.setOnClickListener(this);
        rl28.setOnClickListener(this);

        // Clearing undoes the finished state of all 28 days in one click. It updates both the
        // visible cells and the stored flags, so later flag checks in onCreateView and onClick
        // treat each day as unfinished.
        rlClearTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each day is reset in three steps: show the label, hide the mark, and store FALSE
                // under its FINISH key. FALSE fails the TRUE test used everywhere else, so the day
                // renders unfinished the next time the view is built.
                txt1.setVisibility(View.VISIBLE);
                img1.setVisibility(View.GONE);
                // Each write uses a new SharedPreference instance built from the activity, as
                // every read in this class does, so one click performs 28 separate writes.
                new SharedPreference(getActivity()).write("FINISH1","","FALSE");
                txt2.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH2","","FALSE");
                txt3.setVisibility(View.VISIBLE);
                img3.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH3","","FALSE");
                txt4.setVisibility(View.VISIBLE);
                img4.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH4","","FALSE");
                txt5.setVisibility(View.VISIBLE);
                img5.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH5","","FALSE");
                txt6.setVisibility(View.VISIBLE);
                img6.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH6","","FALSE");
                txt7.setVisibility(View.VISIBLE);
                img7.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH7","","FALSE");
                txt8.setVisibility(View.VISIBLE);
                img8.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH8","","FALSE");
                txt9.setVisibility(View.VISIBLE);
                img9.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH9","","FALSE");
                txt10.setVisibility(View.VISIBLE);
                img10.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH10","","FALSE");
                txt11.setVisibility(View.VISIBLE);
                img11.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH11","","FALSE");
                txt12.setVisibility(View.VISIBLE);
                img12.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH12","","FALSE");
                txt13.setVisibility(View.VISIBLE);
                img13.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH13","","FALSE");
                txt14.setVisibility(View.VISIBLE);
                img14.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH14","","FALSE");
                txt15.setVisibility(View.VISIBLE);
                img15.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH15","","FALSE");
                txt16.setVisibility(View.VISIBLE);
                img16.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH16","","FALSE");
                txt17.setVisibility(View.VISIBLE);
                img17.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH17","","FALSE");
                txt18.setVisibility(View.VISIBLE);
                img18.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH18","","FALSE");
                txt19.setVisibility(View.VISIBLE);
                img19.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH19","","FALSE");
                txt20.setVisibility(View.VISIBLE);
                img20.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH20","","FALSE");
                txt21.setVisibility(View.VISIBLE);
                img21.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH21","","FALSE");
                txt22.setVisibility(View.VISIBLE);
                img22.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH22","","FALSE");
                txt23.setVisibility(View.VISIBLE);
                img23.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH23","","FALSE");
                txt24.setVisibility(View.VISIBLE);
                img24.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH24","","FALSE");
                txt25.setVisibility(View.VISIBLE);
                img25.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH25","","FALSE");
                txt26.setVisibility(View.VISIBLE);
                img26.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH26","","FALSE");
                txt27.setVisibility(View.VISIBLE);
                img27.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH27","","FALSE");
                // Day 28 ends the reset. Nothing is asked of the user and no navigation happens,
                // so the screen stays in place with every label showing.
                txt28.setVisibility(View.VISIBLE);
                img28.setVisibility(View.GONE);
                new SharedPreference(getActivity()).write("FINISH28","","FALSE");
            }
        });

        // The returned view becomes this fragment's root. The fields assigned above point into it.
        return vi;
    }

    /**
     * Handles taps on the 28 day cells. Each case sets the day number as a string and a hex colour
     * string fixed for that day, and sets status to true when that day's FINISH flag reads TRUE.
     * It then hands all three to sendSelected. An id that matches none of rl1 to rl28 falls
     * through the switch and does nothing.
     */
    @Override
    public void onClick(View view) {
        // Cases are matched on resource ids, so each case compares the tapped view with one
        // specific cell from the layout.
        switch (view.getId()) {
            // Worked case: tapping rl1 while FINISH1 is stored as TRUE sets selectedDay to 1,
            // selectedColor to #a2b6ff and status to true. GymHomeFragment then receives those
            // three strings under their matching keys.
            case R.id.rl1:
                selectedDay = "1";
                // #a2b6ff is used by day 1 alone. Every other day shares its colour with at least
                // one more day.
                selectedColor = "#a2b6ff";
                // The flag is read again at tap time rather than taken from the image's
                // visibility, so it reflects whatever is in storage at the moment of the tap.
                if (new SharedPreference(getActivity()).read("FINISH1", "").equals("TRUE")) {
                    status = "true";
                }
                // The fields are passed as plain strings, so GymHomeFragment gets their values as
                // they stand at the moment of this tap.
                sendSelected(selectedDay, selectedColor, status);
                break;
            // Days reuse a small set of colour literals in a fixed order. Days 2, 5, 10, 13, 18,
            // 22, 25 and 27 all send #f29af5, so a colour alone does not identify a day.
            case R.id.rl2:
                selectedDay = "2";
                selectedColor = "#f29af5";
                if (new SharedPreference(getActivity()).read("FINISH2", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            // #77d9f5 is the most common value: days 3, 6, 8, 11, 14, 17, 21, 24 and 26 all send
            // it.
            case R.id.rl3:
                selectedDay = "3";
                selectedColor = "#77d9f5";
                if (new SharedPreference(getActivity()).read("FINISH3", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl4:
                selectedDay = "4";
                selectedColor = "#72cbd2";
                if (new SharedPreference(getActivity()).read("FINISH4", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl5:
                selectedDay = "5";
                selectedColor = "#f29af5";
                if (new SharedPreference(getActivity()).read("FINISH5", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl6:
                selectedDay = "6";
                selectedColor = "#77d9f5";
                if (new SharedPreference(getActivity()).read("FINISH6", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl7:
                selectedDay = "7";
                selectedColor = "#72cbd2";
                if (new SharedPreference(getActivity()).read("FINISH7", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl8:
                selectedDay = "8";
                selectedColor = "#77d9f5";
                if (new SharedPreference(getActivity()).read("FINISH8", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            // Day 9 is the first day to send #ff8bc7, and days 15 and 20 send the same value.
            case R.id.rl9:
                selectedDay = "9";
                selectedColor = "#ff8bc7";
                if (new SharedPreference(getActivity()).read("FINISH9", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl10:
                selectedDay = "10";
                selectedColor = "#f29af5";
                if (new SharedPreference(getActivity()).read("FINISH10", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl11:
                selectedDay = "11";
                selectedColor = "#77d9f5";
                if (new SharedPreference(getActivity()).read("FINISH11", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            // #fdd77c is sent only for days 12 and 19.
            case R.id.rl12:
                selectedDay = "12";
                selectedColor = "#fdd77c";
                if (new SharedPreference(getActivity()).read("FINISH12", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl13:
                selectedDay = "13";
                selectedColor = "#f29af5";
                if (new SharedPreference(getActivity()).read("FINISH13", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl14:
                selectedDay = "14";
                selectedColor = "#77d9f5";
                if (new SharedPreference(getActivity()).read("FINISH14", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl15:
                selectedDay = "15";
                selectedColor = "#ff8bc7";
                if (new SharedPreference(getActivity()).read("FINISH15", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl16:
                selectedDay = "16";
                selectedColor = "#72cbd2";
                if (new SharedPreference(getActivity()).read("FINISH16", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl17:
                selectedDay = "17";
                selectedColor = "#77d9f5";
                if (new SharedPreference(getActivity()).read("FINISH17", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl18:
                selectedDay = "18";
                selectedColor = "#f29af5";
                if (new SharedPreference(getActivity()).read("FINISH18", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl19:
                selectedDay = "19";
                selectedColor = "#fdd77c";
                if (new SharedPreference(getActivity()).read("FINISH19", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl20:
                selectedDay = "20";
                selectedColor = "#ff8bc7";
                if (new SharedPreference(getActivity()).read("FINISH20", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl21:
                selectedDay = "21";
                selectedColor = "#77d9f5";
                if (new SharedPreference(getActivity()).read("FINISH21", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl22:
                selectedDay = "22";
                selectedColor = "#f29af5";
                if (new SharedPreference(getActivity()).read("FINISH22", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl23:
                selectedDay = "23";
                selectedColor = "#72cbd2";
                if (new SharedPreference(getActivity()).read("FINISH23", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl24:
                selectedDay = "24";
                selectedColor = "#77d9f5";
                if (new SharedPreference(getActivity()).read("FINISH24", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl25:
                selectedDay = "25";
                selectedColor = "#f29af5";
                if (new SharedPreference(getActivity()).read("FINISH25", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl26:
                selectedDay = "26";
                selectedColor = "#77d9f5";
                if (new SharedPreference(getActivity()).read("FINISH26", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            case R.id.rl27:
                selectedDay = "27";
                selectedColor = "#f29af5";
                if (new SharedPreference(getActivity()).read("FINISH27", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;
            // Day 28 is the last case and, like days 4, 7, 16 and 23, it sends #72cbd2. That gives
            // six distinct colour strings across the 28 days.
            case R.id.rl28:
                selectedDay = "28";
                selectedColor = "#72cbd2";
                if (new SharedPreference(getActivity()).read("FINISH28", "").equals("TRUE")) {
                    status = "true";
                }
                sendSelected(selectedDay, selectedColor, status);
                break;

        }
    }

    /**
     * Opens the screen for one day. It builds a GymHomeFragment, attaches the three strings as
     * arguments under the keys selectedDay, selectedColor and status, and replaces the shared
     * container with it using the same slide animations as the back button. The receiving fragment
     * has to read those exact key names.
     */
    private void sendSelected(String daySelect, String colorSelect, String status) {
        Fragment programFragment = new GymHomeFragment();
        // The arguments go into a Bundle because fragment arguments are kept and restored by the
        // framework, so they survive the target being re-created.
        Bundle bundle = new Bundle();
        bundle.putString("selectedDay", daySelect);
        bundle.putString("selectedColor", colorSelect);
        bundle.putString("status", status);
        // setArguments is called while the new fragment is not yet attached to any manager, before
        // the transaction that adds it is committed.
        programFragment.setArguments(bundle);
        // getActivity is used to reach the activity's fragment manager, because the day screen
        // replaces this fragment in the activity's container instead of nesting inside it.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        // Replacing removes this calendar from container_body and tags the new fragment Gymhome.
        // As with the back button, nothing is added to the back stack.
        fragmentTransaction.replace(R.id.container_body, programFragment, "Gymhome");
        // commit runs asynchronously, and under the standard FragmentManager rule it throws
        // IllegalStateException if called after the activity has saved its state.
        fragmentTransaction.commit();
    }
}
