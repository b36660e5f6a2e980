/*
 * Holds the shared state of a product-change configurator screen. It restores the configurator
 * data from the saved state and exposes derived flows for the chosen product, its options and its
 * promotions. The selected product, the option-id lists and the additional SIMs live in
 * saved-state-backed flows. The other flows are mapped or combined from these, so a change to any
 * of them recomputes the selected options and promotions. collectFootnotes gathers footnotes from
 * these flows and opens them through the navigator.
 */
package de.talvovio.meincongstar.features.productchange.old.shared

import android.app.Application
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.combine
import de.talvovio.meincongstar.core.util.getDelegateStateFlow
import de.talvovio.meincongstar.core.util.map
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeDetailDataOld.ProductOption
import obfuscated.ContentBlock
import obfuscated.ContentFormatter
import obfuscated.ProductChangeConfiguratorData
import obfuscated.ThemeColors
import androidx.lifecycle.ViewModel

abstract class ProductChangeBaseViewModel(savedStateHandle: SavedStateHandle, app: Application, navController: NavController, tracking: Tracking) : ViewModel() {

    val app = app
    val navigator = navController
    val tracking = tracking
    val resources: Resources = app.resources


    /**
     * The "!!" makes construction throw if the saved state lacks data under this key.
     */
    val configuratorData = savedStateHandle.get<ProductChangeConfiguratorData>("product change configurator data")!!

    /**
     * Defaults to the flex product when flex is selected, else the long-term product; a null
     * product for that choice throws here.
     */
    val selectedProduct = savedStateHandle.getDelegateStateFlow("selectedProduct", (if (configuratorData.isFlexSelected) configuratorData.flexProduct else configuratorData.longTermProduct)!!)

    val flexSelected = savedStateHandle.getDelegateStateFlow("isFlexSelected", configuratorData.isFlexSelected)

    val productData = configuratorData.productData
    val productType = productData.productType

    // Link colour passed to the footnotes dialog
    val dimension = ThemeColors.linkColor(resources)
    val secondaryColor = ResourcesCompat.getColor(resources, R.color.on_secondary, null)
    val options = selectedProduct.map {
        it.productOptions.flatMap { option -> option.items }
    }
    /**
     * Option ids are stored per contract type, so switching between flex and long-term keeps each
     * side's picks.
     */
    val longTermOptionIds = savedStateHandle.getDelegateStateFlow("longTermProductOptionIds", configuratorData.longTermOptionIds)
    val flexOptionIds = savedStateHandle.getDelegateStateFlow("flexProductOptionIds", configuratorData.flexOptionIds)
    /**
     * Example: for a flex product with flexOptionIds [a], the result is [a] whatever
     * longTermOptionIds holds.
     */
    val selectedOptionIds = combine(
        selectedProduct, flexOptionIds, longTermOptionIds
    ) { product, flexOptionIds, longTermOptionIds ->
        if (product.isFlex) flexOptionIds else longTermOptionIds
    }

    /**
     * Only items of the current product whose id is chosen survive; chosen ids with no matching
     * item are dropped.
     */
    val selectedOptions = combine(options, selectedOptionIds) { options, selectedOptionIds ->
        options.filter { option ->
            option.id in selectedOptionIds
        }
    }

    val selectedAdditionalSims = savedStateHandle.getDelegateStateFlow("selectedAdditionalSims", configuratorData.selectedAdditionalSims)

    private val productPromotions = selectedProduct.map { product ->
        product.promotionData.promotions ?: emptyList()
    }

    /**
     * Hidden promotions and those without a description are left out; a null promotion list counts
     * as empty.
     */
    val productPromotionDescriptions = productPromotions.map { promotions ->
        promotions.filter { !it.hidden }.mapNotNull { it.description }
    }

    val hasProductPromotions = productPromotionDescriptions.map { it.isNotEmpty() }

    /**
     * Product promotions come first, then each selected option's promotions in option order;
     * hidden ones are kept here.
     */
    val promotions = combine(
        productPromotions,
        selectedOptions.map { selectedOptions -> selectedOptions.flatMap { option -> option.details.promotions ?: emptyList() } }
    ) { productPromotions, optionPromotions ->
        productPromotions + optionPromotions
    }

    /**
     * Returns null when no option of the current product has the item's optionId.
     */
    fun findMatchingOption(option: ProductOption.Item) = selectedProduct.value.productOptions.firstOrNull { productOption ->
        productOption.id == option.optionId
    }

    fun showFootnotesDialog(footnotes: List<ContentBlock>, color: Int) {
        // first() throws on an empty list; the dialog title comes from the first block only.
        val title = footnotes.first().title
        val arguments = bundleOf(
            "fullscreen dialog title" to title,
            "fullscreen dialog content" to ContentFormatter.format(footnotes, false),
            "fullscreen dialog tracked view event" to Tracking.ViewEvent(tracking.contentGroups + listOf("fussnote", title ?: "_")),
            "fullscreen dialog link color" to color,
        )
        navigator.navigate("full_screen_dialog", arguments)
    }

    fun collectFootnotes() {
        // Footnotes are gathered in order: product, then selected options, then additional SIM
        // promotions. If all are empty, showFootnotesDialog throws.
        val footnotes = mutableListOf<ContentBlock>()
        footnotes.addAll(selectedProduct.value.footnotes)
        selectedOptions.value.forEach { option ->
            footnotes.addAll(option.footnotes)
        }
        selectedAdditionalSims.value.forEach { additionalSim ->
            footnotes.addAll(additionalSim.promotion.footnotes ?: emptyList())
        }

        showFootnotesDialog(footnotes, dimension)
    }

}
