/*
 * Holds shared state for a product change screen, seeded from the configurator data in the saved
 * state handle and kept as state flows under fixed keys. The selected product drives derived
 * flows: its options are flattened, filtered by whichever id set matches its flex flag, and
 * combined with product promotions. Promotion descriptions come only from visible product
 * promotions. Footnotes from the product, the selected options and the additional SIMs are
 * gathered and sent to a full screen dialog through the navigator, along with a tracking event.
 */
package de.talvovio.meincongstar.features.productchange.shared

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import de.talvovio.libs.navigation.Navigator
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.combineStateFlow
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.core.util.mutableDelegateStateFlow
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld.ProductOptionGroup
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld.ProductOptionGroup.ProductOption

import androidx.lifecycle.ViewModel
import obfuscated.ColorResolver
import obfuscated.Footnote
import obfuscated.FootnoteFormatter
import de.talvovio.meincongstar.features.productchange.model.ProductChangeConfiguratorData
import obfuscated.ThemeColors

abstract class ProductChangeBaseViewModel(
    savedStateHandle: SavedStateHandle,
    app: Application,
    val navController: Navigator,
    val tracking: Tracking,
) : ViewModel() {
    val application = app
    val resources = application.resources

    /**
     * Throws at construction if the handle has no configurator data under this key.
     */
    val configuratorData =
        savedStateHandle.get<ProductChangeConfiguratorData>("product change configurator data")!!

    /**
     * Starts with the flex product when isFlexSelected is true and with the long term product
     * otherwise, and throws if that product is null.
     */
    val selectedProduct =
        savedStateHandle.mutableDelegateStateFlow(
            key = "selectedProduct",
            initialValue =
                (if (configuratorData.isFlexSelected) configuratorData.flexProduct
                else configuratorData.longTermProduct)!!,
        )

    /**
     * Kept apart from selectedProduct, and the option id choice below reads selectedProduct.isFlex
     * rather than this flow.
     */
    val isFlexSelected = savedStateHandle.mutableDelegateStateFlow("isFlexSelected", configuratorData.isFlexSelected)

    val productData = configuratorData.productData
    val productType: ProductType = productData.productType

    val linkColor = ThemeColors.getLinkColor(resources)
    val onSecondaryColor = ColorResolver.getColor(resources, R.color.on_secondary, null)

    /**
     * Flattens all option groups of the current product in group order, so groups with 2 and 3
     * options give one list of 5.
     */
    val options: DerivedStateFlow<List<ProductOption>> = selectedProduct.derivedStateFlow {
        buildList {
            it.optionGroups.forEach { option ->
                addAll(option.options)
            }
        }
    }

    val longTermProductOptionIds =
        savedStateHandle.mutableDelegateStateFlow("longTermProductOptionIds", configuratorData.longTermProductOptionIds)
    val flexProductOptionIds = savedStateHandle.mutableDelegateStateFlow("flexProductOptionIds", configuratorData.flexProductOptionIds)

    /**
     * This is the set of Ids which currently holds ids which are active.
     * If the selected product is a flex product then the flex options are active
     */
    val selectedOptionIds = combineStateFlow(
        selectedProduct,
        flexProductOptionIds,
        longTermProductOptionIds,
    ) { selectedProduct, flexProductOptionIds, longTermProductOptionIds ->
        if (selectedProduct.isFlex) flexProductOptionIds else longTermProductOptionIds
    }

    /**
     * Keeps the order of options, and ids that match no option of the current product are ignored.
     */
    val selectedOptions: DerivedStateFlow<List<ProductOption>> = options.combineStateFlow(
        selectedOptionIds
    ) { options, selectedOptionIds ->
        options.filter {
            selectedOptionIds.contains(it.id)
        }
    }

    /**
     *  This list is initially assigned [ProductChangeConfiguratorData.selectedAdditionalSims]
     */
    val selectedAdditionalSims = savedStateHandle.mutableDelegateStateFlow(
        key = "selectedAdditionalSims",
        initialValue = configuratorData.selectedAdditionalSims
    )

    /**
     * A product without promotions gives an empty list instead of null.
     */
    private val productPromotions =
        selectedProduct.derivedStateFlow { it.product.promotions ?: emptyList() }

    /**
     * Hidden promotions and promotions without a description are dropped.
     */
    val productPromotionDescriptions =
        productPromotions
            .derivedStateFlow { promotions ->
                promotions
                    .filter { promotion -> !promotion.hidden }
                    .mapNotNull { promotion -> promotion.description }
            }

    val hasProductPromotions = productPromotionDescriptions.derivedStateFlow { it.isNotEmpty() }

    /**
     * Reading value right away builds this flow during construction, so selectedOptions must be
     * declared above it.
     */
    private val optionPromotions = lazy {
        selectedOptions.derivedStateFlow { option ->
            buildList {
                option.forEach {
                    // Null promotion lists count as empty.
                    addAll(it.promotionInfo.promotions ?: emptyList())
                }
            }
        }
    }.value

    /**
     * Option promotions come first in the combined list, followed by product promotions.
     */
    val promotions =
        productPromotions.combineStateFlow(optionPromotions) { productPromotions, optionPromotions ->
            optionPromotions + productPromotions
        }

    /**
     * Searches only the groups of the currently selected product by the option's groupId, and
     * returns null if none matches.
     */
    fun findOption(option: ProductOption): ProductOptionGroup? {
        val selectedProduct = (this.selectedProduct.value)
        val group = selectedProduct.optionGroups.firstOrNull {
            it.id == option.groupId
        }
        return group
    }

    fun showFootnoteDialog(footnotes: List<Footnote>, linkColor: Int) {
        // first() throws on an empty list, so callers must pass at least one footnote; the title
        // of the first footnote is used for the whole dialog.
        val title = footnotes.first().title

        val arguments = Bundle().apply {
            putString("fullscreen dialog title", title)
            putString(
                "fullscreen dialog content",
                FootnoteFormatter.format(
                    footnotes,
                ),
            )
            val currentTrackingString = this@ProductChangeBaseViewModel.tracking.currentViewPath
            putParcelable(
                "fullscreen dialog tracked view event",
                Tracking.TrackedViewEvent(
                    listOf("fussnote", title ?: "_") + currentTrackingString,
                ),
            )
            putInt("fullscreen dialog link color", linkColor)
        }
        navController.navigate(
            "full_screen_dialog", arguments
        )
    }

    /**
     * Gathers footnotes in a fixed order: product, then selected options in list order, then
     * additional SIMs, and opens the dialog with the theme link color.
     */
    fun collectFootnotes() {
        val footnotes = mutableListOf<Footnote>()

        // Product footnotes
        footnotes.addAll(selectedProduct.value.footnotes)

        // Option footnotes
        selectedOptions.value.forEach { option ->
            footnotes.addAll(option.footnotes)
        }

        // Additional sims footnotes
        selectedAdditionalSims.value.forEach { selectedAdditionalSim ->
            val additionalSim = selectedAdditionalSim.additionalSim
            // Additional SIMs without footnotes add nothing.
            footnotes.addAll(additionalSim.footnotes ?: emptyList())
        }

        showFootnoteDialog(footnotes, linkColor)
    }
}
