/*
 * A layout-inflation factory that lets the AppCompat delegate create each view first. It then
 * swaps plain TextView tags for a linkified view and TextInputLayout tags for a styled instance,
 * and applies the default font and paint flags. appCompatDelegate must be assigned before
 * inflation, otherwise the lateinit read throws.
 */
package de.talvovio.meincongstar.core.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.textfield.TextInputLayout
import de.talvovio.meincongstar.R
import javax.inject.Inject
import obfuscated.FontResources
import obfuscated.LinkifiedTextView
import obfuscated.ViewFactory2
import obfuscated.setupTextView

internal open class TalvovioViewInflater @Inject constructor() : ViewFactory2 {

    lateinit var appCompatDelegate: AppCompatDelegate

    final override fun onCreateView(
        name: String, context: Context, attrs: AttributeSet
    ): View? {
        return onCreateView(null, name, context, attrs)
    }

    final override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // For the two tags replaced below, this view is discarded. The TextView replacement takes
        // its context, but the input layout uses the raw context.
        var view = appCompatDelegate.createView(parent, name, context, attrs)

        if ("TextView" == name) {
            val textView = LinkifiedTextView(view.context, attrs)
            setupTextView(textView)
            // Assigns the inflated text again so it passes through the view's setter after
            // setupTextView has run.
            textView.text = textView.text
            view = textView
        } else if ("com.google.android.material.textfield.TextInputLayout" == name) {
            view = TextInputLayout(context, attrs, R.style.Talvovio_TextInputLayout)
        }

        val customTypeface = FontResources.getFont(context, R.font.default_font_family)

        when (view) {
            is TextInputLayout -> {
                view.typeface = customTypeface
                view.setErrorTextAppearance(R.style.Talvovio_TextInputLayout_ErrorAppearance)
            }

            is CompoundButton -> {
                view.typeface = customTypeface
            }
        }

        if (view is TextView) {
            // The OR keeps the existing paint flags and adds subpixel and antialias flags for
            // every TextView, including buttons.
            view.paintFlags = view.paintFlags or (Paint.SUBPIXEL_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        }

        return view
    }
}
