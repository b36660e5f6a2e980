/*
 * Builds the multi-SIM section of the configurator from the product currently selected in the view
 * model, returning null when that product has no multi-SIM offer. Name, price, details and
 * footnotes come from that selected product's multiSim. The option rows come from the detail data
 * passed in, each wrapped as a SelectedItem whose id is that same multiSim. Whether details exist
 * decides several settings at once: either editable rows with a visible price, an info icon and
 * the teaser, or locked rows with a warning icon and the unavailable hint as description.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import de.talvovio.libs.navigation.navigate
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld
import obfuscated.ConfiguratorMultiSimViewModel
import obfuscated.DrawableResources
import obfuscated.MultiSimOptionItem
import obfuscated.QualifierUtils
import obfuscated.SelectedItem
import obfuscated.StringResources

@Suppress("UNCHECKED_CAST")
internal class MultiSimViewModelFunction(
    private val receiver: ProductChangeConfiguratorViewModelOld
): (ProductChangeDetailDataOld) -> ConfiguratorMultiSimViewModel? {

    override fun invoke(detailData: ProductChangeDetailDataOld): ConfiguratorMultiSimViewModel? {
        // Reads the selection's value at call time; if it has no multiSim, the whole function
        // returns null.
        return receiver.productSelection.selectedProduct.value.multiSim?.let { multiSim ->

            val priceFormatted = StringResources.format(
                receiver.application,
                R.string.product_change_option_price,
                multiSim.price.amount,
                multiSim.price.unit
            )

            // Price color is secondary in dark theme and on_secondary in light theme; the link
            // color and row colors use secondary in both themes.
            val primaryColor = ResourcesCompat.getColor(
                receiver.resources,
                if (QualifierUtils.isDarkTheme()) {
                    R.color.secondary
                } else {
                    R.color.on_secondary
                },
                null
            )

            val accentColor = ResourcesCompat.getColor(receiver.resources, R.color.secondary, null)

            // Left null when the footnotes are null or empty, so in that case the rows receive no
            // footnote callback.
            val onFootnotesClicked = if (!multiSim.footnotes.isNullOrEmpty()) {
                {
                    receiver.showFootnoteDialog(multiSim.footnotes, receiver.linkColor)
                }
            } else null

            // Opens the same full-screen dialog as OptionDetailsAction with the same bundle keys;
            // only the leading tracking params differ, here option_details and multisim.
            val onDetailClick = {
                val arg = Bundle().apply {
                    putString("fullscreen dialog title", multiSim.name)
                    putString("fullscreen dialog content", multiSim.details)
                    putParcelable(
                        "fullscreen dialog tracked view event",
                        Tracking.ViewEvent(
                            trackingParams = listOf("option_details", "multisim") + receiver.tracking.viewParams
                        )
                    )
                    putInt(
                        "fullscreen dialog link color",
                        receiver.linkColor
                    )
                }

                navigate(receiver.navController, "full_screen_dialog", arg)
            }

            // A null details value hides the price, locks the rows and switches to the warning
            // icon and the unavailable hint.
            val hasDetail = multiSim.details != null

            // unavailable is true exactly when unavailableHint is set.
            ConfiguratorMultiSimViewModel(
                name = multiSim.name,
                unavailable = multiSim.unavailableHint != null,
                priceColor = primaryColor,
                linkColor = accentColor,
                onDetailClick = onDetailClick,
                detailDescription = if (hasDetail) multiSim.detailsTeaser else multiSim.unavailableHint,
                options = detailData.multiSim?.options?.map { option ->
                    MultiSimOptionItem(
                        selection = SelectedItem(
                            id = multiSim,
                            value = ProductChangeDetailDataOld.ProductChangeDetailDataOld_MultiSim.Option(
                                id = option.id,
                                label = option.label,
                                value = option.value
                            )
                        ),
                        editable = hasDetail,
                        priceValue = multiSim.price.text ?: "",
                        priceVisible = hasDetail,
                        pricePeriodicLabel = priceFormatted,
                        viewModel = receiver,
                        primaryColor = accentColor,
                        onFootnotesClicked = onFootnotesClicked
                    )
                } ?: emptyList()
            ).also {
                // The icon is not a constructor argument, so it is set on the new object right
                // after creation.
                it.icon.value = if (hasDetail) {
                    DrawableResources.get(receiver.resources, R.drawable.ic_info_black)
                } else {
                    DrawableResources.get(receiver.resources, R.drawable.ic_warning)
                }
            }
        }
    }

}
