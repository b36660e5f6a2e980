/*
 * Decides which in-app dialog, if any, to show next. Each default dialog's condition stream is
 * combined into one list of (dialog, flag) pairs, and on the main thread that list updates the
 * stored active flags in DialogModel. The stored list then yields the highest-priority active
 * dialog not yet shown, subject to a shared cooldown since any dialog was last shown.
 */
package de.talvovio.meincongstar.core.ui.inappmessage

import androidx.compose.runtime.Stable
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import javax.inject.Inject
import javax.inject.Singleton
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.DialogCooldownInterval
import obfuscated.DialogCreator
import obfuscated.Injector
import obfuscated.Logger
import obfuscated.MainThreadScheduler
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Find out what dialog is best for the user to display.
 */
@Singleton
@Stable
class DialogComposer @Inject internal constructor(
    private val clock: Clock,
    private val authModel: AuthModel,
    private val dialogModel: DialogModel,
    private val dialogCreator: DialogCreator,
    private val dialogCooldownInterval: DialogCooldownInterval
) {

    @Suppress("UNCHECKED_CAST")
    internal fun getNextDialog(injector: Injector): Observable<DialogPriority?> {
        val dialogPriorities = dialogCreator.defaultDialogs()

        val dialogs = dialogPriorities.mapNotNull { it.name }

        // Each dialog's conditions are built from the injector, and every value they emit is
        // paired with that dialog.
        val observables = dialogs.map { dialog ->
            val details = dialog.conditions().invoke(
                injector
            )
            details.map { dialog to it }
        }

        Logger.info("Dialog Airship: getNextDialog: $dialogPriorities")
        // combineLatest emits only after every condition stream has emitted, then re-emits
        // whenever any one changes. Errors are logged and end the stream without emitting.
        return Observable.combineLatest(
            observables
        ) { it.toList() as List<Pair<Dialog, Boolean>> }.distinctUntilChanged().doOnError {
            Logger.error(it, "AIRSHIP: Error in getNextDialog() occurred when checking dialog conditions!")
        }.onErrorResumeNext(Observable.empty()).subscribeOn(
            Schedulers.io()
        ).observeOn(
            MainThreadScheduler.get()
        ).map {
            if (authModel.isLoggedIn) {
                dialogModel.activateDialogs(it)

                // Sorting puts higher priority first, because compareTo returns other.priority
                // minus priority.
                val sortedDialogs = with(dialogModel) { loadDialogs().sorted().onlyActive() }

                Logger.debug("Dialog Airship: getNextPrioritisedDialog: sortedDialogs (only active ones): $sortedDialogs")

                // A lastTimeShown of 0 means the dialog was never shown or its redisplayAfter time
                // has passed.
                sortedDialogs.firstOrNull { dialogPriority ->
                    dialogPriority.lastTimeShown == 0L
                }.apply {
                    val lastShownTime: Long = dialogModel.dataStore.lastShownTime.value
                    val deltaLastShown = clock.currentTimeMillis() - lastShownTime

                    // The dialog passes if it ignores the cooldown, if no dialog was ever shown,
                    // or if the cooldown has passed. For example, with a cooldown of 3,600,000 ms
                    // and a delta of 1,000,000 ms, the result is null.
                    if (((this?.ignoreDialogCooldownInterval == true) ||
                                !(lastShownTime != 0L)) || deltaLastShown >= dialogCooldownInterval.toMillis()
                    ) {
                        this?.name?.let { dialogModel.markDialogAsShown(it) }
                        Logger.debug("Dialog Airship: getNextPrioritisedDialog: nextDialog: $this")
                        return@map this
                    } else {
                        Logger.debug("Dialog Airship: getNextPrioritisedDialog: Not expired yet. nextDialog: $this")
                        return@map null
                    }
                }
            }
            return@map null
        }
    }

}
