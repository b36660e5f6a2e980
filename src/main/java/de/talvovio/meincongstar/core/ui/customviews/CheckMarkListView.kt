/*
 * A vertical LinearLayout that shows one inflated check-mark row per text entry and styles every
 * row alike. Each setter stores its value in a field and then calls updateItems, which re-applies
 * all stored styling to every current child, so styling and items can be set in any order.
 */
package de.talvovio.meincongstar.core.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import de.talvovio.meincongstar.R
import obfuscated.DrawableTint

class CheckMarkListView(context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    /**
     * Null, -1 and -1f mark a value as unset, and updateItems leaves the row's layout default in
     * place for any unset value.
     */
    private var icon: Drawable? = null
    private var iconColor: Int = -1
    private var iconSize: Float = -1f
    private var textColor: Int = -1

    init {
        orientation = LinearLayout.VERTICAL
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.empty_divider)
        showDividers = SHOW_DIVIDER_MIDDLE

        // Layout previews in the editor show two sample rows.
        if (isInEditMode) setItems(
            arrayOf("item 1", "item 2").asList()
        )
    }

    private fun updateItems() {
        children.forEach {
            val content = it.findViewById<TextView>(R.id.check_mark_list_item_content)
            val icon = it.findViewById<ImageView>(R.id.check_mark_list_item_icon)

            if (textColor != -1) content.setTextColor(textColor)

            // A set color is applied by tinting the stored drawable, so a color without an icon
            // changes nothing.
            this.icon?.let { drawable ->
                icon.setImageDrawable(
                    if (iconColor != -1) DrawableTint.tint(drawable, iconColor)
                    else drawable
                )
            }

            if (iconSize == -1f) return@forEach
            // The size is truncated to whole pixels, so 24.7f gives an icon of 24 by 24.
            icon.layoutParams.height = iconSize.toInt()
            icon.layoutParams.width = iconSize.toInt()
        }
    }

    /**
     * Sets the icon drawable of all items; null is ignored.
     */
    fun setIcon(drawable: Drawable?) {
        if (drawable == null) return
        icon = drawable
        updateItems()
    }

    fun setIconColor(color: Int) {
        iconColor = color
        updateItems()
    }

    fun setIconSize(size: Float?) {
        if (size == null) return
        iconSize = size
        updateItems()
    }

    fun setItems(entries: List<CharSequence>) {
        // Existing rows are replaced rather than appended to, and an empty list leaves the view
        // with no rows.
        removeAllViews()

        entries.forEach { s ->
            val item = View.inflate(context, R.layout.check_mark_list_item, null)
            item.findViewById<TextView>(R.id.check_mark_list_item_content).text = s
            addView(item)
        }
        updateItems()
    }

    fun setTextColor(color: Int) {
        textColor = color
        updateItems()
    }
}
