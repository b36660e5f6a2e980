/*
 * Writes its three public fields into a layout scope's property table under fixed names each time
 * it is invoked, so they must be set beforehand.
 */
package obfuscated

import androidx.annotation.Keep

@Keep
class AlignmentBeforeAfterBlock protected constructor() : (LayoutScope) -> Unit {

    @JvmField
    var after: Long = 0

    @JvmField
    var alignmentLine: AlignmentLine? = null

    @JvmField
    var before: Long = 0

    override fun invoke(layoutScope: LayoutScope) {
        val properties = layoutScope.properties
        properties.put(alignmentLine, "alignmentLine")
        // Both Long fields are wrapped in TextUnitValue before storing, while alignmentLine is
        // stored as it is, even when still null.
        properties.put(TextUnitValue(before), "before")
        properties.put(TextUnitValue(after), "after")
    }
}
