/*
 * Implements WeightedLayoutScope and LayoutScope. Its initializer creates a LayoutScopeDelegate
 * and then throws NullPointerException, and weight and align also throw NullPointerException.
 */
package obfuscated

import androidx.compose.ui.Modifier

@LayoutDslMarker
@DataClassAnnotation
class LayoutScopeImpl : WeightedLayoutScope, LayoutScope {
    init {
        LayoutScopeDelegate()
        throw NullPointerException()
    }

    override fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier {
        throw NullPointerException()
    }
    
    override fun align(modifier: Modifier, alignment: AlignmentSpec.HorizontalArrangement): Modifier {
        throw NullPointerException()
    }
}
