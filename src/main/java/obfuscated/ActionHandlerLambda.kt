/*
 * Submits the action's entries when present, then always performs its target.
 */
package obfuscated

public fun TypedItem.ActionHandlerLambda(
    action: ScreenAction
)
{
    val entries = action.entries
    if (entries != null) {
        submitEntries(entries)
    }
    performAction(action.target)
}
