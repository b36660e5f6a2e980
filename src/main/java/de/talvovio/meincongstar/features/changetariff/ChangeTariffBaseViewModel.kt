/*
 * Holds the state shared by the tariff-change screens, read from the SavedStateHandle at
 * construction. The selected product and both option-id lists are saved LiveData, and the selected
 * options, promotions and promotion descriptions are derived from them by chaining map and
 * combineWith. Subclasses supply allOptions, which feeds the promotions. They call calculatePrice,
 * collectPromotions and findOptionGroup for their own views. Prices are summed as BigDecimal and
 * turned into Double, rounded to cents, only when the Price is built.
 */
package de.talvovio.meincongstar.features.changetariff

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.livedata.combineWith
import de.talvovio.livedata.map
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.shared.domain.Footnote
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import androidx.core.text.HtmlCompat
import de.talvovio.meincongstar.shared.util.FootnoteFormatter
import obfuscated.PriceFormatter
import de.talvovio.meincongstar.shared.util.chargedPriceFraction
import de.talvovio.meincongstar.shared.util.chargedPriceInteger
import java.math.BigDecimal
import java.math.RoundingMode

abstract class ChangeTariffBaseViewModel(
    savedStateHandle: SavedStateHandle,
    app: Application
) : ViewModel() {

    protected val application: Application = app
    protected val resources: Resources = app.resources

    /**
     * The non-null assertion throws during construction if the SavedStateHandle has no entry under
     * this key, so every subclass needs it in its arguments.
     */
    val configuratorData =
        savedStateHandle.get<ChangeTariffConfiguratorData>("change tariff configurator data")!!

    /**
     * getLiveData stores the given default only when the key is absent, so a product saved before
     * process death takes precedence over configuratorData.selectedProduct.
     */
    val selectedProduct =
        savedStateHandle.getLiveData("selectedProduct", configuratorData.selectedProduct)

    protected val currentContract = configuratorData.currentContract

    protected val contractType = currentContract.type

    /**
     * Read from the configurator data, not from the LiveData, so the link colour and icon below
     * stay fixed even if selectedProduct later changes.
     */
    private val productContractType = configuratorData.selectedProduct.type

    private val homespot = configuratorData.selectedProduct.isHomespot

    val linkColor = ChangeTariffResources.linkColorFor(productContractType, homespot)

    val contractIcon = ChangeTariffResources.contractIconFor(productContractType)

    /** The older screens' name of [linkColor]: the highlight of the cart's prices, icons and checkboxes. */
    protected val accentColor = linkColor

    /** The older screens' name of [contractIcon]: text and icons on the product's colour. */
    protected val textColor = contractIcon

    private val productTypeAsString = selectedProduct.map {
        // Prepaid is checked first, so a prepaid product marked as homespot still yields
        // "prepaid".
        if (it.type == ContractType.PRE_PAID) {
            "prepaid"
        } else if (it.isHomespot) {
            "homespot"
        } else {
            "postpaid"
        }
    }

    val productOptions = selectedProduct.map { it.options }

    protected val longTermProductOptionIds = savedStateHandle.getLiveData(
        "longTermProductOptionIds", configuratorData.longTermProductOptionIds
    )

    protected val flexProductOptionIds = savedStateHandle.getLiveData(
        "flexProductOptionIds", configuratorData.flexProductOptionIds
    )

    /**
     * Flex products use the flex id list and all others use the long-term list. Both lists are
     * kept, so switching between a flex and a long-term product brings back the earlier choice for
     * each kind.
     */
    val selectedOptionIds = selectedProduct.combineWith(flexProductOptionIds, longTermProductOptionIds) { product,
                                                                                                          flexProductOptionIds,
                                                                                                          longTermProductOptionIds ->
        if (product.isFlex) flexProductOptionIds else longTermProductOptionIds
    }

    /**
     * A null options list counts as empty. The result keeps the order of the product's options,
     * not the order of the ids.
     */
    val selectedOptions = productOptions.combineWith(selectedOptionIds) { allProductOptions, selectedOptionIds ->
        allProductOptions.orEmpty().filter { allProductOption ->
            allProductOption.id in selectedOptionIds
        }
    }

    abstract val allOptions: LiveData<List<ChangeTariffData.Option>>

    /**
     * Reads allOptions during base construction; the subclasses implement it as a getter over
     * productOptions or selectedOptions, which are initialised above.
     */
    val promotions = selectedProduct.combineWith(allOptions) { product, options ->
        collectPromotions(product, options)
    }

    val promotionDescriptions = promotions.map { promotionList ->
        promotionList.mapNotNull { promotion ->
            promotion.description
        }
    }

    val hasPromotions: LiveData<Boolean> = promotionDescriptions.map {
        it.isNotEmpty()
    }

    /**
     * HALF_UP rounds ties away from zero, so 9.995 becomes 10.00 and then the double 10.0.
     */
    private fun scaleToCents(decimal: BigDecimal): Double {
        return decimal
            .setScale(2, RoundingMode.HALF_UP)
            .toDouble()
    }

    protected fun showFootnotes(context: Context, footnotes: List<Footnote>, linkColor: Int) {
        // Needs a non-empty list, since first() throws on an empty one. The title is taken from
        // the first footnote only.
        val title = footnotes.first().title

        TalvovioAlertDialogBuilder(context)
            .setTitle(title ?: "")
            .setMessage(HtmlCompat.fromHtml(FootnoteFormatter.format(footnotes), HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            .create()
            .show()
    }

    fun showAllFootnotes(context: Context) {
        val footnotes = mutableListOf<Footnote>()

        // Product footnotes come first, then those of each selected option in order. A missing
        // product, option list or footnote list adds nothing.
        footnotes.addAll(selectedProduct.value?.footnotes ?: emptyList())
        selectedOptions.value?.forEach { option ->
            footnotes.addAll(option.footnotes ?: emptyList())
        }

        showFootnotes(context, footnotes, linkColor)
    }

    protected fun collectPromotions(
        product: ChangeTariffData.Product?,
        options: List<ChangeTariffData.Option>
    ): List<ChangeTariffData.Promotion> {

        // A product without a price or without promotions contributes an empty list, and product
        // promotions always precede option promotions.
        val productPromotions = product?.price?.promotions ?: listOf()
        val optionsPromotions = options.map {
            it.recurringPrice.promotions ?: listOf()
        }.flatten()

        return productPromotions + optionsPromotions
    }

    protected fun calculatePrice(
        product: ChangeTariffData.Product,
        options: List<ChangeTariffData.Option>
    ): ChangeTariffData.Price {
        // A missing product price counts as 0.0. BigDecimal.valueOf goes through the double's
        // shortest decimal string, so sums stay exact. For example, 9.99 plus options of 5.00 and
        // 2.50 gives 17.49.
        var chargedPrice = BigDecimal.valueOf(product.price?.chargedPrice ?: 0.0)
        var originalPrice = BigDecimal.valueOf(product.price?.originalPrice ?: 0.0)

        options.forEach { option ->
            chargedPrice += BigDecimal.valueOf(option.recurringPrice.chargedPrice)
            originalPrice += BigDecimal.valueOf(option.recurringPrice.originalPrice)
        }

        // Compares by value, ignoring scale, so 5.0 and 5.00 count as equal here and yield no
        // struck-through original price.
        val originalPriceString: String? = if (chargedPrice.compareTo(originalPrice) == 0) {
            null
        } else {
            PriceFormatter.format(originalPrice)
        }

        // Option prices only add to the sums; the duration label comes from the product alone and
        // may be null.
        return ChangeTariffData.Price.builder()
            .setChargedPrice(scaleToCents(chargedPrice))
            .setChargedPriceInteger(chargedPrice.chargedPriceInteger())
            .setChargedPriceFraction(chargedPrice.chargedPriceFraction())
            .setOriginalPrice(scaleToCents(originalPrice))
            .setOriginalPriceString(originalPriceString)
            .setDurationLabel(product.price?.durationLabel)
            .build()
    }

    /**
     * Searches the groups of the current selectedProduct value and returns null when no product is
     * set or no group id matches.
     */
    protected fun findOptionGroup(option: ChangeTariffData.Option): ChangeTariffData.OptionGroup? {
        return selectedProduct.value?.optionGroups?.find {
            it.id == option.groupId
        }
    }
}
