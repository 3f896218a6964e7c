package com.joanzapata.pdfview.listener;

/** Stand-in for the PDF view library's load-complete listener (not the real library). */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
