/*
 * Chooses the next in-app dialog to show. getNextDialog runs the condition of every named dialog
 * priority and writes each result into DialogModel through activateDialog. Only then does it call
 * getNextPrioritisedDialog, which reads the active list back from that model, so this order
 * matters. The pick is the first active dialog that was never shown. A cooldown since the last
 * shown dialog holds it back unless that dialog ignores the cooldown, and the model marks any pick
 * as shown.
 */
package de.talvovio.meincongstar.shared.inappmessage

import de.talvovio.injection.ApplicationScope
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.shared.util.Clock

import javax.inject.Inject
import javax.inject.Singleton

import rx.d_2
import rx.schedulers.Schedulers
import timber.log.Timber

@ApplicationScope // within Application
@Singleton // Singleton within above scope
class DialogComposer @Inject constructor(
    private val clock: Clock,
    private val dialogModel: DialogModel,
    private val dialogCreator: DialogCreator,
    private val dialogCooldownInterval: DialogCooldownInterval
) {

    private fun findFirstNeverShown(dialogs: List<DialogPriority>): DialogPriority? =
        dialogs.firstOrNull { it.lastTimeShown == 0L }

    private fun getNextPrioritisedDialog(): DialogPriority? {
        val nextDialog = findFirstNeverShown(dialogModel.activeDialogs)
        val lastShown = dialogModel.lastShownTime
        // Example: with now at 5000 and lastShown at 4000, expired is 1000. With an interval of
        // 3000 the pick is held back.
        val expired = clock.now() - lastShown

        val mustShow = nextDialog?.ignoreDialogCooldownInterval == true
        // A lastShown of 0 means nothing has been shown yet, so the cooldown is skipped. A null
        // nextDialog never counts as mustShow.
        return if (mustShow.not() && lastShown != 0L && expired < dialogCooldownInterval.interval) {
            Timber.i("getNextPrioritisedDialog: not expired yet")
            null
        } else {
            nextDialog?.name?.let {
                dialogModel.markDialogAsShown(it)
            }
            Timber.i("getNextPrioritisedDialog: $nextDialog")
            nextDialog
        }
    }

    fun getNextDialog(injector: Injector): d_2<DialogPriority?> =
        dialogCreator.dialogPriorities
            .mapNotNull { it.name }
            .map { dialog ->
                dialog
                    .conditionProvider(injector)
                    .D { dialog to it }
            }.let { ds ->
                d_2.a(ds) {
                    // Each collected element is cast back to Pair<Dialog, Boolean>, and any other
                    // type would throw ClassCastException.
                    it.map { it as Pair<Dialog, Boolean> }
                }.m()
                .Z(Schedulers.io())
                .F(rc.a_2.b())
                .D { dialogs ->
                    dialogs.forEach { (dialog, active) ->
                        dialogModel.activateDialog(dialog, active)
                    }
                    // pick the next dialog to show
                    getNextPrioritisedDialog()
                }
            }
}
