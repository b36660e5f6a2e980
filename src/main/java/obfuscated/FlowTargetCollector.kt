/*
 * Navigates to target on each emission; every value must cast to Boolean.
 */
package obfuscated

internal class FlowTargetCollector<T>(val target: NavigationTarget) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Boolean
        navigateTo(target)
    }
}
