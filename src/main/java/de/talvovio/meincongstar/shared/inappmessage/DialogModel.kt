/*
 * Keeps a prioritized list of in-app dialogs in SystemDataStore as a JSON array and decides which
 * ones are active and when they were last shown. Every change goes through modifyDialogsInPrefs,
 * which loads the whole list, lets a block edit it and writes it back, so each public call sees
 * the state the previous one stored. activateDialog and forceActivateDialog first merge in the
 * default dialogs from DialogCreator so that the named dialog can be found. The reading methods
 * only load and filter, while markDialogAsShown also stores one global last-shown timestamp.
 */
package de.talvovio.meincongstar.shared.inappmessage

import com.google.gson.Gson

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.util.Clock

import javax.inject.Inject
import javax.inject.Singleton

import obfuscated.Logger

@Singleton
@ApplicationScope
class DialogModel @Inject constructor(
    private val clock: Clock,
    private val gson: Gson,
    private val systemDataStore: SystemDataStore,
    private val dialogCreator: DialogCreator
) {

    private fun addDefaultDialogs() {
        addDialogsIfNeeded(dialogCreator.createDefaultDialogs())
    }

    /**
     * Returns an empty list when nothing is stored and drops entries whose name is null. On any
     * parse error it logs the error and falls back to the default dialogs, which are only written
     * back if a modify call follows.
     */
    private fun loadDialogPriorities(): MutableList<DialogPriority> {
        val prefsJson: String = systemDataStore.dashboardDialogs ?: return ArrayList()
        return try {
            gson.fromJson(prefsJson, Array<DialogPriority>::class.java).toMutableList()
                .removeInvalid()
        } catch (e: Exception) {
            Logger.error(e.toString())
            dialogCreator.createDefaultDialogs().toMutableList()
        }
    }

    private fun resetCooldownIfElapsed(dialogPriority: DialogPriority) {
        // With the default five-day redisplayAfter, a dialog shown six days ago is reset to 0,
        // while one shown two days ago keeps its timestamp and so its cooldown.
        val elapsed = clock.now() - dialogPriority.lastTimeShown
        if (elapsed >= dialogPriority.redisplayAfter) dialogPriority.lastTimeShown = 0
    }

    private fun modifyDialogsInPrefs(block: (MutableList<DialogPriority>) -> Unit) {
        val dialogs = loadDialogPriorities()
        block(dialogs)
        Logger.info("DIALOGS: " + gson.toJson(dialogs))
        systemDataStore.setDashboardDialogs(gson.toJson(dialogs))
    }

    private fun List<DialogPriority>.onlyActive(): List<DialogPriority> {
        return this.toMutableList().apply {
            removeIf { !it.isActive }
        }.toList()
    }

    private fun MutableList<DialogPriority>.removeInvalid(): MutableList<DialogPriority> {
        removeIf {
            it.name == null
        }
        return this
    }


    /**
     * Adds all given dialogs to the repository synchronously
     */
    fun addDialogsIfNeeded(newDialogs: List<DialogPriority>) {
        modifyDialogsInPrefs { dialogs ->
            for (dialogPriority in newDialogs) {
                // contains uses DialogPriority.equals, which compares only names, so a stored
                // entry with the same name keeps its saved priority, state and timestamps, and the
                // new values are dropped.
                if (!dialogs.contains(dialogPriority)) {
                    dialogs.add(dialogPriority)
                }
            }
        }
    }

    /**
     * Activates a dialog in the repository
     */
    fun activateDialog(
        name: Dialog,
        active: Boolean = true
    ) {
        addDefaultDialogs()
        /* addDialogs needs to be called first to ensure all default dialogs are in the persistence. */
        modifyDialogsInPrefs { presentDialogs ->
            val searchedDialog: DialogPriority? = presentDialogs.firstOrNull {
                it.name == name
            }
            // If no dialog with this name is stored, nothing changes; passing active = false still
            // runs the cooldown check.
            searchedDialog?.apply {
                isActive = active
                resetCooldownIfElapsed(this)
            }
        }
    }

    /**
     * Activates a dialog in the repository, ignoring its cooldown
     */
    fun forceActivateDialog(
        name: Dialog
    ) {
        addDefaultDialogs()
        /* addDialogs needs to be called first to ensure all default dialogs are in the persistence. */
        modifyDialogsInPrefs { presentDialogs ->
            val searchedDialog: DialogPriority? = presentDialogs.firstOrNull {
                it.name == name
            }
            searchedDialog?.apply {
                isActive = true
                /**
                 * reset so the redisplay interval does not block the dialog
                 */
                lastTimeShown = 0L
            }
        }
    }

    fun getLastShownTime(): Long {
        return systemDataStore.dashboardLastDialogShown
    }

    private fun saveLastShownTime(lastTimeShown: Long) {
        systemDataStore.setDashboardLastDialogShown(lastTimeShown)
    }

    fun getActiveDialogs(): List<DialogPriority> {
        val currentDialogs: List<DialogPriority> = loadDialogPriorities()
        // sorted is stable, so dialogs with the same priority stay in their stored order, after
        // all higher priorities.
        return currentDialogs.sorted().onlyActive()
    }


    fun isDialogActive(dialog: Dialog): Boolean {
        val dialogs = loadDialogPriorities()
        val activeDialogs = dialogs.onlyActive()
        return activeDialogs.any { it.name == dialog }
    }

    fun markDialogAsShown(name: Dialog) {
        val currentTimeStamp = clock.now()
        modifyDialogsInPrefs { presentDialogs ->
            val searchedDialog: DialogPriority? = presentDialogs.firstOrNull {
                it.name == name
            }
            searchedDialog?.apply {
                // Deactivate once shown.
                lastTimeShown = currentTimeStamp
                isActive = false
            }
        }
        // The global timestamp is saved even when no dialog of that name is stored.
        saveLastShownTime(currentTimeStamp)
    }
}
