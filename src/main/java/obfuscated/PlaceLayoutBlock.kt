/*
 * Calls o on the given e0.a with the captured e0, zeros and 0f.
 */
package obfuscated

import androidx.compose.ui.layout.e0
import kotlin.jvm.functions.Function1

internal class PlaceLayoutBlock(
    private val placeable: e0,
) : Lambda<Unit>(1), Function1<e0.a, Unit> {
    override fun invoke(place: e0.a): Unit {
        place.o(placeable, 0, 0, 0f)
        return Unit
    }
}
