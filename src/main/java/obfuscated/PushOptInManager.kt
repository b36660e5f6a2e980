/*
 * Keeps push notification permission and marketing opt-in consent in systemDataStore and sends the
 * marketing choice to the backend. The deep-link handlers read a granted query parameter and store
 * the choice. They then copy the current OS permission into pushPermissionGranted and call
 * launchSyncIfNeeded. The marketingSavedInBackend flag ties these steps together:
 * updateMarketingOptIn clears it when the choice changes, and launchSyncIfNeeded sets it again
 * before starting the send, so each change starts one send. isReminderDue and
 * areAllChannelsDisabled only read state; areAllChannelsDisabled does so through a fetch on the IO
 * dispatcher.
 */
package obfuscated

import android.net.Uri
import de.talvovio.meincongstar.core.network.mars.permissions.CustomerChannelPermissions
import de.talvovio.meincongstar.core.ui.MainActivity
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject

@RuntimeMarker2
@TypeScopeMarker
@DataClassAnnotation
class PushOptInManager @Inject constructor(
    val customerRepository: CustomerRepository,
    val permissionHelper: PermissionHelper,
    val marketingAPI: CustomerPermissionsApi,
    val protectedAPI: ProtectedApi,
    val systemDataStore: SystemDataStore,
    val clock: SystemClockWrapper
) : DefaultCallbackBase(), PushOptInContract {

    /**
     * This is the same reference as systemDataStore.marketingEnabledRef, so launchSyncIfNeeded
     * reads the stored marketing choice through it.
     */
    val trackingStateFlow: MutableState2 = systemDataStore.marketingEnabledRef

    override fun needsPushPermission(): Boolean {
        // The runtime notification permission exists only from API 33, so older devices always get
        // false here.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                && !permissionHelper.isPermissionGranted()
    }

    override suspend fun areAllChannelsDisabled(customerBackendId: Int): Boolean {
        // Returns true only when all four flags are exactly false. A null flag, a result of
        // another type (the cast fails) or any thrown exception gives false.
        return try {
            val callResult = fetchPermissions(customerBackendId)
            val perms = callResult as CustomerChannelPermissions
            perms.infoPhone == false
                    && perms.infoMail == false
                    && perms.infoSms == false
                    && perms.dataAnalysisFlag == false
        } catch (e: Exception) {
            false
        }
    }

    // Due when no decision is stored, or when marketing was declined more than 91 days ago
    override fun isReminderDue(): Boolean {
        val lastUpdateTimestamp = systemDataStore.privacyMarketingTimestamp.value
        val lastUpdate = if (lastUpdateTimestamp != null) {
            LocalDateTime.ofInstant(Instant.ofEpochMilli(lastUpdateTimestamp), ZoneId.systemDefault())
        } else {
            null
        }

        val lastUpdating = lastUpdate ?: LocalDateTime.now(clock)
        val remindTime = lastUpdating.plus(91L, ChronoUnit.DAYS)
        val now = LocalDateTime.now(clock)

        // Trace: a decline with a timestamp 100 days old gives a remindTime 9 days ago, so the
        // reminder is due. With no timestamp, remindTime is now plus 91 days, so only a missing
        // choice makes it due. An accepted choice is never due.
        return systemDataStore.marketingEnabledRef.value == null ||
                (systemDataStore.marketingEnabledRef.value == false && now.isAfter(remindTime))
    }

    override fun refreshPushState() {
        if (permissionHelper.isPermissionGranted()) {
            onPushGranted()
        } else {
            onPushDenied()
        }
        launchSyncIfNeeded()
    }

    override fun handleMarketingOptInAction(uri: Uri) {
        AppLogger.debug(HashUtils2.describe(uri, "AIRSHIP: handleMarketingOptInAction: "))
        // Only the exact string true counts. A missing parameter or any other value is treated as
        // declined.
        val granted = when (uri.getQueryParameter("granted")) {
            "true" -> true
            else -> false
        }
        // Storing the choice first lets launchSyncIfNeeded see the cleared saved flag in this same
        // call.
        updateMarketingOptIn(granted)
        if (permissionHelper.isPermissionGranted()) {
            onPushGranted()
        } else {
            onPushDenied()
        }
        launchSyncIfNeeded()

        if (granted && !permissionHelper.isPermissionGranted()) {
            logEvent("push_opt_in")
        }
    }

    override fun handlePushOptInAction(uri: Uri, activity: MainActivity) {
        AppLogger.debug(HashUtils2.describe(uri, "AIRSHIP: handlePushOptInAction: "))
        val granted = when (uri.getQueryParameter("granted")) {
            "true" -> true
            else -> false
        }
        // Declining does nothing. On API 33 and up, the OS dialog is requested with three
        // callbacks that differ only by index; below that, the notification settings screen opens.
        if (granted) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
                val grantedCallback = PushPermissionCallback(this, 0)
                val deniedCallback = PushPermissionCallback(this, 1)
                val dismissedCallback = PushPermissionCallback(this, 2)
                permissionHelper.requestPermission(
                    permissions = permissions,
                    activity = activity,
                    onGranted = grantedCallback,
                    onDenied = deniedCallback,
                    onDismissed = dismissedCallback
                )
            } else {
                NotificationSettingsOpener.open(activity)
            }
        }
    }

    suspend fun fetchPermissions(customerBackendId: Int): Any {
        return CoroutineLauncher.runWithContext(IoDispatchers.io, FetchPermissionsTask(customerBackendId, this, null))
    }

    fun onPushDenied() {
        AppLogger.info("AIRSHIP: Push permission is denied!")
        systemDataStore.resetPushCustomerUuid(null)
        systemDataStore.pushPermissionGranted.value = false
    }

    fun onPushGranted() {
        AppLogger.info("AIRSHIP: Push permission is granted!")
        systemDataStore.pushPermissionGranted.value = true
    }

    fun updateMarketingOptIn(granted: Boolean) {
        // The saved flag is reset only on a real change, but the timestamp is rewritten on every
        // call, so declining again restarts the 91-day reminder window.
        if (systemDataStore.marketingEnabledRef.value != granted) {
            systemDataStore.marketingSavedInBackend.value = false
            systemDataStore.marketingEnabledRef.value = granted
        }
        val now = LocalDateTime.now(clock)
        systemDataStore.privacyMarketingTimestamp.value = DateTimeConverter.toEpochMillis(now)
    }

    fun launchSyncIfNeeded() {
        // Setting the flag before launching stops repeated calls from starting duplicate sends.
        // Nothing is sent while no choice is stored.
        if (!systemDataStore.marketingSavedInBackend.value && trackingStateFlow.value != null) {
            systemDataStore.marketingSavedInBackend.value = true
            CoroutineLauncher.launch(
                scope = CoroutineScopeHolder.scope,
                context = null,
                start = null,
                block = SendMarketingPermissionSuspend(this, null),
                flags = 3
            )
        }
    }

    companion object {
        const val defaultMode: Int = 0
    }
}
