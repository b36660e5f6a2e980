package de.talvovio.meincongstar.features.main.mars

import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.shared.domain.Promotion

/**
 * Most fields have defaults, so a sparse response still builds an option with an empty id and
 * name, nothing disabled and no turbo. The SerializedName annotations map the JSON keys optionId
 * and isPromotionalOffer onto id and promotionalOffer, so renaming either property needs the
 * annotation kept. The contingent amount and unit stay strings meant for display and are never
 * parsed here.
 */
data class OptionDto(
    /**
     * an unique identifier for the option
     */
    @SerializedName("optionId")
    val id: String = "",

    /**
     * the name of the option. Can be directly used for display on the display to the user.
     */
    val name: String = "",

    /**
     * a text providing further information about the option
     */
    val infoText: String? = null,

    /**
     * a longer text explaining the option. Can be shown to the user in a checkout process
     */
    val checkoutText: String? = null,

    /**
     * If this is true the option can not be booked.
     */
    val disabled: Boolean = false,

    /**
     * string value of contingent size(double) to display directly to the customer
     */
    val contingentAmount: String? = null,

    /**
     * string value of contingent units(MB, GB, ...). To display directly to the customer
     */
    val contingentUnit: String? = null,

    val groupType: OptionGroupType? = null,

    /**
     * when this is true the option unlocks the Turbo Schaltung
     */
    val turbo: Boolean = false,

    val footnotes: List<FootnoteDto>? = null,

    @SerializedName("isPromotionalOffer")
    val promotionalOffer: Boolean = false,

    val promotions: List<Promotion>? = null
)
