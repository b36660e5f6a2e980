package de.talvovio.meincongstar.features.update

import android.app.Activity
import android.net.Uri
import androidx.annotation.Keep
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import com.google.gson.Gson
import de.talvovio.meincongstar.shared.SystemDataStore
import obfuscated.AppDispatchers
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.core.util.emitIn as emitState
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import obfuscated.Logger

class AppUpdateHelper @Inject constructor(
    private val appUpdateManager: AppUpdateManager,
    private val clock: Clock,
    private val gson: Gson,
    private val systemDataStore: SystemDataStore
) {

    private var latestAvailableVersion: Int? = null
    private var updateJob: Job? = null
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * No replay, so an Idle emitted before the caller starts collecting is lost.
     */
    private val updateStateFlow = MutableSharedFlow<UpdateState>()

    fun getPendingDeepLink(): Uri? {
        if (systemDataStore.deeplinkAfterAppUpdate == null) {
            return null
        }

        // Stored as JSON by saveDeepLinkInPrefs together with the time it was saved.
        val deepLink = gson.fromJson(systemDataStore.deeplinkAfterAppUpdate, DeepLinkWithTimestamp::class.java)
        val timestamp = clock.currentTimeMillis() - deepLink.timestamp
        // Cleared before the age check, so a stored link is returned at most once, whether or not
        // it has expired.
        clearDeepLinkPrefs()
        // Example: a link saved 59 minutes ago is returned, and one saved 61 minutes ago is
        // dropped.
        if (timestamp < TimeUnit.HOURS.toMillis(1)) {
            Logger.info("AppUpdateHelper: Deeplink is still valid and can be executed")
        } else {
            Logger.info("AppUpdateHelper: Deeplink is too old and should not be executed any more")
        }
        return if (timestamp < TimeUnit.HOURS.toMillis(1)) {
            Uri.parse(deepLink.uri)
        } else {
            null
        }
    }

    fun startAppUpdateFlow(
        activity: Activity,
        viewModelScope: CoroutineScope
    ): SharedFlow<UpdateState> {
        Logger.info("AppUpdateHelper: startAppUpdateFlow:")

        // Registered on every call; the listener of an earlier call is removed first, so only the
        // newest one, kept in installStateListener, stays registered.
        registerInstallListener(viewModelScope)
        // Cancels the previous collection so repeated calls do not emit twice into the shared
        // flow.
        updateJob?.cancel()
        updateJob = appUpdateManager.requestUpdateFlow()
            .flowOn(AppDispatchers.io)
            .onEach { appUpdateResult: AppUpdateResult ->
                Logger.info(
                    "AppUpdateHelper: AppUpdateHelper startAppUpdateFlow: appUpdateResult $appUpdateResult" +
                        " | latestAvailableAppVersion: $latestAvailableVersion" +
                        "| deepLinkAfterAppUpdateIgnoreVersion: ${systemDataStore.deeplinkAfterAppUpdateIgnoreVersion}"
                )
                if (appUpdateResult == AppUpdateResult.NotAvailable) {
                    updateStateFlow.emitState(viewModelScope, UpdateState.Idle)
                } else if (appUpdateResult is AppUpdateResult.Available) {
                    // Check if we should keep ignoring the deeplink or not
                    val ignoredVersionCode = systemDataStore.deeplinkAfterAppUpdateIgnoreVersion
                    val availableVersionCode = appUpdateResult.updateInfo.availableVersionCode()
                    // A download that is already complete overrides a matching ignore version, so
                    // a finished download is still offered for install.
                    val shouldStopIgnoring = isUpdateDownloaded(appUpdateResult.updateInfo)
                    // A different version code means a new version, so the stored ignore version no longer applies.
                    if (ignoredVersionCode == null || ignoredVersionCode != availableVersionCode || shouldStopIgnoring) {
                        // Recorded only when the update is about to be launched, so skipAppUpdate
                        // can later store this exact version as ignored; if it is still null,
                        // saveIgnoredAppVersion stores nothing.
                        this@AppUpdateHelper.latestAvailableVersion = appUpdateResult.updateInfo.availableVersionCode()
                        launchUpdateFlow(appUpdateResult, activity, viewModelScope)
                    } else {
                        // We ignore the update, let the ui finish
                        updateStateFlow.emitState(viewModelScope, UpdateState.Idle)
                    }
                }
            }
            .catch { e: Throwable ->
                Logger.error(e)
                // Any failure in the check marks the current version as ignored, so later calls
                // will not prompt for it again.
                skipAppUpdate()
                updateStateFlow.emitState(viewModelScope, UpdateState.Idle)
            }.launchIn(viewModelScope)

        return updateStateFlow
    }

    private fun isUpdateDownloaded(appUpdateInfo: AppUpdateInfo) =
        appUpdateInfo.installStatus() == InstallStatus.INSTALLING

    private fun launchUpdateFlow(
        result: AppUpdateResult.Available,
        activity: Activity,
        viewModelScope: CoroutineScope
    ) {
        // Only launch the update flow if the ignore version was different
        // than the current available update version of Google Play.
        val ignoreVersion = systemDataStore.deeplinkAfterAppUpdateIgnoreVersion
        val availableUpdateVersion = result.updateInfo.availableVersionCode()
        // Repeats the ignore check from the caller without the downloaded exception, so a
        // downloaded update whose version is ignored reaches here and launches nothing.
        if (ignoreVersion == null || ignoreVersion != availableUpdateVersion) {
            if (result.updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Only immediate updates are launched
                saveDeepLinkInPrefs(activity.intent.data.toString())
                appUpdateManager
                    .startUpdateFlow(
                        result.updateInfo,
                        activity,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    )
                    .addOnSuccessListener { resultCode: Int? ->
                        Logger.info("AppUpdateHelper: launchUpdateFlow: success: $resultCode")
                        // Only a cancel is handled here. Any other result code emits nothing, and
                        // the caller waits on the install listener or an app restart.
                        if (resultCode == Activity.RESULT_CANCELED) {
                            // The update flow was cancelled by user, we ignore it
                            // and let the ui finish
                            skipAppUpdate()
                            updateStateFlow.emitState(viewModelScope, UpdateState.Idle)
                        }
                    }
            }
        }
    }

    private fun registerInstallListener(
        viewModelScope: CoroutineScope
    ) {
        // Skips the update when the installation fails or is cancelled.
        val listener = InstallStateListener {
            skipAppUpdate()
            updateStateFlow.emitState(viewModelScope, UpdateState.Idle)
        }
        installStateListener?.let { appUpdateManager.unregisterListener(it) }
        appUpdateManager.registerListener(listener)
        installStateListener = listener
    }

    /**
     * Storing the version keeps later calls from prompting for that version again until Play
     * reports a different version code.
     */
    private fun skipAppUpdate() {
        Logger.info("AppUpdateHelper: skipAppUpdate: $latestAvailableVersion")
        saveIgnoredAppVersion()
        clearDeepLinkPrefs()
    }

    private fun clearDeepLinkPrefs() {
        systemDataStore.setDeeplinkAfterAppUpdate(null)
    }

    private fun saveDeepLinkInPrefs(uri: String) {
        val toSave = DeepLinkWithTimestamp(uri, clock.currentTimeMillis())
        systemDataStore.setDeeplinkAfterAppUpdate(gson.toJson(toSave))
        Logger.info("AppUpdateHelper: saveDeepLinkInPrefs: $toSave")
    }

    private fun saveIgnoredAppVersion() {
        latestAvailableVersion?.let {
            systemDataStore.setDeeplinkAfterAppUpdateIgnoreVersion(it)
            Logger.debug("AppUpdateHelper: ignoreDeepLinkAfterAppUpdate: Store latest available app version $it")
        }
    }

    private inner class InstallStateListener(private val onStop: () -> Unit) :
        InstallStateUpdatedListener {
        override fun onStateUpdate(installState: InstallState) {
            Logger.info("AppUpdateHelper: InstallStateUpdater onStateUpdate: $installState")
            when (installState.installStatus()) {
                InstallStatus.CANCELED,
                InstallStatus.FAILED -> {
                    onStop()
                    // Unregisters itself so that a single failure leads to a single skip and a
                    // single Idle.
                    appUpdateManager.unregisterListener(this)
                }
                InstallStatus.INSTALLED -> {
                    // A successful install needs no skip, so the listener is only removed.
                    appUpdateManager.unregisterListener(this)
                }
                else -> Unit
            }
        }
    }

    sealed class UpdateState {
        object Idle : UpdateState()
    }

    @Keep
    data class DeepLinkWithTimestamp(
        val uri: String,
        val timestamp: Long
    )

    private companion object
}
