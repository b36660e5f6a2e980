/*
 * This is a parcelable address candidate with a matching quality, plus the icon and tint used to
 * draw it in a list. The secondary constructor wraps any existing Address, so the user's own input
 * can sit in the same list as server proposals.
 */
package de.talvovio.meincongstar.features.addresscheck.mars

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.model.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressProposal(
    val matchingQuality: Float = -1f,
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String,
    @DrawableRes val iconResId: Int = R.drawable.ic_address,
    @ColorInt val tintColor: Int = 0
) : Address {

    companion object {
        const val PERFECT_MATCHING_QUALITY = 1f
    }

    constructor(
        matchingQuality: Float = -1f,
        address: Address,
        @DrawableRes iconResId: Int = R.drawable.ic_address,
        @ColorInt tintColor: Int = 0
    ) : this(
        matchingQuality = matchingQuality,
        street = address.street,
        houseNumber = address.houseNumber,
        zip = address.zip,
        city = address.city,
        iconResId = iconResId,
        tintColor = tintColor
    )
}
