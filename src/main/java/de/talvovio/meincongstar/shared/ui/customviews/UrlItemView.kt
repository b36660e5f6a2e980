/*
 * A row with a name text and a tinted icon whose visibility can be switched, with both child views
 * bound from XML in onFinishInflate.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.DrawableUtil

class UrlItemView : RelativeLayout {

    lateinit var nameView: TextView
    lateinit var leavingAppIcon: ImageView

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The !! throws if either id is missing. setName and setLeavingAppVisible must not run
        // before this point, because the lateinit fields would still be unset.
        nameView = findViewById<TextView>(R.id.list_item_url_name)!!
        leavingAppIcon = findViewById<ImageView>(R.id.list_item_url_leaving_app_icon)!!
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_external_tintable)
        // Without a drawable, the icon keeps whatever the layout gave it.
        if (drawable != null) {
            val tintedDrawable = DrawableUtil.withColorTint(drawable, ContextCompat.getColor(context, R.color.secondary))
            leavingAppIcon.setImageDrawable(tintedDrawable)
        }
    }

    fun setName(@StringRes resId: Int) {
        nameView.setText(resId)
    }

    fun setLeavingAppVisible(isVisible: Boolean) {
        // GONE also frees the icon's space in the layout, unlike INVISIBLE.
        leavingAppIcon.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
