/*
 * Builds the product change starter screen's state by combining four private state flows into one
 * ProductChangeStarterState: loading, error, the product change info, and a product id read from
 * the saved state. Any emission from one of them recomputes both the content state and the done
 * flag.
 */
package de.talvovio.meincongstar.features.productchange.starter

import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.FlowUtils
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import obfuscated.ProductChangeInfo
import obfuscated.ProductChangeRepository
import obfuscated.ProductChangeStarterState
import androidx.lifecycle.ViewModel

class ProductChangeStarterViewModel @Inject constructor(
    productChangeRepository: ProductChangeRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val loading = MutableStateFlow(false)

    private val event = MutableStateFlow<Event>(Event.None)

    /**
     * Null when the saved state holds no "productId" entry, and that null makes isAllDone false in
     * uiState.
     */
    private val productId = MutableStateFlow(savedStateHandle.get<String>("productId"))

    private val info = MutableStateFlow<ProductChangeInfo?>(null)

    private val error = MutableStateFlow<ContentState.Error?>(null)

    // An error wins over loading; otherwise the state depends on whether info is present
    val uiState = FlowUtils.combine(loading, error, info, productId) {
            loading, error, info, productId ->

        val contentState: ContentState = when {
            error != null -> error

            loading -> ContentState.Loading

            // Example: with loading false, no error and info set, the result is Empty; with all
            // three unset, it falls through to Idle.
            info != null -> ContentState.Empty

            else -> ContentState.Idle
        }

        // The info is passed on even while loading or in error, so the screen can keep showing it.
        val result = ProductChangeStarterState(
            contentState = contentState,
            info = info,
            isAllDone = productId != null
        )

        result
    }

    sealed class Event {
        data object None : Event()
    }

    companion object
}
