/*
 * Reads the bullets, formatted price and current tariff from SavedStateHandle once, at
 * construction, and exposes them together as one CurrentDiscountExplanationUiState in a
 * MutableStateFlow.
 */
package obfuscated

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class TariffDetailsViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    /**
     * Missing keys fall back to an empty list, a default FormattedPrice and an empty string, so
     * the state never holds nulls.
     */
    private val bullets = savedStateHandle.get<List<String>>("arg_bullets").orEmpty()
    private val price = savedStateHandle.get<FormattedPrice>("arg_formatted_price") ?: FormattedPrice()
    private val currentTariff = savedStateHandle.get<String>("arg_current_tariff").orEmpty()

    val state =
        MutableStateFlow(CurrentDiscountExplanationUiState(currentTariff, bullets, price))
}
