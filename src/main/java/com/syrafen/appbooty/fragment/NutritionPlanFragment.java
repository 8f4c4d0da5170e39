/*
 * Lists the nutrition-plan PDFs as icons in a vertical RecyclerView through PdfViewAdapter and
 * points HomeActivity's back icon at HomeFragment. Each time the view is built, the icon array is
 * filled and handed to a new adapter, and the menu icon and drawer are re-enabled.
 */
package com.syrafen.appbooty.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.activity.HomeActivity;
import com.syrafen.appbooty.adapter.PdfViewAdapter;

public class NutritionPlanFragment extends Fragment {
    RecyclerView recyclerPdf;
    PdfViewAdapter pdfViewAdapter;
    int[] pdfIcons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View vi = inflater.inflate(R.layout.fragment_nutrition_plans, null);
        ((HomeActivity) getActivity()).getImgMenu().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        ((HomeActivity) getActivity()).getImgBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back puts a new HomeFragment into container_body with tag "Home". It replaces
                // any listener an earlier fragment set on the shared back icon.
                HomeFragment homeFragment = new HomeFragment();
                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                fragmentTransaction1.replace(R.id.container_body, homeFragment, "Home");
                fragmentTransaction1.commit();


            }
        });

        recyclerPdf = (RecyclerView) vi.findViewById(R.id.recyclerPdf);
        // The RecyclerView's own size does not depend on its contents, so it can skip a full
        // relayout when items change.
        recyclerPdf.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerPdf.setLayoutManager(llm);

        // The array holds six icons at indices 0 to 5. The first and last have their own images,
        // and the four in between share pdf_img_three. CommonPdfFragment accepts the same six
        // pdfcount values, "0" to "5".
        pdfIcons = new int[6];
        pdfIcons[0] = R.drawable.pdf_img_one;
        pdfIcons[1] = R.drawable.pdf_img_three;
        pdfIcons[2] = R.drawable.pdf_img_three;
        pdfIcons[3] = R.drawable.pdf_img_three;
        pdfIcons[4] = R.drawable.pdf_img_three;
        pdfIcons[5] = R.drawable.pdf_img_two;

        // The adapter receives the activity as context and the icon array, which is fully filled
        // before this call.
        pdfViewAdapter = new PdfViewAdapter(getActivity(), pdfIcons);
        recyclerPdf.setAdapter(pdfViewAdapter);

        return vi;
    }
}
