/*
 * Lists text items, each with a check-mark icon, in a vertical LinearLayout. setItems rebuilds the
 * rows from check_mark_list_item. Every setter stores its value and calls refreshItems, which
 * reapplies the text colour, icon, tint and size to all current rows, so the setters and setItems
 * can be called in any order.
 */
package de.talvovio.meincongstar.shared.ui.customviews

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
import de.talvovio.meincongstar.shared.util.DrawableUtil

class CheckMarkListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet) {

    /**
     * A value of -1 in the fields below means "not set", and refreshItems then leaves that
     * property of the rows as the layout defines it.
     */
    private var icon: Drawable? = null
    private var iconSize: Float = -1f
    private var iconColor: Int = -1
    private var textColor: Int = -1

    init {
        orientation = VERTICAL
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.empty_divider)
        showDividers = SHOW_DIVIDER_MIDDLE
        // Shows two sample rows in the layout editor preview.
        if (isInEditMode) {
            setItems(listOf("item 1", "item 2"))
        }
    }

    private fun addItem(item: CharSequence) {
        // The row is inflated without a parent, so addView gives it default LinearLayout params.
        addView(View.inflate(context, R.layout.check_mark_list_item, null).apply {
            val content = findViewById<TextView>(R.id.check_mark_list_item_content)!!
            content.text = item
        })
    }

    private fun refreshItems() {
        children.forEach {
            val content = it.findViewById<TextView>(R.id.check_mark_list_item_content)!!
            val iconView = it.findViewById<ImageView>(R.id.check_mark_list_item_icon)!!

            if (textColor != -1) {
                content.setTextColor(textColor)
            }
            // With no icon set, the layout's own image stays in place, and the tint is only
            // applied when an icon is present.
            icon?.let {
                var iconImage = it
                if (iconColor != -1) {
                    iconImage = DrawableUtil.withColorTint(it, iconColor)
                }
                iconView.setImageDrawable(iconImage)
            }
            if (iconSize != -1f) {
                iconView.layoutParams.height = iconSize.toInt()
                iconView.layoutParams.width = iconSize.toInt()
            }
        }
    }

    /**
     * A null icon is ignored and the previous one is kept; setIconSize handles null the same way.
     */
    fun setIcon(icon: Drawable?) {
        icon?.let {
            this.icon = icon
            refreshItems()
        }
    }

    fun setIconColor(iconColor: Int) {
        this.iconColor = iconColor
        refreshItems()
    }

    fun setIconSize(iconSize: Float?) {
        iconSize?.let {
            this.iconSize = iconSize
            refreshItems()
        }
    }

    fun setItems(items: List<CharSequence>) {
        removeAllViews()
        items.forEach { item ->
            addItem(item)
        }
        refreshItems()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        refreshItems()
    }
}
