/*
 * A RelativeLayout that combines an info icon, a text and an optional button, inflated from
 * R.layout.info_text. The child views are looked up once at construction. Each property setter
 * then pushes its value straight into those views, so nothing is applied until a property is
 * assigned. The button's visibility follows its text. The external-link icon is re-applied
 * whenever buttonText or externalAction is set while externalAction is true.
 */
package de.talvovio.meincongstar.core.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import de.talvovio.meincongstar.R
import obfuscated.AutofillServiceHelper
import obfuscated.ColorResources
import obfuscated.OnClickListenerAdapter
import obfuscated.TintHelper

class InfoTextView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * This block must stay above the view properties. Kotlin runs initializers in declaration
     * order, so the findViewById calls below only find the children once this inflate has run.
     */
    init {
        inflate(context, R.layout.info_text, this)
    }

    val text: CharSequence
        get() = textView.text

    private val infoIconView: ImageView = findViewById(R.id.info_icon)
    private val textView: TextView = findViewById(R.id.info_text)

    var button: Button = findViewById(R.id.info_button)
    /**
     * This initial value, and those of the properties below, is stored without running the setter,
     * so the layout's own state stands until the property is assigned.
     */
    var buttonText: CharSequence? = ""
        set(text) {
            field = text
            button.text = text
            // Null, empty or whitespace-only text such as "  " hides the button with GONE, which
            // frees its space.
            val empty = text == null || text.isBlank()
            button.visibility = if (empty) View.GONE else View.VISIBLE
            if (externalAction) {
                val context = button.context
                val resources = context.resources
                val theme = context.theme
                TintHelper.setButtonIcon(button,
                        ColorResources.getDrawable(resources, R.drawable.ic_external_tintable, theme),
                        R.color.talvovio_secondary_button_text)
            }
        }
    var onButtonClickListener: (() -> Unit)? = null
        set(listener) {
            field = listener
            // A null listener still installs a click handler, which then does nothing.
            button.setOnClickListener(OnClickListenerAdapter { listener?.invoke() })
        }

    // Shifts the text to the right by the given amount when it is positive.
    var extraIconPadding: Float = 0f
        set(padding) {
            field = padding
            // Zero or negative values keep the current margin. A positive value such as 12.7f
            // becomes a 12 px left margin and resets the other three margins to 0.
            if (padding > 0) {
                val params = textView.layoutParams as MarginLayoutParams
                params.setMargins(padding.toInt(), 0, 0, 0)
            }
        }

    var withBorder: Boolean = false
        set(bordered) {
            field = bordered
            background = if (bordered) AutofillServiceHelper.DrawableLoader.getDrawable(context, R.drawable.border) else null
            val padding = resources
                    .getDimension(R.dimen.default_horizontal_half_margin)
                    .toInt()
            // The half-margin padding is applied on every assignment, including false.
            setPadding(padding, padding, padding, padding)
        }

    var externalAction: Boolean = true
        set(external) {
            field = external
            button.text = buttonText
            if (external) {
                val context = button.context
                val resources = context.resources
                val theme = context.theme
                TintHelper.setButtonIcon(button,
                        ColorResources.getDrawable(resources, R.drawable.ic_external_tintable, theme),
                        R.color.talvovio_secondary_button_text)
            }
        }

    var infoIcon: Drawable? = ColorResources.getDrawable(resources, R.drawable.ic_info, context.theme)
        set(drawable) {
            field = drawable
            infoIconView.setImageDrawable(drawable)
        }

    fun setButtonTextAppearance(@StyleRes res: Int) {
        button.setTextAppearance(res)
    }

    fun setText(@StringRes id: Int?) {
        // Null or 0 hides the text. The CharSequence overload never changes visibility, so text
        // hidden here stays hidden after it is called.
        if (id == null || id == 0) {
            textView.visibility = View.GONE
        } else {
            textView.setText(id)
            textView.visibility = View.VISIBLE
        }
    }

    fun setText(text: CharSequence?) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
