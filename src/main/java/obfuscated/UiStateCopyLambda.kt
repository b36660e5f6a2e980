/*
 * Turns on the help-dialog flag and leaves every other state field unchanged.
 */
package obfuscated

val UiStateCopyLambda: (ScreenStateModel.State) -> ScreenStateModel.State = { it.copy(shouldShowHelpDialog = true) }
