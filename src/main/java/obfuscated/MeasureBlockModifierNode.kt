/*
 * Layout modifier node that hands measurement to a replaceable measureBlock lambda. measureBlock
 * must be set before the first measure, or the lateinit access throws.
 */
package obfuscated

import androidx.compose.ui.Modifier

@DataClassAnnotation
class MeasureBlockModifierNode : Modifier.Node(), LayoutModifierNode {

    lateinit var measureBlock: (androidx.compose.ui.layout.M, Measurable, SizeUtils) -> MeasureResult

    override fun androidx.compose.ui.layout.M.measure(
        measurable: Measurable,
        constraints: SizeUtils
    ): MeasureResult = measureBlock(
        this,
        measurable,
        constraints
    )

    override fun toString(): String = "LayoutModifierImpl(measureBlock=$measureBlock)"
}
