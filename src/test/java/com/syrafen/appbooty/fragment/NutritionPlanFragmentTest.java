/*
 * Robolectric tests of the nutrition plan list, opened from HomeActivity's rlNutrition control,
 * and of the PDF screen that each row opens. Rows are taken from the RecyclerView by adapter
 * position. Their titles are compared with the pdf_titles array and their icons with the resource
 * each drawable was built from. A row's opening is checked through the pdfcount argument and
 * through commonPdfview's text, which gives the asset name and then the page line.
 */
package com.syrafen.appbooty.fragment;

import static com.syrafen.appbooty.Screens.shown;
import static com.syrafen.appbooty.Screens.start;
import static com.syrafen.appbooty.Screens.tap;
import static com.syrafen.appbooty.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.Screens;
import com.syrafen.appbooty.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NutritionPlanFragmentTest {
    /**
     * Asset names in row order: index i is the PDF expected for row i, and i is also the value
     * passed as pdfcount.
     */
    private static final String[] PDFS = {"janedoe_v5_oz.pdf", "booty_a_girls_nutrition.pdf",
            "booty_b_girls_nutrition.pdf", "booty_c_girls_nutrition.pdf", "booty_vegetarian_recipies.pdf",
            "jane_doe_vegan_clean_eating_Meal_plan_v3.pdf"};

    private static HomeActivity openPlans() {
        HomeActivity activity = start();
        tap(activity, R.id.rlNutrition);
        return activity;
    }

    private static View row(HomeActivity activity, int position) {
        RecyclerView list = view(activity, R.id.recyclerPdf);
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, and itemView
        // would then throw, so each of the six rows must be laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theListShowsSixPlansWithTheirIconsAndTitles() {
        HomeActivity activity = openPlans();
        RecyclerView list = view(activity, R.id.recyclerPdf);
        assertEquals(6, list.getAdapter().getItemCount());
        String[] titles = activity.getResources().getStringArray(R.array.pdf_titles);
        int[] icons = {R.drawable.pdf_img_one, R.drawable.pdf_img_three, R.drawable.pdf_img_three,
                R.drawable.pdf_img_three, R.drawable.pdf_img_three, R.drawable.pdf_img_two};
        for (int i = 0; i < 6; i++) {
            View row = row(activity, i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.txtPdfTitle)).getText().toString());
            ImageView icon = row.findViewById(R.id.imgPdf);
            // Robolectric's drawable shadow records the source resource id, so row icons are
            // compared by id; rows 1 to 4 share pdf_img_three.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingARowShowsItsPdf() {
        for (int i = 0; i < 6; i++) {
            // A fresh activity per row, so each tap starts from the list and not from the PDF
            // opened in the previous pass.
            HomeActivity activity = openPlans();
            row(activity, i).performClick();
            Screens.idle();
            assertTrue(shown(activity) instanceof CommonPdfFragment);
            // pdfcount is the row position as a string, for example "2" for the third row.
            assertEquals("" + i, shown(activity).getArguments().getString("pdfcount"));
            TextView pdf = view(activity, R.id.commonPdfview);
            assertEquals(PDFS[i] + "\nPage 1 of 1", pdf.getText().toString());
        }
    }

    @Test
    public void backGoesFromAPdfToTheListAndFromTheListHome() {
        HomeActivity activity = openPlans();
        row(activity, 2).performClick();
        tap(activity, R.id.imgBack);
        assertTrue(shown(activity) instanceof NutritionPlanFragment);
        tap(activity, R.id.imgBack);
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
