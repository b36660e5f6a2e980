/*
 * Takes a scope, a state and a block that yields a ContentValue, and records one change field per
 * argument in a dirty mask before rendering or skipping.
 */
package obfuscated

import androidx.compose.runtime.Composer

/**
 * Composable content lambda forwarding to [ContentComposables.Content].
 */
internal object ContentLambdaOne : FiveArgFunction<ContentScope, ContentState, Function0<ContentValue>, Composer, Int, Unit> {
    override fun invoke(
        scope: ContentScope,
        state: ContentState,
        block: Function0<ContentValue>,
        composer: Composer,
        changed: Int
    ) {
        // Collects change flags for the arguments, then renders or skips.
        val scopeChanged = if ((changed and 8) == 0) composer.N(scope) else composer.n(scope)
        var dirty = if ((changed and 6) == 0) (if (scopeChanged) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            val stateChanged = if ((changed and 0x40) == 0) composer.N(state) else composer.n(state)
            dirty = dirty or (if (stateChanged) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.n(block)) 256 else 128)
        }
        // With changed = 0 and nothing changed, dirty is 2|16|128 = 146; masked with 0x493 it
        // stays 146, not 1170, so F gets true.
        if (composer.F(dirty and 1, (dirty and 0x493) != 1170)) {
            // Masking with 0x3fe keeps bits 1 to 9, the three argument fields, and drops bit 0.
            ContentComposables.Content(scope, state, block, composer, dirty and 0x3fe)
        } else {
            composer.y()
        }
    }
}
