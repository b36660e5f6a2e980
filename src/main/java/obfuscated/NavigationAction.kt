/*
 * Sealed set of navigation actions: selecting an item by index, retrying a load, or going back.
 */
package obfuscated

/**
 * Custom navigation actions
 */
@StateModel
sealed class NavigationAction {
    @StateModel
    data class OnDataPassSelect(val index: Int) : NavigationAction()

    @StateModel
    data object RetryLoading : NavigationAction()

    @StateModel
    data object NavigateBack : NavigationAction()
}
