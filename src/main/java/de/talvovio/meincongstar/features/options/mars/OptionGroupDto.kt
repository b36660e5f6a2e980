/*
 * Groups nullable lists of available and booked options under a name, type and minimum select
 * count that defaults to zero.
 */
package de.talvovio.meincongstar.features.options.mars

data class OptionGroupDto(
    val name: String,
    val type: String,
    val minSelectCount: Int = 0,
    val availableOptions: List<AvailableOptionDto>? = null,
    val bookedOptions: List<BookedOptionDto>? = null,
)
