/*
 * Composable slot that, when invoked, renders NavigateUpButton with the captured callback and
 * icon.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal class ComposableSlotLambda2(private final val onNavigateUp: Function0<Unit>,
        private final val icon: vK3) {
    @Composable
    public operator fun invoke() {
        NavigateUpButton(onNavigateUp, icon)
    }
}
