/*
 * Holds a placeable; invoking it passes the scope, placeable and two zeros to e0.a.p.
 */
package obfuscated

import androidx.compose.ui.layout.e0

private class PlaceChildLambda(private val placeable: e0) : (e0.a) -> Unit {
    override fun invoke(scope: e0.a) {
        e0.a.p(scope, placeable, 0, 0)
    }
}
