/*
 * Applies each wrapped edit operation to the same editing state, in array order.
 */
package obfuscated

class CompositeVisitor(
    val visitors: Array<EditOperation>
) : EditOperation {
    override fun visit(buffer: EditingState) {
        for (i in visitors.indices) {
            visitors[i].visit(buffer)
        }
    }
}
