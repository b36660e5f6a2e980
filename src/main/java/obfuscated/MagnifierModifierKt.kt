/*
 * Declares a semantics key for a magnifier's position in the root, and a modifier factory for a
 * magnifier. The factory adds a magnifier element only on API 28 and later, and returns the
 * modifier unchanged on older devices.
 */
package obfuscated

import android.os.Build

import androidx.compose.foundation.MagnifierElement
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function1

val MagnifierPositionInRoot = SemanticsKey<Any?>("MagnifierPositionInRoot")

/**
 * Magnifier is only supported on API 28+.
 */
fun isMagnifierSupported(): Boolean = Build.VERSION.SDK_INT >= 28

fun Modifier.Companion.magnifier(
    sourceCenter: Function1<Any?, Any?>,
    onSizeChanged: Function1<Any?, Any?>,
    magnifier: Magnifier2?,
): Modifier {
    // The size and both Dp values are passed as unspecified.
    val size = PackedSize.UNSPECIFIED
    val unspecifiedDp = DpValue.UNSPECIFIED
    return if (isMagnifierSupported()) {
        MagnifierElement(
            sourceCenter,
            onSizeChanged,
            size,
            unspecifiedDp,
            unspecifiedDp,
            magnifier ?: Magnifier2.Factory.create()
        )
    } else {
        this
    }
}
