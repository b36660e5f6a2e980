/*
 * Suspend function object that runs performAction on the captured SelectionMenuManager.
 */
package obfuscated

internal class TextSelectionCoroutine(
    val thisWith: SelectionMenuManager
) : suspend () -> Unit {
    override suspend fun invoke() {
        thisWith.performAction()
    }

}
