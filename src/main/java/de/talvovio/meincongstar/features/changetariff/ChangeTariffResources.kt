package de.talvovio.meincongstar.features.changetariff

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.mars.OptionGroupType

/**
 * Colours and texts of the older tariff change screens by the target contract's type (prepaid,
 * postpaid, homespot), after [ChangeTariffIconsAndColors].
 */
object ChangeTariffResources {

    /** The status steps' icon tint: the target contract's primary colour. */
    @ColorInt
    fun getTintColor(contractType: ContractType?, isHomespot: Boolean): Int =
        ChangeTariffIconsAndColors.getPrimaryColor(contractType, isHomespot)

    /** The background of a status step's title. */
    @ColorRes
    fun getTitleBgColor(contractType: ContractType?, isHomespot: Boolean): Int =
        ChangeTariffIconsAndColors.getPrimaryColorRes(contractType, isHomespot)

    /** The contract's colour (prepaid, homespot, postpaid). */
    @ColorRes
    fun getContractColor(contractType: ContractType?, isHomespot: Boolean): Int =
        ChangeTariffIconsAndColors.getPrimaryColorRes(contractType, isHomespot)

    /** Text on the primary colour: black on prepaid's, white on the others. */
    @ColorRes
    fun getTextColor(contractType: ContractType?): Int =
        ChangeTariffIconsAndColors.getContrastColorRes(TalvovioApp.getAppContext(), contractType)

    /** Links and highlights of the configurator and cart: the target product's primary colour. */
    @ColorInt
    fun linkColorFor(contractType: ContractType?, isHomespot: Boolean): Int =
        ChangeTariffIconsAndColors.getPrimaryColor(contractType, isHomespot)

    /** The colour of the contract's icon and text on its primary colour: black on prepaid's, white on the others. */
    @ColorInt
    fun contractIconFor(contractType: ContractType?): Int =
        TalvovioApp.getAppContext().getColor(getTextColor(contractType))

    /** A price's highlight (the cart's prices): the target contract's primary colour. */
    @ColorInt
    fun priceColor(contractType: ContractType?, isHomespot: Boolean): Int =
        ChangeTariffIconsAndColors.getPrimaryColor(contractType, isHomespot)

    /** An option group's icon, tinted with [color]. */
    fun icon(resources: Resources, groupType: OptionGroupType?, @ColorInt color: Int): Drawable =
        ChangeTariffIconsAndColors.getBulletIcon(
            TalvovioApp.getAppContext(),
            de.talvovio.meincongstar.features.options.mars.OptionGroupType.values().firstOrNull { it.name == groupType?.name },
            color
        )

    @StringRes
    fun getHeadlineResId(contractType: ContractType, isHomespot: Boolean): Int = when {
        contractType == ContractType.PRE_PAID -> R.string.change_tariff_order_status_headline_prepaid
        isHomespot -> R.string.change_tariff_order_status_headline_homespot
        else -> R.string.change_tariff_order_status_headline_postpaid
    }

    @StringRes
    fun getStatusResId(contractType: ContractType): Int =
        if (contractType == ContractType.PRE_PAID) R.string.change_tariff_order_status_status_prepaid
        else R.string.change_tariff_order_status_status_postpaid

    /** A product's colour, as the configurator tints its bullets and options: its contract type's (a flex product keeps it). */
    @ColorRes
    fun getColorRes(contractType: ContractType?, isFlex: Boolean): Int =
        ChangeTariffIconsAndColors.getPrimaryColorRes(contractType, false)

    /** [icon] under the configurator's name. */
    fun getIcon(resources: Resources, groupType: OptionGroupType?, @ColorInt color: Int): Drawable =
        icon(resources, groupType, color)
}
