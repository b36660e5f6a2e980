/*
 * Turns one database available option into the values a list row shows: its name, a pricing text
 * built with a Context, a promotional flag and whether footnotes exist. All four are read once at
 * construction, so later changes to the option do not reach the row. Tapping the footnote icon
 * posts the option's footnote list to the event.
 */
package de.talvovio.meincongstar.features.options.classic

import android.content.Context
import android.text.Spannable
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.options.pricingText as buildPricingText
import de.talvovio.meincongstar.features.options.toDatabaseForm
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.shared.database.AvailableOption
import de.talvovio.meincongstar.shared.database.Footnote

class AvailableOptionItemViewModel(
    private val availableOption: AvailableOption,
    private val showFootnotesEvent: LiveEvent<List<Footnote>>,
    context: Context
) : ViewModel() {

    /**
     * A null option gives an empty name, and a null option or footnote list gives false in the
     * flags below.
     */
    val optionName: String = availableOption.option?.name.orEmpty()
    val description: Spannable = availableOption.buildPricingText(context)
    val promotionalOffer: Boolean = availableOption.option?.promotionalOffer ?: false
    val footnotesAvailable: Boolean  = availableOption.option?.footnotes?.isNotEmpty() ?: false

    fun showFootnotes() {
        // Nothing is posted when the option or its footnote list is null, but an empty list is
        // still posted.
        availableOption.option?.footnotes?.let {
            showFootnotesEvent.value = it
        }
    }

    /** The classic list's row (OptionsListAdapter) of a domain option of [contract]. */
    constructor(
        availableOption: de.talvovio.meincongstar.shared.domain.AvailableOption,
        context: Context,
        tracking: Tracking,
        contract: Contract?
    ) : this(availableOption.toDatabaseForm(), LiveEvent(), context)

    // The row's binding (ListItemAvailableOptionBinding) reads these.
    val title: String get() = optionName
    val subtitle: Spannable get() = description
    val isIconVisible: Boolean get() = footnotesAvailable
    fun hasTerms(): Boolean = promotionalOffer
    fun onIconClick() = showFootnotes()
}
