/*
 * Turns the bullet list of a product's detail data into display bullets, each an option-group icon
 * plus one styled text. The view model passed in supplies the resources, and one theme-dependent
 * color, computed once per call, tints both the icon and the title. Each text is built by
 * appending the title and description into a SpannableStringBuilder. Spans are then laid over the
 * title's character range, and the title's length decides where every span starts and ends.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld
import obfuscated.Bullet
import obfuscated.OptionGroupIcons
import obfuscated.QualifierUtils

@Suppress("UNCHECKED_CAST")
internal class BulletsFunction(
    private val receiver: ProductChangeConfiguratorViewModelOld
): (ProductChangeDetailDataOld) -> List<Bullet> {

    override fun invoke(detailData: ProductChangeDetailDataOld): List<Bullet> {
        with(receiver) {
            // Dark theme uses secondary and light theme uses on_primary; the same int goes to the
            // icon and to the title's ForegroundColorSpan.
            val primaryColor = ResourcesCompat.getColor(
                resources,
                if (QualifierUtils.isDarkTheme()) {
                    R.color.secondary
                } else {
                    R.color.on_primary
                },
                null
            )

            return detailData.bullets?.map { bullet ->
                val icon = OptionGroupIcons.forGroup(
                    resources, 
                    bullet.groupType,
                    primaryColor
                )

                val descriptionSplit = SpannableStringBuilder()

                bullet.title?.let { title ->
                    descriptionSplit.append(title)
                }

                // A null or empty description adds nothing, not even the separating space; a null
                // title with a description leaves the text starting with that space.
                if (bullet.description != null && bullet.description.isNotEmpty()) {
                    descriptionSplit.append(" ").append(bullet.description)
                }

                // Color and bold cover only the title's characters: for a 12-character title, both
                // spans run 0 to 12 whatever follows; with no title both span 0 to 0 and the
                // description stays plain.
                descriptionSplit.setSpan(
                    ForegroundColorSpan(primaryColor),
                    0,
                    bullet.title?.count() ?: 0,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                descriptionSplit.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    bullet.title?.count() ?: 0,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The strikethrough is measured back from the end of the title, so it marks the
                // title's last characters: a 12-character title with a 5-character crossedOutText
                // strikes positions 7 to 12.
                if (bullet.crossedOutText != null && bullet.crossedOutText.isNotEmpty()) {
                    descriptionSplit.setSpan(
                        StrikethroughSpan(),
                        (bullet.title?.count() ?: 0) - bullet.crossedOutText.count(),
                        (bullet.title?.count() ?: 0),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                Bullet(
                    icon = icon,
                    description = descriptionSplit
                )
            } ?: emptyList()
        }
    }

}
