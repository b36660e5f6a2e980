package obfuscated

import de.talvovio.meincongstar.features.main.mars.AvailableOptionState
import de.talvovio.meincongstar.features.main.mars.OptionStatusGroup
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.shared.domain.Option

/**
 * The available options the options screen lists and a link may open: those the backend offers
 * for booking, new or as the replacement of a booked one.
 */
object StateFilters : (AvailableOption) -> Boolean {
    override fun invoke(option: AvailableOption): Boolean =
        option.bookable == AvailableOptionState.CAN_BOOK_NEW_OPTION || option.bookable == AvailableOptionState.CAN_REPLACE_OTHER_OPTION
}

/**
 * The booked options the options screen lists: ordered or running ones, not the ended or refused.
 */
object BookedOptionFilter : (BookedOption) -> Boolean {
    override fun invoke(option: BookedOption): Boolean = option.status.group != OptionStatusGroup.INACTIVE
}

/**
 * Orders options as their status is ranked (Status.sortOrder) for booked ones, then by name.
 */
class OptionComparator<T : Option> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValuesBy(a, b, { (it as? BookedOption)?.status?.sortOrder ?: 0 }, { it.name })
}
