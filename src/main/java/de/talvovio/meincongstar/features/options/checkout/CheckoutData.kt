package de.talvovio.meincongstar.features.options.checkout

import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.ServicePresentation

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the whole order can travel in a Bundle between screens; pibLink stays null when no
 * info sheet exists.
 */
@Parcelize
data class CheckoutData(
    val optionOrderEntry: OptionOrderEntry,
    val totalPrice: Double,
    val pibLink: String?,
    /** The contract's presentation (classic or mixer); null where the order comes from the options route. */
    val servicePresentation: ServicePresentation? = null,
    /** The order's changes per option group (the classic and mixer checkout's entries). */
    val entriesByGroup: Map<OptionGroupType, CheckoutEntry> = emptyMap()
) : Parcelable
