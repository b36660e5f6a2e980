/*
 * Mutable per-child layout settings: by default weight is zero, fill is on and the rest are null.
 */
package obfuscated

import androidx.compose.foundation.layout.B

@DataClassAnnotation
data class RowColumnParentData constructor(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: B? = null,
    var flowLayoutData: FlowLayoutData? = null,
)
