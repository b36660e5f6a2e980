/*
 * Function object that passes each index straight to onRemoveClick.
 */
package obfuscated

class RemoveClickLambda(
    private val onRemoveClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) = onRemoveClick(index)
}
