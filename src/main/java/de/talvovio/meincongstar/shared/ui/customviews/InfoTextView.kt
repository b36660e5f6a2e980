/*
 * Combines an icon, a text and an optional button into one block that is inflated into this
 * RelativeLayout. The child views are looked up once in init, and every setter writes directly
 * into them. buttonText, externalAction and onButtonClickListener together decide the button's
 * label, its visibility, its tinted start icon and its click handling.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.DrawableUtil
import de.talvovio.meincongstar.shared.util.LinkClickListener

class InfoTextView : RelativeLayout {

    private val infoIconView: ImageView
    private val textView: TextView
    var button: Button

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var withDottedBorder = false
        set(value) {
            field = value
            background = if (value) ContextCompat.getDrawable(context, R.drawable.dashed_border_rounded) else null

            val sp = resources.getDimension(R.dimen.default_horizontal_half_margin).toInt();
            // Padding is applied whether the border is turned on or off, so setting false still
            // leaves the half-margin padding on all four sides.
            setPadding(sp, sp, sp, sp);
        }

    /**
     * requireViewById throws if the layout lacks any of these ids, so a layout change fails at
     * construction rather than on first use.
     */
    init {
        inflate(context, R.layout.info_text, this)
        infoIconView = requireViewById(R.id.info_icon)
        textView = requireViewById(R.id.info_text)
        button = requireViewById(R.id.info_button)
    }

    fun setText(text: CharSequence?) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    fun setText(@StringRes resource: Int?) {
        // Both null and 0 count as no resource and hide the text view instead of showing empty
        // text.
        if (resource == null || resource == 0) {
            textView.visibility = View.GONE
        } else {
            textView.setText(resource)
            textView.visibility = View.VISIBLE
        }
    }

    var extraIconPadding = 0f
        set(value) {
            field = value
            // Only positive values move the text; zero or less leaves the earlier margin in place.
            // For example, 12.7f becomes a 12 px left margin because toInt truncates.
            if (value > 0) {
                (textView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(value.toInt(),0,0,0)
            }
        }

    // Set directly at construction time, the icon view only gets it through the setter
    private var iconDrawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.ic_info, context.theme)
    var infoIcon: Drawable?
        get() = iconDrawable
        set(value) {
            iconDrawable = value
            infoIconView.setImageDrawable(iconDrawable)
        }

    val text: CharSequence
        get() {
            return textView.text
        }

    fun setButtonTextAppearance(@StyleRes styleResId: Int) {
        button.setTextAppearance(styleResId)
    }

    var externalAction = true
        set(value) {
            field = value
            // The label is set again from buttonText. Only a true value adds the tinted icon;
            // false leaves the button's drawables as they are.
            button.text = buttonText
            if (value) {
                DrawableUtil.setStartDrawableTinted(button, R.drawable.ic_external_tintable, R.color.talvovio_secondary_button_text)
            }
        }

    /**
     * The initializer bypasses the setter, so until buttonText is assigned the button keeps the
     * visibility and text from the layout.
     */
    var buttonText: CharSequence? = ""
        set(value) {
            field = value
            button.text = value
            button.visibility = if (value?.isNotBlank() == true) View.VISIBLE else View.GONE
            if (externalAction) {
                DrawableUtil.setStartDrawableTinted(button, R.drawable.ic_external_tintable, R.color.talvovio_secondary_button_text)
            }
        }

    var onButtonClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            // A null value still installs a click listener, whose lambda then does nothing.
            button.setOnClickListener(LinkClickListener { value?.invoke() })
        }
}
