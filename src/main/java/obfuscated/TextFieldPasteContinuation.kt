/*
 * Keeps the suspended state of paste in value0, result and label. Each resumption stores the
 * incoming result and calls TextFieldSelectionState.paste again with this same object.
 */
package obfuscated

@AnnotationG(
    c = "androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState",
    f = "TextFieldSelectionState.kt",
    l = [1429, 1431, 1431],
    m = "paste"
)
internal class TextFieldPasteContinuation(
    val selectionState: TextFieldSelectionState,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var value0: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the top bit changes, so a label of 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return selectionState.paste(this)
    }
}
