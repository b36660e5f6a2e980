package de.talvovio.meincongstar.core.ui.inappmessage

import androidx.compose.runtime.Stable
import javax.inject.Inject
import javax.inject.Singleton
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.DialogCreator
import obfuscated.DialogDataStore
import obfuscated.Logger

@Singleton
@Stable
class DialogModel @Inject internal constructor(
    private val clock: Clock,
    internal val dataStore: DialogDataStore,
    internal val dialogCreator: DialogCreator
) {

    private fun updatePriority(
        prefs: List<DialogPriority>,
        dialog: Dialog,
        isActive: Boolean
    ) {
        // Dialogs not yet stored are ignored, which is why callers run addNewDialogs first.
        prefs.firstOrNull { it.name == dialog }?.let {
            it.isActive = isActive
            // Example: shown at 1000 with redisplayAfter 500, at time 1500 or later the stamp
            // resets to 0 and the dialog may be chosen again.
            if ((clock.currentTimeMillis() - it.lastTimeShown) >= it.redisplayAfter) {
                it.lastTimeShown = 0L
            }
        }
    }

    internal fun activateDialog(name: Dialog) {
        Logger.debug("Dialog Airship: activateDialog: $name | active: true")

        addNewDialogs()

        modifyDialogsInPrefs {
            updatePriority(it, name, true)
        }
    }

    internal fun activateDialogs(pairs: List<Pair<Dialog, Boolean>>) {
        addNewDialogs()

        modifyDialogsInPrefs { list ->
            pairs.forEach { (name, isActive) ->
                updatePriority(list, name, isActive)
            }
        }
    }

    internal fun forceActivateDialog(name: Dialog) {
        addNewDialogs()
        modifyDialogsInPrefs { list ->
            list.firstOrNull { p -> p.name == name }?.let {
                it.isActive = true
                // Clearing lastTimeShown makes the dialog eligible at once, without waiting for
                // redisplayAfter.
                it.lastTimeShown = 0L
            }
        }
    }

    internal fun markDialogAsShown(name: Dialog) {
        Logger.debug("Dialog Airship: markDialogAsShown: $name")
        val timeStamp = clock.currentTimeMillis()
        modifyDialogsInPrefs { list ->
            list.firstOrNull { p -> p.name == name }?.let {
                it.lastTimeShown = timeStamp
                // Deactivated until the next condition emission marks it active again.
                it.isActive = false
            }
        }
        // remember when any dialog was shown last, for the cooldown interval
        dataStore.lastShownTime.value = timeStamp
    }

    internal fun addNewDialogs() {
        // load from default
        val loadedPriorities: List<DialogPriority> = dialogCreator.defaultDialogs()

        // load from prefs
        val prioritiesInPrefs = loadDialogs()

        // check updates
        var isUpdated = false
        // Only adds defaults missing by name; stored entries keep their state, and removed
        // defaults stay in storage.
        for (p in loadedPriorities) {
            val isAlreadyInPrefs =
                prioritiesInPrefs.isNotEmpty() && prioritiesInPrefs.any { it.name == p.name }
            if (!isAlreadyInPrefs) {
                prioritiesInPrefs.add(p)
                isUpdated = true
            }
        }

        // Writes only on change to avoid needless store writes.
        if (isUpdated) {
            dataStore.dialogs.value = prioritiesInPrefs
        }
    }

    internal fun loadDialogs(): ArrayList<DialogPriority> {
        var dialogList: ArrayList<DialogPriority>
        try {
            dialogList =
                ArrayList(dataStore.dialogs.value ?: arrayListOf())
            // Entries with a null name are dropped, so callers never match on null.
            dialogList.removeIf { it.name == null }
        } catch (e: Exception) {
            Logger.warn(e.toString())
            dialogList = ArrayList(dialogCreator.defaultDialogs())
        }
        return dialogList
    }

    /**
     * In Java when you want to change a dataset,
     * you use getter to get the data,
     * you update the data,
     * you use the setter to set the data back.
     *
     * In Kotlin you can use a lambda to do that for you.
     */
    internal fun modifyDialogsInPrefs(dialogList: (prioritiesInPrefs: List<DialogPriority>) -> Unit) {
        // load from prefs
        val prioritiesInPrefs = loadDialogs()

        // allow the caller to modify the list as needed
        dialogList(prioritiesInPrefs)
        // Sorted before saving so stored order is highest priority first.
        if (prioritiesInPrefs.size > 1) {
            prioritiesInPrefs.sort()
        }

        // save all changes to preferences
        dataStore.dialogs.value = prioritiesInPrefs
    }

    internal fun List<DialogPriority>.onlyActive(): List<DialogPriority> {
        // Filters a copy; the receiver list is left unchanged.
        val other = ArrayList(this)
        other.removeIf { !it.isActive }
        return other.toList()
    }

}
