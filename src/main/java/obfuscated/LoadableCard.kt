package obfuscated

import kotlinx.coroutines.flow.StateFlow

/** A state the card's view collects (the fixed contract password card's name of a StateFlow). */
typealias SharedState<T> = StateFlow<T>

/** A derived state read by the card's holder (the same StateFlow, under the card's other name). */
typealias ObservableState<T> = StateFlow<T>

/**
 * A dashboard card's view model that also says whether the card has anything to show
 * (the fixed contract password card's form of ComponentViewModel).
 */
interface LoadableCard : ComponentViewModel {
    val isAvailable: ObservableState<Boolean>
}
