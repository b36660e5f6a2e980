/*
 * Links the stored marketing permission and the current customer's uuid to the push service, and
 * keeps the user's marketing choice in step with the backend. On construction it subscribes to
 * both sources and forwards each distinct pair to airshipHub.onPushEnabled on the main thread. The
 * choice lives in systemDataStore.marketingEnabledFlow, where null means unanswered.
 * setMarketingPermission clears the backend-saved flag when the choice changes, and
 * sendMarketingPermission sets that flag again, reverting it if the request throws.
 */
package de.talvovio.meincongstar.features.main

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.main.mars.PermissionRequest
import de.talvovio.meincongstar.features.pushnotifications.AirshipHub
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.AppDispatchers
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.PermissionHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@ApplicationScope
@Singleton
class UserPushModel @Inject constructor(
    private val customerModel: CachedCustomerModel,
    private val permissionHelper: PermissionHelper,
    private val airshipHub: AirshipHub,
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val clock: Clock
) {

    /**
     * Holds the flow read from systemDataStore at construction; true, false or null (not yet
     * answered).
     */
    val marketingPermissionState: MutableStateFlow<Boolean?> =
        systemDataStore.marketingEnabledFlow

    init {
        // Starting here means every later change of customer or permission flag reaches the push
        // hub without callers doing anything.
        observePushState()
    }

    fun reset() {
        airshipHub.resetUuid()
    }

    private fun observePushState() {
        // combineLatest emits only after both sources have emitted once; distinctUntilChanged
        // compares by data-class equality, so a repeated uuid and flag pair is dropped.
        Observable.combineLatest(
            customerModel.observeCustomer()
                .map {
                    // A missing customer yields a null uuid, which is still forwarded with the
                    // current flag.
                    it?.uuid
                },
            systemDataStore.marketingPermissionEnabledObservable,
            ::PushStateAndUUID
        )
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    handlePushStateAndUUID(it)
                },
                {
                    logPushStateError(it)
                }
            )
    }

    private fun logPushStateError(throwable: Throwable) {
        Timber.e(throwable, "Error observing CombinedPushState")
    }

    private fun handlePushStateAndUUID(pushStateAndUUID: PushStateAndUUID) {
        Timber.i("AIRSHIP: handlePushStateAndUUID $pushStateAndUUID")
        airshipHub.onPushEnabled(
            pushStateAndUUID.pushIsEnabled,
            pushStateAndUUID.uuid
        )
    }

    /**
     * The request runs on the io dispatcher, and any exception reaches the caller.
     */
    suspend fun fetchMarketingPermission(): PermissionRequest {
        return withContext(AppDispatchers.io) {
            protectedServices.fetchMarketingPermission(systemDataStore.customerId)
        }
    }

    /**
     * Reflects whether the latest choice is stored on the backend, not the system notification
     * setting.
     */
    fun isPushEnabled(): Boolean {
        return systemDataStore.marketingPermissionSavedInBackend
    }

    fun updatePushPermission() {
        if (permissionHelper.areNotificationsAllowed()) {
            onPushPermissionGranted()
        } else {
            onPushPermissionDenied()
        }
    }

    data class PushStateAndUUID(val uuid: String?, val pushIsEnabled: Boolean)

    fun onPushPermissionDenied() {
        Timber.i("AIRSHIP: Push permission is denied!")
        /**
         * Denial also forgets the stored channel id, while granting leaves it untouched.
         */
        systemDataStore.airshipChannelId = null
        systemDataStore.marketingPermissionEnabled = false
    }

    fun onPushPermissionGranted() {
        Timber.i("AIRSHIP: Push permission is granted!")
        systemDataStore.marketingPermissionEnabled = true
    }

    fun setMarketingPermission(marketingPermission: Boolean) {
        // Only a real change marks the choice unsaved, so repeating the same answer does not force
        // a resend. For example, null then true clears the flag, and true then true keeps it. The
        // timestamp is updated in both cases.
        if (systemDataStore.marketingEnabledFlow.value != marketingPermission) {
            systemDataStore.marketingPermissionSavedInBackend = false
            systemDataStore.marketingEnabledFlow.value = marketingPermission
        }
        systemDataStore.marketingDecisionTimestamp = LocalDateTime.now(clock)
    }

    suspend fun sendMarketingPermission() {
        // The flag is set before the call and reset in the catch, so it stays true only when the
        // send completes without throwing.
        systemDataStore.marketingPermissionSavedInBackend = true
        try {
            val permissionRequest =
                PermissionRequest(systemDataStore.marketingEnabledFlow.value == true)
            withContext(AppDispatchers.io) {
                protectedServices.sendMarketingPermission(
                    customerId = systemDataStore.customerId,
                    permissionRequest = permissionRequest
                )
            }
        } catch (e: Exception) {
            systemDataStore.marketingPermissionSavedInBackend = false
        }
    }

    fun isMarketingPermissionUnanswered(): Boolean {
        return systemDataStore.marketingEnabledFlow.value == null
    }

    fun isPushPermissionRequestable(): Boolean {
        // True only on Android 13 or later while notifications are not yet allowed.
        return permissionHelper.isAndroid13OrLater() && !permissionHelper.areNotificationsAllowed()
    }
}
