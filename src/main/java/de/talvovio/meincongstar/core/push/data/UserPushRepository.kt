/*
 * Keeps the user's push-notification permission and marketing opt-in in SystemDataStore and copies
 * the opt-in to the backend. The deep-link handlers for marketing and push opt-in record the
 * user's choice and refresh the stored push-permission flag from PermissionHelper. The marketing
 * handler and updatePushPermissionState then call sendMarketingPermissionIfRequired, which uploads
 * only while marketingSavedInBackend is false. The decision timestamp written by
 * updateMarketingOptIn drives isMarketingConsentExpired and so shouldShowDialog. Channel
 * permissions are read from the marketing API on the IO dispatcher to decide whether communication
 * settings need input.
 */
package de.talvovio.meincongstar.core.push.data

import android.Manifest
import android.net.Uri
import android.os.Build
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.network.mars.permissions.CustomerChannelPermissions
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.tracking.trackEvent
import de.talvovio.meincongstar.core.ui.MainActivity
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obfuscated.AppScope
import obfuscated.BaseRepository
import de.talvovio.injection.ApplicationScope
import obfuscated.Injector
import obfuscated.Logger
import obfuscated.MarketingApi
import obfuscated.NotificationSettings
import obfuscated.PermissionHelper
import obfuscated.ProtectedMarketingApi
import obfuscated.PushPermissionHandler
import obfuscated.PushState
import obfuscated.PushStateListener
import obfuscated.formatMaxAge
import obfuscated.toEpochMillis
import retrofit2.HttpException

@ApplicationScope
@Singleton
class UserPushRepository @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val permissionHelper: PermissionHelper,
    private val marketingAPI: MarketingApi,
    private val protectedAPI: ProtectedMarketingApi,
    private val systemDataStore: SystemDataStore,
    private val clock: Clock
) : BaseRepository(), PushPermissionHandler {

    /**
     * Exposes the data store's opt-in state; sendMarketingPermissionIfRequired treats a non-null
     * value as a decision that can be uploaded.
     */
    val marketingOptInFlow = systemDataStore.marketingEnabledState

    /**
     * Only Android 13 (TIRAMISU, API 33) and later need a runtime notification permission, so
     * older versions always report false.
     */
    override val isPermissionRequestNeeded: Boolean
        get() = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !permissionHelper.isPermissionGranted())

    override suspend fun communicationSettingsInputRequired(maxAge: Int): Boolean {
        return try {
            val communication = fetchCustomerChannelPermissions(maxAge)
            // True only when all four flags are explicitly false; a null flag is not equal to
            // false, so any missing value gives false.
            communication.infoPhone == false
                    && communication.infoMail == false
                    && communication.infoSms == false
                    && communication.dataAnalysisFlag == false
        } catch (e: Exception) {
            // Any failure of the fetch, network errors included, gives false, so the caller does
            // not ask for input.
            return false
        }
    }

    suspend fun fetchCustomerChannelPermissions(maxAge: Int): CustomerChannelPermissions {
        return withContext(Dispatchers.IO) {
            // maxAge goes through formatMaxAge before it is sent, and the customer id is read from
            // the data store at call time.
            marketingAPI.getChannelPermissions(
                customerId = systemDataStore.getCustomerId(),
                maxAge = formatMaxAge(maxAge)
            )
        }
    }

    // True when no marketing decision exists or a refusal is older than 91 days
    override fun isMarketingConsentExpired(): Boolean {
        // With no timestamp the window is measured from now, so a stored refusal without a
        // timestamp does not count as expired.
        val savedInstant = systemDataStore.marketingDecisionTimestamp.value?.let {
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(it),
                ZoneId.systemDefault()
            )
        } ?: LocalDateTime.now(clock)

        // Example: a refusal saved at noon on 1 March expires once the current time is after noon
        // on 31 May, which is 91 days later.
        val expiredDate = savedInstant.plus(91, ChronoUnit.DAYS)
        val currentDate = LocalDateTime.now(clock)

        // An opt-in of true never expires here.
        return systemDataStore.marketingEnabledState.value == null || (systemDataStore.marketingEnabledState.value == false && currentDate.isAfter(
            expiredDate
        ))
    }


    override fun shouldShowDialog(): Boolean = isMarketingConsentExpired()

    /**
     * Reads the current system permission first, so a change made in the system settings is stored
     * before any upload.
     */
    override fun updatePushPermissionState() {
        if (permissionHelper.isPermissionGranted()) {
            onPushPermissionGranted()
        } else {
            onPushPermissionDenied()
        }
        sendMarketingPermissionIfRequired()
    }

    override fun handleMarketingOptInAction(uri: Uri) {
        Logger.info("AIRSHIP: handleMarketingOptInAction: $uri")
        // A missing parameter or any value other than the exact string "true" counts as a refusal.
        val granted = uri.getQueryParameter("granted") == "true"
        updateMarketingOptIn(granted)

        if (permissionHelper.isPermissionGranted()) {
            onPushPermissionGranted()
        } else {
            onPushPermissionDenied()
        }

        sendMarketingPermissionIfRequired()
        // Tracks the opt-in only when marketing was accepted while notifications still cannot be
        // shown.
        if (granted && !permissionHelper.isPermissionGranted()) {
            trackEvent("push_opt_in")
        }
    }

    override fun handlePushOptInAction(uri: Uri, activity: MainActivity) {
        Logger.info("AIRSHIP: handlePushOptInAction: $uri")

        // A link without granted=true does nothing.
        if (uri.getQueryParameter("granted") == "true") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionHelper.request(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    activity,
                    onGranted = { onPushPermissionGranted() },
                    onNeverAskAgain = { onPushPermissionDenied() },
                    onPositiveRationale = { trackEvent("push_opt_in") }
                )
            } else {
                // Below API 33 there is no runtime prompt, so the user is sent to the notification
                // settings instead.
                NotificationSettings.openSettings(activity)
            }
        }
    }

    fun onPushPermissionDenied() {
        Logger.d("AIRSHIP: Push permission is denied!")
        // A denial also clears the stored push customer uuid.
        systemDataStore.resetPushCustomerUuid(null)
        systemDataStore.pushPermissionGranted.value = false
    }

    fun onPushPermissionGranted() {
        Logger.d("AIRSHIP: Push permission is granted!")
        systemDataStore.pushPermissionGranted.value = true
    }

    fun updateMarketingOptIn(optIn: Boolean) {
        // The backend copy is marked stale only on a real change, so repeating the same choice
        // uploads nothing. The timestamp is refreshed either way, which restarts the 91-day
        // window.
        if (systemDataStore.marketingEnabledState.value != optIn) {
            systemDataStore.marketingSavedInBackend.value = false
            systemDataStore.marketingEnabledState.value = optIn
        }
        systemDataStore.marketingDecisionTimestamp.value =
            LocalDateTime.now(clock).toEpochMillis()
    }

    fun sendMarketingPermissionIfRequired() {
        if (systemDataStore.marketingSavedInBackend.value == false &&
            marketingOptInFlow.value != null
        ) {
            // The flag is set before launching, so calls made while the request is in flight do
            // not start a second upload.
            systemDataStore.marketingSavedInBackend.value = true
            AppScope.scope.launch {
                try {
                    // The state is read again inside the coroutine; if it is not true at that
                    // moment, false is sent.
                    val requestModel = mutableMapOf<String, Any>(
                        "infoAppPushNotification" to (systemDataStore.marketingEnabledState.value == true)
                    )
                    withContext(Dispatchers.IO) {
                        protectedAPI.updateMarketingPermissions(
                            customerId = systemDataStore.getCustomerId(),
                            permissionMap = requestModel
                        )
                    }
                } catch (exception: Exception) {
                    // On HTTP 901 the saved flag stays set, so the request is not sent again
                    if (exception is HttpException && exception.code() == 901) {
                        return@launch
                    }
                    // Other failures clear the flag so that the next call retries the upload.
                    systemDataStore.marketingSavedInBackend.value = false
                }
            }
        }
    }

    private suspend fun pushEnabled(pushState: PushState) {
        val injector = Injector.instance
        // Collects every binding whose type is a class assignable to PushStateListener while
        // holding the injector lock, resolving each to an instance and dropping nulls.
        val listeners = Injector.lock.withLock {
            injector.bindings.values
                .filter { it.type is Class<*> && PushStateListener::class.java.isAssignableFrom(it.type as Class<*>) }
                .mapNotNull { it.get() as PushStateListener? }
        }
        // Listeners are notified after the lock is released, so their callbacks run without
        // holding it.
        for (listener in listeners) {
            listener.onPushStateChanged(pushState)
        }
    }

    companion object {
        const val UNSET_STATE = 0
    }
}
