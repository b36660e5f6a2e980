/*
 * Compose content lambda that shows PasswordResetLayout around a remembered
 * AvailableDatapassesContent, but only when state.items is non-empty; with no items it emits
 * nothing.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class AvailableDatapassesListContent(
    @JvmField val state: ContentState4,
    @JvmField val content: Function1<*, *>
) : TwoArgFunction<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // For example changed = 2 while composer.skipping is true makes this test false, so the
        // group is skipped.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (state.items.isNotEmpty())
                PasswordResetLayout.show(
                    ComposableLambdas.remember(
                        -1171650635,
                        composer,
                        AvailableDatapassesContent(state, content)
                    ), composer, 6
                )
        }
        else {
            composer.skipToGroupEnd()
        }
    }
}
