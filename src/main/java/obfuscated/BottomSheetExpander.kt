/*
 * Forwards a suspending call to the given sheet state's expand method.
 */
package obfuscated

internal suspend fun expandBottomSheet(bottomSheetState: SheetStateRef) {
    bottomSheetState.expand()
}
