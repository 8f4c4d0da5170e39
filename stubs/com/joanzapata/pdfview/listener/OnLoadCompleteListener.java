// Stand-in for android-pdfview's OnLoadCompleteListener: told the page count once a PDF is open.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
