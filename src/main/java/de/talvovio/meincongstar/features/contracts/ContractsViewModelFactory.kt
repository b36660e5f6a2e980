/*
 * Builds ContractsViewModel instances from injected models, a date formatter and the
 * selected-contract preference, along with a callback the caller supplies. Every create call
 * returns a new ContractsViewModel, whatever class was requested.
 */
package de.talvovio.meincongstar.features.contracts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.f2prateek.rx.preferences.Preference
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.shared.database.MarsWipeDataModel
import de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter

/**
 * Creates the view model for all contracts.
 */
class ContractsViewModelFactory @Inject constructor(
        private val marsContractModel: MarsContractModel,
        private val customerModel: CustomerModel,
        private val wipeDataModel: MarsWipeDataModel,
        @Date private val dateTimeFormatter: DateTimeFormatter,
        @SelectedContractIdPreference private val selectedContractNumberPreference: Preference<String>) : ViewModelProvider.NewInstanceFactory() {

    /**
     * This must be assigned before create runs; otherwise reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modelUpdatedCallback: (Throwable) -> Unit

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for another ViewModel class fails only where the caller
        // uses the result.
        return ContractsViewModel(marsContractModel,
                customerModel,
                wipeDataModel,
                dateTimeFormatter,
                selectedContractNumberPreference, modelUpdatedCallback) as T
    }
}
