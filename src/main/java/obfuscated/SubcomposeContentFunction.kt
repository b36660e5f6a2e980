/*
 * Wraps subcompose content so that each run writes to a state object, marks the composition source
 * as Content if it is still Unknown, and then calls the wrapped content.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class SubcomposeContentFunction(
    private val contentTracker: MutableState<Unit>,
    private val invalidationStrategy: InvalidationStrategy,
    private val compositionSource: CompositionSourceHolder<CompositionSource>,
    private val content: (SubcomposeScope, Composer, Int) -> Unit
) : (SubcomposeScope, Composer, Int) -> Unit {

    override fun invoke(scope: SubcomposeScope, composer: Composer, changed: Int) {
        // Record that the content has run
        contentTracker.value = Unit

        // Any value other than Unknown is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Only bits 1 to 3 of changed (mask 14) are passed on, so 15 becomes 14 and 7 becomes 6.
        content.invoke(
            scope,
            composer,
            changed and 14
        )
    }
}
