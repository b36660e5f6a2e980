/*
 * A list row that looks up its name text and leaving-app icon after inflation, then tints an
 * external-link drawable with the secondary color and sets it on that icon.
 */
package de.talvovio.meincongstar.core.ui.customviews

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R
import obfuscated.AutofillServiceHelper
import obfuscated.TintHelper

class UrlItemView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    lateinit var nameView: TextView
    lateinit var leavingAppIcon: ImageView

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both views are lateinit, so calling setName before inflation finishes throws
        // UninitializedPropertyAccessException.
        nameView = findViewById(R.id.list_item_url_name)
        leavingAppIcon = findViewById(R.id.list_item_url_leaving_app_icon)

        val externalLinkDrawable = AutofillServiceHelper.DrawableLoader.getDrawable(context, R.drawable.fair_external_link)

        // When the drawable loader returns null, the icon keeps whatever the layout set.
        externalLinkDrawable?.apply {
            val externalLinkTintedDrawable = TintHelper.tint(
                this,
                AutofillServiceHelper.ColorLoader.getColor(context, R.color.secondary))
            leavingAppIcon.setImageDrawable(externalLinkTintedDrawable)
        }
    }

    fun setName(@StringRes text: Int) {
        nameView.setText(text)
    }
}
