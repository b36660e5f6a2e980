/*
 * Each call makes a new DrawerSheetState for the given initial position, and all of them share one
 * confirmStateChange callback.
 */
package obfuscated

internal class SheetStateLambda(
    private val confirmStateChange: (DrawerPosition) -> Boolean
) : Function1<DrawerPosition, DrawerSheetState> {
    override fun invoke(initialValue: DrawerPosition): DrawerSheetState {
        return DrawerSheetState(initialValue, confirmStateChange)
    }
}
