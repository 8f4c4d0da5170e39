/*
 * Lists the nutrition plans in a RecyclerView and opens the chosen one. The row count comes from
 * the icon array passed in, while titles are looked up by the same index in a string resource, so
 * both must line up entry for entry. A tap replaces the host activity's container_body with a new
 * CommonPdfFragment that carries the row index as text.
 */
package com.syrafen.appbooty.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrafen.appbooty.R;
import com.syrafen.appbooty.activity.HomeActivity;
import com.syrafen.appbooty.fragment.CommonPdfFragment;

/**
 * One row per nutrition plan: its icon and its title from R.array.pdf_titles. A tap on row i
 * shows CommonPdfFragment with "pdfcount" set to "i".
 */
public class PdfViewAdapter extends RecyclerView.Adapter<PdfViewAdapter.ViewHolder> {
    /**
     * Must be a HomeActivity, because the tap handler casts it to reach the fragment manager.
     */
    Context context;
    int[] pdfIcons;
    /**
     * Needs at least as many entries as pdfIcons, or binding a later row fails on the index.
     */
    String[] pdfTitles;

    public PdfViewAdapter(Context context, int[] pdfIcons) {
        this.context = context;
        this.pdfIcons = pdfIcons;
        this.pdfTitles = context.getResources().getStringArray(R.array.pdf_titles);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params but not attached; RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_pdf, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.imgPdf.setImageResource(pdfIcons[position]);
        holder.txtPdfTitle.setText(pdfTitles[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonPdfFragment commonPdfFragment = new CommonPdfFragment();
                Bundle bundle = new Bundle();
                // The index travels as a string, e.g. row 2 gives "2"; it is the position captured
                // when this row was bound.
                bundle.putString("pdfcount", "" + position);
                commonPdfFragment.setArguments(bundle);
                FragmentManager fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                fragmentTransaction.replace(R.id.container_body, commonPdfFragment, "CommonPdf");
                fragmentTransaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The icon array alone sets how many rows exist.
        return pdfIcons.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPdf;
        TextView txtPdfTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPdf = (ImageView) itemView.findViewById(R.id.imgPdf);
            txtPdfTitle = (TextView) itemView.findViewById(R.id.txtPdfTitle);
        }
    }
}
