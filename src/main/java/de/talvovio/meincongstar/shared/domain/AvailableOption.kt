/*
 * Holds one bookable option offer as a Parcelable value, built on Option by overriding its id,
 * name, group type and contingent fields. All other fields are optional extras, where null means
 * absent.
 */
package de.talvovio.meincongstar.shared.domain

import de.talvovio.meincongstar.features.main.mars.AvailableOptionState
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import kotlinx.parcelize.Parcelize

/**
 * groupType has no default, so every construction must supply it, while the other fields may be
 * left out.
 */
@Parcelize
data class AvailableOption(
    override val id: String = "",
    override val name: String = "",
    override val groupType: OptionGroupType,
    val checkoutBullets: List<String>? = null,
    val disabled: Boolean = false,
    val footnotes: List<Footnote>? = null,
    val promotionalOffer: Boolean = false,
    val replaces: String? = null,
    val durationLabel: String? = null,
    val originalPrice: Double? = null,
    val chargedPrice: Double? = null,
    val bookable: AvailableOptionState? = null,
    val promotions: List<Promotion>? = null,
    override val contingentAmount: String? = null,
    override val contingentUnit: String? = null,
    val priceUnit: String? = null,
) : Option()
