/*
 * Starts text input sessions for modifier nodes and tracks which text field node a keyboard
 * session serves. establishTextInputSession needs an attached node. It finds the session scope and
 * an optional runner from the host's composition locals. startTextInputSession then runs the block
 * in the scope directly or through that runner. TextInputSession keeps the current field node
 * until detachTextInputModifierNode clears it.
 */
package obfuscated

/**
 * A null default makes startTextInputSession run the block in the session scope itself.
 */
val handlerKey = CompositionLocal<CoroutineRunner?>(NullTextInputHandlerSupplier)

suspend fun establishTextInputSession(modifierNode: ComposeMarker2, block: suspend (Any?) -> Any?): Nothing {
    // A detached node fails with IllegalArgumentException before any lookup is made.
    if (!modifierNode.getNode().isAttached) {
        throw IllegalArgumentException("establishTextInputSession called from an unattached node")
    }

    val textInputSessionScope = NodeLookup.requireSessionScope(modifierNode)
    val runner: CoroutineRunner? = NodeLookup.requireHost(modifierNode).localMap.get(handlerKey)
    startTextInputSession(textInputSessionScope, runner, block)
}

suspend fun startTextInputSession(sessionScope: TextInputSessionScope, runner: CoroutineRunner?, block: suspend (Any?) -> Any?): Nothing {
    // Neither branch returns normally, which matches the Nothing result type.
    return if (runner == null) sessionScope.runSession(block) else runner.runInScope(sessionScope, block)
}

@GeneratedMarker
@DataClassAnnotation
abstract class TextInputSession : KeyboardSessionHandler {
    var textInputModifierNode: TextFieldModifierNode? = null
        set(value) {
            field = value
        }

    override fun onDetach() {
        textInputModifierNode?.focusRequester?.dismiss()
    }

    override fun onRelease() {
        textInputModifierNode?.focusRequester?.show()
    }

    abstract fun resetSession()

    fun detachTextInputModifierNode(node: TextFieldModifierNode) {
        // This is an identity check. On a mismatch the failure is reported, but the field is still
        // cleared afterwards.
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
