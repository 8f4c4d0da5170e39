// Stand-in for android-pdfview's OnPageChangeListener: told the page shown, counted from 1.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
