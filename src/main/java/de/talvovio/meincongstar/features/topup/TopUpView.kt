package de.talvovio.meincongstar.features.topup

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import obfuscated.BaseScreen
import obfuscated.BillsScaffold
import obfuscated.LifecycleEffect
import obfuscated.ProductDetailState
import obfuscated.ProductDetailViewModel
import obfuscated.viewModel

@Composable
internal fun TopUpView() {
    val viewModel by viewModel<TopUpViewModel>()
    val productDetailViewModel = viewModel<ProductDetailViewModel>()
    var headingSizes = HeadingSizes(productDetailViewModel)
    // Re-applies headingSizes on every resume, not just on first composition.
    LifecycleEffect(Lifecycle.Event.ON_RESUME, headingSizes)
    // Collection pauses while the lifecycle is below STARTED, so state updates arriving in the
    // background are seen only on return.
    val state by viewModel.screenState.collectAsStateWithLifecycle()
    val productDetailState by productDetailViewModel.value.productDetailState.collectAsStateWithLifecycle()

    TopUpContent(
        state = state,
        productDetailState = productDetailState,
        onEvent = viewModel::handleEvent
    )
}

@Composable
private fun TopUpContent(
    state: TopUpScreenState,
    productDetailState: ProductDetailState,
    onEvent: (TopUpViewEvent) -> Unit
) {
    BaseScreen {
        Box(contentAlignment = Alignment.TopStart) {
            // Checkout items come from the top-up state, while the body also reads product detail
            // state, so both view models must be provided.
            BillsScaffold(state.checkoutItems, false, onEvent) {
                TopUpContentBody(state, onEvent, productDetailState)
            }
        }
    }
}
