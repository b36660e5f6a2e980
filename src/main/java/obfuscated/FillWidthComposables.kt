/*
 * Composable that emits one layout whose modifier is the given one passed through o0.d with 1.0f,
 * clipped to a shape built from the default corner and then wrapped by ProviderState.wrap. After
 * the body it stores a ComposableContentWrapper2 built from modifier and the original i on the
 * scope from a0(), when there is one.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
fun FillWidthLayout(modifier: Modifier, composer: Composer, i: Int) {
    val restartComposer = composer.r(740408415)
    val dirty: Int = if ((i and 0xE) == 0) {
        i or if (restartComposer.N(modifier)) 0x4 else 0x2
    } else {
        i
    }
    if ((dirty and 0xB) == 0x2 && restartComposer.u()) {
        restartComposer.y()
    } else {
        val modifierD: Modifier = androidx.compose.foundation.layout.o0.d(modifier, 1.0f)
        androidx.compose.foundation.layout.j.a(
            ProviderState.wrap(clipWithShape(modifierD, ShapeFactory.create(ComposableDefaults.ShapeDefaults.corner)), null, null, 7),
            restartComposer, 0)
    }
    val scope = restartComposer.a0()
    if (scope != null) {
        scope.d = ComposableContentWrapper2(modifier, i, 2, 0.toByte())
    }
}
