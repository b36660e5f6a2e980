/*
 * A stand-in for the StyleableToast library (com.muddzdev:styleabletoast), which is not served here.
 * Only the Builder members the app calls: it shows a plain Android toast whose text view gets the
 * given text colour on a rounded background of the given colour.
 */
package com.muddzdev.styleabletoastlibrary

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.TextView
import android.widget.Toast

class StyleableToast private constructor(private val toast: Toast) {

    fun show() = toast.show()

    class Builder(private val context: Context) {
        private var text: CharSequence = ""
        private var length = Toast.LENGTH_SHORT
        private var textColor: Int? = null
        private var backgroundColor: Int? = null

        fun text(text: String?) = apply { this.text = text ?: "" }
        fun length(length: Int) = apply { this.length = length }
        fun textColor(color: Int) = apply { textColor = color }
        fun backgroundColor(color: Int) = apply { backgroundColor = color }

        fun build(): StyleableToast {
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
            ).toInt()
            val view = TextView(context).apply {
                text = this@Builder.text
                textColor?.let { setTextColor(it) }
                setPadding(padding * 2, padding, padding * 2, padding)
                backgroundColor?.let { color ->
                    background = GradientDrawable().apply {
                        setColor(color)
                        cornerRadius = padding.toFloat() * 2
                    }
                }
            }
            @Suppress("DEPRECATION")
            val toast = Toast(context).apply {
                duration = length
                this.view = view
            }
            return StyleableToast(toast)
        }

        fun show() {
            build().show()
        }
    }
}
