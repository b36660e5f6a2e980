/*
 * Picks the main background color from the theme and the two lists, wrapped in a ColorDrawable.
 * Dark theme always gives R.color.background. Light theme gives black only when selection and
 * options are both empty, so an empty selection with one option stays white.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.graphics.drawable.ColorDrawable
import androidx.core.content.res.ResourcesCompat
import de.talvovio.meincongstar.R
import obfuscated.QualifierUtils

internal class MainBackgroundFunction(
    private val receiver: ProductChangeConfiguratorViewModelOld
): (List<*>, List<*>) -> ColorDrawable {

    override fun invoke(selection: List<*>, options: List<*>): ColorDrawable {
        with(receiver) {
            val mainColor = if (QualifierUtils.isDarkTheme()) {
                R.color.background
            } else {
                if (selection.isEmpty() && options.isEmpty()) android.R.color.black else android.R.color.white
            }

            return ColorDrawable(ResourcesCompat.getColor(resources, mainColor, null))
        }
    }

}
