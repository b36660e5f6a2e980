/*
 * Groups available and booked options under a name and type, with a minimum selection count
 * defaulting to zero and lists defaulting to null.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep
import obfuscated.NetworkModel

@Keep
@NetworkModel
data class OptionGroupDto(
    val name: String,
    val type: String,
    val minSelectCount: Int = 0,
    val availableOptions: List<AvailableOptionDto>? = null,
    val bookedOptions: List<BookedOptionDto>? = null
)
