/*
 * Exposes the incoming constraints to box content, passing fill and align through to
 * BoxScopeInstance and deriving maxWidth from the constraints. Equality and hashing use only the
 * density and the constraints, so two instances built from equal values compare equal.
 */
package obfuscated

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Modifier

@GeneratedMarker
private class BoxWithConstraintsScopeImpl(
    private val density: SubcomposeLayoutScope,
    override val constraints: Long
) : BoxWithConstraintsScope, ModifierProvider2 {

    private val boxScope = BoxScopeInstance

    override fun fill(modifier: Modifier.a): Modifier {
        return boxScope.a(modifier)
    }

    override fun Modifier.align(alignment: Alignment): Modifier {
        return boxScope.b(this, alignment)
    }

    override val maxWidth: Dimens4
        get() = if (constraints.hasBoundedWidth) {
            density.a1(constraints.maxWidth)
        } else {
            Dimens4.Infinite
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BoxWithConstraintsScopeImpl) return false

        return density == other.density &&
            constraintsEqual(constraints, other.constraints)
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        // Combines the two field hashes with the usual multiplier 31.
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=$density, " +
            "constraints=${constraintsToString(constraints)})"
    }
}
