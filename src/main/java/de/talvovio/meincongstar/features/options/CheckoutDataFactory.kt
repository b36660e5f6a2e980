package de.talvovio.meincongstar.features.options

import de.talvovio.meincongstar.features.options.checkout.CheckoutData
import de.talvovio.meincongstar.features.options.checkout.OptionOrderEntry
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption

/**
 * The checkout of [availableOption]: the booked option of its group that it replaces (its
 * predecessor, if booked) becomes the order's old option, its legal bullets the order's bullet
 * list, its charged price the total, and [pibLink] the product information sheet.
 */
fun createCheckoutData(availableOption: AvailableOption, bookedOptions: List<BookedOption>, pibLink: String?): CheckoutData {
    val replaced = availableOption.replaces?.let { predecessor -> bookedOptions.firstOrNull { it.id == predecessor } }
    val bulletsHtml = availableOption.checkoutBullets?.takeIf { it.isNotEmpty() }
        ?.joinToString("", "<ul>", "</ul>") { "<li>$it</li>" }
    val entry = OptionOrderEntry(
        availableOption, availableOption.groupType, bulletsHtml, replaced?.earliestChangeDate,
        availableOption.footnotes, replaced?.instanceId, replaced?.id, replaced?.name
    )
    return CheckoutData(entry, availableOption.chargedPrice ?: 0.0, pibLink)
}
