/*
 * Collects a wrapped snapshotFlow of this node into a collector holding the node.
 */
package obfuscated

import androidx.compose.runtime.snapshotFlow

suspend fun TextFieldDecoratorModifierNode.collectSemanticsChanges() {
    BufferedFlowWrapper(SafeCollectorWrapper(snapshotFlow(TaskAction(this, 1)))).collect(
        ClearFlagCollector(this)
    )
}
