package obfuscated

@GeneratedMarker
@DataClassAnnotation
abstract class TextInputSession : KeyboardSessionHandler {
    var textInputModifierNode: TextFieldModifierNode? = null
        set(value) {
            field = value
        }

    /**
     * Both lifecycle hooks do nothing while no node is attached.
     */
    override fun onDetach() {
        textInputModifierNode?.focusRequester?.dismiss()
    }

    override fun onRelease() {
        textInputModifierNode?.focusRequester?.show()
    }

    abstract fun resetSession()

    /**
     * If reportFailedCheck returns, the field is cleared even when a different node was attached.
     */
    fun detachTextInputModifierNode(node: TextFieldModifierNode) {
        if (textInputModifierNode !== node) {
            val errorMessage =
                """Expected textInputModifierNode to be $node but was $textInputModifierNode"""
            reportFailedCheck(errorMessage)
        }
        textInputModifierNode = null
    }

    interface SessionNode {
        val inputSession: NodeOwner2
    }
}
