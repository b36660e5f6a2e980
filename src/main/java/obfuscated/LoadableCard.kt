package obfuscated

import kotlinx.coroutines.flow.StateFlow

/**
 * A dashboard card's view model that also says whether the card has anything to show
 * (the fixed contract password card's form of ComponentViewModel).
 */
interface LoadableCard : ComponentViewModel {
    val isAvailable: StateFlow<Boolean>
}
