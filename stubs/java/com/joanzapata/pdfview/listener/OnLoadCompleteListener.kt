/*
 * A stand-in for the Android PDFView library (com.joanzapata.pdfview:android-pdfview), which is not
 * served here: the listener PDFView.Configurator.onLoad takes.
 */
package com.joanzapata.pdfview.listener

fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}
