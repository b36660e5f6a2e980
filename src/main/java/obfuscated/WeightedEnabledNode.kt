/*
 * Modifier node that writes its weight and enabled values into a child's parent data. It reuses a
 * WeightSpec from an earlier modifier or creates one.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

class WeightedEnabledNode : Modifier.Node(), ParentDataModifierNode {
    @JvmField
    var weight: Float = 0.0f
    @JvmField
    var enabled: Boolean = false

    override fun Density.modifyParentData(parentData: Any?): Any? {
        var parentData: Any? = parentData
        // Any other parent data is dropped. For example, null or a foreign object yields a new
        // WeightSpec(0) filled with this node's values.
        if (parentData !is WeightSpec) {
            parentData = null
        }
        val weightSpec = (parentData as WeightSpec?)
            ?: WeightSpec(0)
        weightSpec.weight = weight
        weightSpec.enabled = enabled
        return weightSpec
    }
}
