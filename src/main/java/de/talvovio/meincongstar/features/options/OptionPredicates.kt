package de.talvovio.meincongstar.features.options

import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption
import obfuscated.StateFilters

/** An available option is actionable when it can be booked (see StateFilters). */
object AvailableOptionPredicate : (AvailableOption) -> Boolean {
    override fun invoke(option: AvailableOption): Boolean = StateFilters(option)
}

/** A booked option is actionable when it can still be cancelled. */
object BookedOptionPredicate : (BookedOption) -> Boolean {
    override fun invoke(option: BookedOption): Boolean = option.allowCancel
}
