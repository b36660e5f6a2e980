package de.talvovio.meincongstar.features.options.classic

import android.content.Context
import android.text.Spannable
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.features.options.buildPricingText
import de.talvovio.meincongstar.shared.database.AvailableOption
import de.talvovio.meincongstar.shared.database.Footnote

class AvailableOptionItemViewModel(
    private val availableOption: AvailableOption,
    private val showFootnotesEvent: LiveEvent<List<Footnote>>,
    context: Context
) : ViewModel() {

    /**
     * A missing option yields an empty name, and promotionalOffer and footnotesAvailable both fall
     * back to false.
     */
    val optionName: String = availableOption.option?.name.orEmpty()
    val description: Spannable = availableOption.buildPricingText(context)
    val promotionalOffer: Boolean = availableOption.option?.promotionalOffer ?: false
    val footnotesAvailable: Boolean  = availableOption.option?.footnotes?.isNotEmpty() ?: false

    /**
     * Does nothing when the option or its footnotes are null; an empty list is still sent.
     */
    fun showFootnotes() {
        availableOption.option?.footnotes?.let {
            showFootnotesEvent.b(it)
        }
    }
}
