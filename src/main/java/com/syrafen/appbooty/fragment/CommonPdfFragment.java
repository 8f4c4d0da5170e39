/*
 * Shows one of several bundled nutrition PDFs in a PDFView, chosen by the "pdfcount" string
 * argument, and points HomeActivity's back icon at NutritionPlanFragment. Values "0" to "5" each
 * load a different asset file with a minimap and vertical swiping. The page-change and
 * load-complete listeners are attached but have empty bodies.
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

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.activity.HomeActivity;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

public class CommonPdfFragment extends Fragment {
    /**
     * Taken from fragment_commonpdf and loaded once each time the view is created.
     */
    PDFView commonPdfview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View vi = inflater.inflate(R.layout.fragment_commonpdf, null);
        ((HomeActivity) getActivity()).getImgMenu().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        ((HomeActivity) getActivity()).getImgBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back puts a new NutritionPlanFragment into container_body with tag "Nutrition",
                // sliding in from the left. It replaces any listener an earlier fragment set on
                // the shared back icon.
                NutritionPlanFragment nutritionPlanFragment1 = new NutritionPlanFragment();
                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                fragmentTransaction1.replace(R.id.container_body, nutritionPlanFragment1, "Nutrition");
                fragmentTransaction1.commit();
            }
        });

        commonPdfview = (PDFView) vi.findViewById(R.id.commonPdfview);
        // The arguments must include "pdfcount"; a missing value makes the first equals call below
        // throw.
        final String pdfNumber = getArguments().getString("pdfcount");


        // Both listener bodies are empty, so page changes and load completion have no effect on
        // this fragment.
        OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {

            }
        };

        OnLoadCompleteListener onLoadCompleteListener = new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {

            }
        };

        // Each branch opens a PDF from the assets folder. Any value other than "0" to "5" loads
        // nothing and leaves the view empty. For example, "3" opens booty_c_girls_nutrition.pdf.
        if (pdfNumber.equals("0")) {
            commonPdfview.fromAsset("janedoe_v5_oz.pdf").defaultPage(1).showMinimap(true).
                    swipeVertical(true).onLoad(onLoadCompleteListener).onPageChange(onPageChangeListener).load();
        } else if (pdfNumber.equals("1")) {
            commonPdfview.fromAsset("booty_a_girls_nutrition.pdf").defaultPage(1).showMinimap(true).
                    swipeVertical(true).onLoad(onLoadCompleteListener).onPageChange(onPageChangeListener).load();
        } else if (pdfNumber.equals("2")) {
            commonPdfview.fromAsset("booty_b_girls_nutrition.pdf").defaultPage(1).showMinimap(true).
                    swipeVertical(true).onLoad(onLoadCompleteListener).onPageChange(onPageChangeListener).load();
        } else if (pdfNumber.equals("3")) {
            commonPdfview.fromAsset("booty_c_girls_nutrition.pdf").defaultPage(1).showMinimap(true).
                    swipeVertical(true).onLoad(onLoadCompleteListener).onPageChange(onPageChangeListener).load();
        } else if (pdfNumber.equals("4")) {
            commonPdfview.fromAsset("booty_vegetarian_recipies.pdf").defaultPage(1).showMinimap(true).
                    swipeVertical(true).onLoad(onLoadCompleteListener).onPageChange(onPageChangeListener).load();
        } else if (pdfNumber.equals("5")) {
            commonPdfview.fromAsset("jane_doe_vegan_clean_eating_Meal_plan_v3.pdf").defaultPage(1).showMinimap(true).
                    swipeVertical(true).onLoad(onLoadCompleteListener).onPageChange(onPageChangeListener).load();
        }

        return vi;
    }
}
