/*
 * Creates an AvailableOptionItemViewModel from the context, option and footnote event given to the
 * factory, so a ViewModelProvider can build one that needs constructor arguments.
 */
package de.talvovio.meincongstar.features.options.classic

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.shared.database.AvailableOption
import de.talvovio.meincongstar.shared.database.Footnote

class AvailableOptionItemViewModelFactory(
    private val context: Context,
    private val availableOption: AvailableOption,
    private val showFootnotesEvent: LiveEvent<List<Footnote>>
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The result is cast to T unchecked, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AvailableOptionItemViewModel(availableOption, showFootnotesEvent, context) as T
}
