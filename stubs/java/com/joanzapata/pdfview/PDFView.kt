/*
 * A stand-in for the Android PDFView library (com.joanzapata.pdfview:android-pdfview), which is not
 * served here. Only the members the app calls: fromFile(..) gives a Configurator; load() reads the
 * file, counts its pages (the "/Type /Page" objects of the PDF) and tells the onLoad listener; the
 * view then draws a blank sheet for the first page and the page count.
 */
package com.joanzapata.pdfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.joanzapata.pdfview.listener.OnLoadCompleteListener
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** The loaded file and its number of pages; 0 before load(). */
    var file: File? = null
        private set
    var pageCount: Int = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun fromFile(file: File) = Configurator(file)

    inner class Configurator(private val file: File) {
        private var swipe = true
        private var doubletap = true
        private var onLoad: OnLoadCompleteListener? = null

        fun enableSwipe(enable: Boolean) = apply { swipe = enable }

        fun enableDoubletap(enable: Boolean) = apply { doubletap = enable }

        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoad = listener }

        fun load() {
            val text = file.readBytes().toString(Charsets.ISO_8859_1)
            this@PDFView.file = file
            pageCount = PAGE.findAll(text).count()
            invalidate()
            onLoad?.loadComplete(pageCount)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (file == null) return
        paint.color = Color.WHITE
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.DKGRAY
        paint.textSize = 32f
        canvas.drawText("1 / $pageCount", 24f, 48f, paint)
    }

    private companion object {
        /** A page object, not the /Pages tree node. */
        val PAGE = Regex("/Type\\s*/Page(?![s\\w])")
    }
}
