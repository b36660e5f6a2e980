/*
 * An interface whose two callbacks throw IllegalStateException unless an implementer overrides
 * them, while the static dispatchDefault forwards an id and a view to handleAction with
 * EmptyAction as the action.
 */
package obfuscated

@RuntimeMarker3
interface ActionHandler4 {

    fun handleAction(actionResId: Int, action: Function1<*, Unit>, view: ComposeLayout) {
        throw IllegalStateException("The method is not implemented")
    }

    fun onUnimplemented(view: ComposeLayout) {
        throw IllegalStateException("The method is not implemented")
    }

    companion object {

        @JvmStatic
        fun dispatchDefault(handler: ActionHandler4, actionId: Int, view: ComposeLayout) {
            handler.handleAction(actionId, EmptyAction, view)
        }

    }

    class Defaults
}
