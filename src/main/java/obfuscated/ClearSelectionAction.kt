/*
 * Callback that sets the toolbar's ActionModeShow to null when invoked.
 */
package obfuscated

internal class ClearSelectionAction(
	private val toolbar: ActionModeTextToolbar,
): () -> Unit {
	override fun invoke() {
		toolbar.ActionModeShow = null
	}
}
