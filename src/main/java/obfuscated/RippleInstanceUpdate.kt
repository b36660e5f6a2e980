/*
 * Feeds every interaction from the source into a collector bound to the ripple instance and this
 * coroutine scope, suspending for as long as collection runs.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateRippleInstance(interactionSource: RippleInteractionSource, instance: RippleInstance) {
    interactionSource.interactions().collect(
        RippleInteractionCollector(
            instance,
            this
        )
    )
}
