/*
 * Shows the failed eSIM activation screen through a hand-built view model factory. The view model
 * is kept in the back stack entry's state owner store, so the same instance comes back while that
 * store lives. The factory picks the contract id, wires the nav controller and injected services,
 * and passes the selected contract flow plus a product detail flow that starts empty. It then
 * fetches the eSIM status in the view model's own scope and fills in the customer service link.
 */
package de.talvovio.meincongstar.features.esim

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.esim.ESimModel
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.features.esim.error.ESimActivationErrorView
import de.talvovio.meincongstar.features.esim.error.ESimActivationErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.ProductDetail

/**
 * The "esim_activation_error" route (screen 24 of ESimInitializer; its class was missing from the
 * tree): a failed activation, with the way back to the activation and the customer service of the
 * eSIM's product (its cscUrl) once the eSIM's status is loaded.
 */
class ESimActivationErrorScreen(arguments: Bundle) : BaseScreen(arguments = arguments) {

    private val viewModel: ESimActivationErrorViewModel by ViewModelLazy(
        ESimActivationErrorViewModel::class,
        { backStackEntry.stateOwner.viewModelStore },
        { factory() },
    )

    private fun factory() = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val selectedContractRepository = injector.get<SelectedContractRepository>()
            val eSimModel = injector.get<ESimModel>()
            // An id from the arguments wins; a null or empty one, for example "", falls back to
            // the selected contract's id.
            val contractId = arguments.getString("contract id").takeIf { !it.isNullOrEmpty() }
                ?: selectedContractRepository.storage.getSelectedContractId()
            // Stays null until the fetch below finishes, so no support link shows before then; a
            // failed fetch or a null cscUrl keeps it null.
            val productDetail = MutableStateFlow<ProductDetail?>(null)
            val errorViewModel = ESimActivationErrorViewModel(
                navController,
                injector.get(),
                injector.get(),
                injector.get(),
                injector.get(),
                selectedContractRepository.observeContract(),
                productDetail,
            )
            // Tied to the view model's scope, so the fetch ends when the view model is cleared,
            // not when the screen's view goes away.
            errorViewModel.viewModelScope.launch {
                val cscUrl = runCatching { eSimModel.fetchStatus(contractId).cscUrl }.getOrNull()
                productDetail.value = cscUrl?.let { ProductDetail(ProductDetail.ServiceInfo(Link(it))) }
            }
            // The factory always builds this one type whatever modelClass asks for, which fits
            // because the lazy above only requests ESimActivationErrorViewModel.
            return errorViewModel as T
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?): View = composeView {
        ESimActivationErrorView(viewModel)
    }
}
