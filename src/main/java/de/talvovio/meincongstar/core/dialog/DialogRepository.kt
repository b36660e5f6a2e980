/*
 * Keeps the stored list of dialog entries and changes it through one load-modify-sort-save path.
 * syncNewDialogs adds created entries whose name is not yet stored. Loading falls back to freshly
 * created entries when the stored value is null or reading fails. Activation, forced activation
 * and outside modifier functions all go through modifyDialogsInPrefs, which sorts by priority
 * before writing back.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.DialogCreatorFacade
import obfuscated.DialogDataStore
import obfuscated.DialogEvent
import javax.inject.Inject
import javax.inject.Singleton
import obfuscated.DialogProvider
import obfuscated.Logger

@Singleton
class DialogRepository @Inject constructor(
  private val clock: Clock,
  internal val dataStore: DialogDataStore,
  private val dialogCreatorFacade: DialogCreatorFacade,

  ) : DialogProvider() {

  /**
   * Activates the dialog that belongs to the given shared dialog state.
   */
  override fun activateRatingDialog(
    sharedDialog: DialogEvent.SharedDialogState,
  ) {
    // Only the PlayStoreRating state maps to a dialog here.
    when (sharedDialog) {
      DialogEvent.SharedDialogState.PlayStoreRating -> {
        activateDialog(DialogName.PLAY_STORE_RATING)
      }
    }
  }

  private fun activateDialog(name: DialogName) {
    Logger.log("Dialog Airship: activateDialog: $name")
    // Syncing first makes sure the named entry is stored. Without it, updateDialogState would find
    // nothing and return silently.
    syncNewDialogs()
    modifyDialogsInPrefs { actualDialogList: MutableList<DialogPriority> ->
      updateDialogState(
        dialogList = actualDialogList,
        name = name,
        activate = true,
        checkCondition = false,
      )
    }
  }

  internal fun updateDialogState(
    dialogList: List<DialogPriority>,
    name: DialogName,
    activate: Boolean,
    checkCondition: Boolean,
  ) {
    // Changes the entry in place and saves nothing, so callers run it inside a modifier that
    // writes the list back. Unknown names are ignored.
    val dialog = dialogList.firstOrNull { it.name == name } ?: return
    dialog.apply {
      // With the 5-day default, an entry shown 6 days ago resets to 0, and one shown 2 days ago
      // keeps its timestamp.
      lastTimeShown =
        if (System.currentTimeMillis() - this.lastTimeShown >= this.redisplayAfter) {
          0
        } else this.lastTimeShown
      isActive = activate
      if (checkCondition) this.lastConditionCheck = System.currentTimeMillis()
    }
    return
  }

  fun syncNewDialogs() {
    val newDialogList = dialogCreatorFacade.createDialogs()
    val actualDialogList = loadValidDialogs()
    var needToStoreNew = false
    // Matching is by name only, so a stored entry keeps its own priority and timestamps.
    newDialogList.forEach { newDialog ->
      var isNewDialog = true
      if (actualDialogList.isNotEmpty()) {
        for (actualDialog in actualDialogList) {
          if (actualDialog.name == newDialog.name) {
            isNewDialog = false
            break
          }
        }
      }
      if (isNewDialog) {
        actualDialogList.add(newDialog)
        needToStoreNew = true
      }
    }
    if (needToStoreNew) dataStore.dialogs.value = actualDialogList
  }

  fun forceActivateDialog(name: DialogName) {
    syncNewDialogs()
    modifyDialogsInPrefs { actualDialogList: MutableList<DialogPriority> ->
      val dialog = actualDialogList.firstOrNull { it.name == name }
      if (dialog != null) {
        dialog.isActive = true
        // Unlike updateDialogState, this resets the cooldown even if the interval has not passed.
        dialog.lastTimeShown = 0
      }
    }
  }

  internal fun loadValidDialogs(): MutableList<DialogPriority> {
    return try {
      // A null stored list throws here and is caught below. The list is then replaced by created
      // entries, which are stored only once a caller writes.
      val validDialogs = checkNotNull(dataStore.dialogs.value) { "New dialog list creation needed" }
        .toMutableList()
      validDialogs.removeIf { it.name == null }
      validDialogs
    } catch (e: Exception) {
      Logger.log(e.toString())
      dialogCreatorFacade.createDialogs().toMutableList()
    }
  }

  /** Whether the dialog named [name] is active in the queue. */
  fun isEnabled(name: String): Boolean = onlyActive(loadValidDialogs()).any { it.name?.name == name }

  internal fun execute(modifier: (MutableList<DialogPriority>) -> Unit) = modifyDialogsInPrefs(modifier)

  private fun modifyDialogsInPrefs(modifier: (MutableList<DialogPriority>) -> Unit) {
    val actualDialogList = loadValidDialogs()
    modifier(actualDialogList)

    // Sort by priority
    if (actualDialogList.size > 1) actualDialogList.sort()

    dataStore.dialogs.value = actualDialogList
  }

  companion object {
    /**
     * Returns only the active dialogs.
     * @param dialogs The list of dialogs to filter from further operations.
     * @return The new filtered list.
     */
    fun onlyActive(dialogs: List<DialogPriority>): List<DialogPriority> {
      // Filters a copy, so the caller's list is left as it was.
      val filteredDialogs = ArrayList(dialogs)
      filteredDialogs.removeIf { !it.isActive }
      return filteredDialogs.toList()
    }
  }
}
