/*
 * Placement callback whose body is empty, so it places nothing. The companion holds one shared
 * instance.
 */
package obfuscated

import androidx.compose.ui.layout.Placeable

internal class NoOpInsetsLambda : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
    }

    companion object {
        val instance = NoOpInsetsLambda()
    }
}
