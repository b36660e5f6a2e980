/*
 * Bundles name/activation pairs into one list modifier. Each pair runs through the repository's
 * updateDialogState with condition checking on, so every matched entry also gets
 * lastConditionCheck set to now.
 */
package de.talvovio.meincongstar.core.dialog

private class ActivateDialogs(
  private val dialogNamesAndState: List<Pair<DialogName, Boolean>>,
  private val manager: DialogRepository,
) : (MutableList<DialogPriority>) -> Unit {
  override fun invoke(actualDialogList: MutableList<DialogPriority>) {
    // Pairs apply in order, so a name listed twice ends with the last pair's state.
    dialogNamesAndState.forEach { (name, activate) ->
      manager.run {
        updateDialogState(
          dialogList = actualDialogList,
          name = name,
          activate = activate,
          checkCondition = true,
        )
      }
    }
  }
}

internal fun activateDialogsAction(
  dialogNamesAndState: List<Pair<DialogName, Boolean>>,
  manager: DialogRepository,
): (MutableList<DialogPriority>) -> Unit = ActivateDialogs(dialogNamesAndState, manager)
