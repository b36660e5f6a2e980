/*
 * Builds a list modifier that stamps the named entry with the given show time and deactivates it.
 * Names not found in the list are left as they are.
 */
package de.talvovio.meincongstar.core.dialog

private class MarkDialogAsShown(
  private val name: DialogName,
  private val timeStamp: Long,
) : (MutableList<DialogPriority>) -> Unit {

  override fun invoke(actualDialogList: MutableList<DialogPriority>) {
    val dialog = actualDialogList.firstOrNull { it.name == name }
    if (dialog != null) {
      dialog.lastTimeShown = timeStamp
      dialog.isActive = false
    }
  }
}

internal fun markDialogAsShownAction(name: DialogName, timeStamp: Long): (MutableList<DialogPriority>) -> Unit =
  MarkDialogAsShown(name, timeStamp)
