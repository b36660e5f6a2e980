/*
 * Drives in-app updates through the Play Core AppUpdateManager. checkForUpdateAvailability turns
 * the first result of the update request into an UpdateState. startAppUpdateFlow launches an
 * immediate update and then suspends until an UpdateAction arrives. The launch callbacks and an
 * install-state listener both send their actions to the caller through one shared flow. Only one
 * listener is kept at a time, and each start call replaces the previous one. saveDeepLinkInPrefs
 * stores a deep link with the time it was saved, apart from the update calls.
 */
package de.talvovio.meincongstar.core.ui.dialogs.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.util.emitIn
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import obfuscated.AppUpdateDataStore
import obfuscated.ApplicationScope
import obfuscated.Logger

@de.talvovio.injection.ApplicationScope
@Singleton
class AppUpdateHelper @Inject constructor(
    private val appUpdateManager: AppUpdateManager,
    clock: Clock,
    val appUpdateDataStore: AppUpdateDataStore
) {
    /**
     * This is the only path from the callbacks back to the suspended startAppUpdateFlow. It has no
     * replay, so only a collector that is active when a value is emitted receives it.
     */
    private val updateEvents = MutableSharedFlow<UpdateAction>()
    /**
     * Holds the listener from the latest start call so that the next call can unregister it. It
     * stays null until the first call.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * flowOn moves the upstream update request onto Dispatchers.IO, and first() cancels the flow
     * once one state has been produced.
     */
    suspend fun checkForUpdateAvailability(): UpdateState {
        // Takes only the first state from the update flow. Both Downloaded and InProgress count as
        // in progress.
        val result = appUpdateManager.requestUpdateFlow()
            .flowOn(Dispatchers.IO)
            .map { appUpdateState ->
                when (appUpdateState) {
                    is AppUpdateResult.Available -> UpdateState.UpdateAvailable(appUpdateState.updateInfo)
                    is AppUpdateResult.NotAvailable -> UpdateState.NotAvailable
                    is AppUpdateResult.InProgress -> UpdateState.InProgress
                    is AppUpdateResult.Downloaded -> UpdateState.InProgress
                }
            }.catch {
                // Any exception from the request or the mapping is logged and turned into Failed,
                // so callers get a state rather than an exception.
                Logger.error(it)
                emit(UpdateState.Failed)
            }.first()
        return result
    }

    fun saveDeepLinkInPrefs(deepLink: String) {
        // Pairs the link with the current epoch milliseconds, so the stored value records when it
        // was saved.
        val deepLinkWithTimestamp = DeepLinkWithTimestamp(deepLink, System.currentTimeMillis())
        appUpdateDataStore.deepLink.value = deepLinkWithTimestamp
        Logger.info("AppUpdateHelper: saveDeepLinkInPrefs: $deepLinkWithTimestamp")
    }

    /**
     * Returns Dismiss at once when the immediate type is not allowed; otherwise suspends until the
     * first action. Example: result code RESULT_OK gives Start, any other code gives Dismiss, and
     * a failed launch task gives Retry.
     */
    suspend fun startAppUpdateFlow(
        mainActivity: MainActivity,
        appScope: ApplicationScope,
        info: AppUpdateInfo
    ): UpdateAction {
        Logger.info("AppUpdateHelper: startAppUpdateFlow:")
        val onUpdateFailed: () -> Unit = {
            updateEvents.emitIn(appScope, UpdateAction.Retry)
        }
        val updateListener = InstallStateListener(onUpdateFailed)
        // The listener is registered before the update starts so that FAILED or CANCELED install
        // states turn into a Retry action. It unregisters itself on INSTALLED, FAILED or
        // CANCELED, and any listener left from an earlier call is removed first.
        installStateListener?.let { appUpdateManager.unregisterListener(it) }
        installStateListener = updateListener
        appUpdateManager.registerListener(updateListener)
        // When a developer-triggered update is already running, no new flow is launched and Start
        // is emitted directly.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            updateEvents.emitIn(appScope, UpdateAction.Start)
        } else {
            // Options for an immediate update
            val option = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build()
            // The flow is launched only if this update info allows the immediate type. If it does
            // not, Dismiss is returned directly.
            if (info.isUpdateTypeAllowed(option)) {
                val updateOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build()
                // The success callback receives the activity result code. The failure listener
                // handles errors in launching the flow itself.
                appUpdateManager.startUpdateFlow(info, mainActivity, updateOptions)
                    .addOnSuccessListener(
                        { appUpdateResultCode ->
                            Logger.info("AppUpdateHelper: startAppUpdateFlow: appUpdateResultCode: $appUpdateResultCode")
                            // Only RESULT_OK leads to Start; every other code, UNSET_CODE
                            // included, leads to Dismiss.
                            updateEvents.emitIn(
                                appScope,
                                when (appUpdateResultCode) {
                                    Activity.RESULT_OK -> UpdateAction.Start
                                    UNSET_CODE -> UpdateAction.Dismiss
                                    else -> {
                                        UpdateAction.Dismiss
                                    }
                                }
                            )
                        }
                    )
                    .addOnFailureListener { error ->
                        Logger.error(error)
                        // A failure to launch is treated the same as a failed install and asks the
                        // caller to retry.
                        updateEvents.emitIn(appScope, UpdateAction.Retry)
                    }
            } else {
                // This early return skips first(), but the listener registered above stays
                // registered until a later call replaces it.
                return UpdateAction.Dismiss
            }
        }
        // Resumes on whichever action is emitted first, from a direct Start, a launch callback or
        // the listener. Later emissions are not seen by this call.
        return updateEvents.first()
    }

    /**
     * An inner class so it can unregister itself from the helper's appUpdateManager. Every status
     * is logged, but only INSTALLED, FAILED and CANCELED lead to any action.
     */
    private inner class InstallStateListener(val onUpdateFailed: () -> Unit): InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            Logger.info("AppUpdateHelper: InstallationFailedListener onStateUpdate: $state")
            when(state.installStatus()){
                InstallStatus.INSTALLED -> {
                    appUpdateManager.unregisterListener(this)
                }
                InstallStatus.FAILED -> {
                    onUpdateFailed()
                    appUpdateManager.unregisterListener(this)
                }
                InstallStatus.CANCELED -> {
                    onUpdateFailed()
                    appUpdateManager.unregisterListener(this)
                }
            }
        }
    }

    /**
     * The outcome of a start call: Start for an accepted or already running update, Retry after a
     * failed launch or a failed or canceled install, and Dismiss otherwise.
     */
    sealed class UpdateAction {
        object Start : UpdateAction()
        object Retry : UpdateAction()
        object Dismiss : UpdateAction()
    }

    /**
     * Results of the availability check. UpdateAvailable carries the AppUpdateInfo that
     * startAppUpdateFlow needs.
     */
    sealed class UpdateState {
        data class UpdateAvailable(val updateInfo: AppUpdateInfo) : UpdateState()
        object NotAvailable : UpdateState()
        object InProgress : UpdateState()
        object Failed : UpdateState()
    }

    companion object {
        const val UNSET_CODE = 0
    }
}
