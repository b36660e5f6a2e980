/*
 * Starts the Airship SDK with a fixed configuration and a deep-link allow list, and tracks whether
 * its channel is ready through airshipListener.channelReadySubject. initialize subscribes to
 * readiness before takeOff hands the listener to the SDK. Push settings that arrive before
 * readiness are held in one pending subscription and applied once the first true value arrives.
 * The customer uuid is identified on the Airship contact and kept in systemDataStore, and
 * resetUuid undoes those steps. Every SDK call goes through getAirship, so nothing happens before
 * takeOff completes.
 */
package de.talvovio.meincongstar.features.pushnotifications

import android.app.Application
import android.content.Context
import android.util.Log
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import javax.inject.Inject
import javax.inject.Singleton
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription
import obfuscated.Logger

/**
 * Manages Airship in our app.
 */
@ApplicationScope
@Singleton
class AirshipHub @Inject constructor(
    private val systemDataStore: SystemDataStore,
    private val airshipListener: AirshipListener
) {
    /**
     * Only setAirshipReady changes this flag. Both subscriptions pass only true values, so they
     * never set it back to false.
     */
    private var airshipReady = false
    private var readyStateSubscription: Subscription? = null
    private var pushEnabledSubscription: Subscription? = null

    /**
     * Returns null until takeOff has completed, so callers use safe calls and silently skip the
     * work.
     */
    private fun getAirship(): UAirship? {
        return if (UAirship.isFlying()) UAirship.shared() else null
    }

    private fun createAirshipConfig(application: Context): AirshipConfigOptions {
        return AirshipConfigOptions.Builder()
            .setLogLevel(Log.INFO)
            .setSite("EU")
            .setAppKey("YOUR_AIRSHIP_APP_KEY")
            .setAppSecret("YOUR_AIRSHIP_APP_SECRET")
            .setInProduction(true)
            .setNotificationIcon(R.drawable.ic_notification)
            .setUrlAllowList(buildDeepLinkUrls(application))
            .build()
    }

    /**
     * Applies the push setting right away if Airship is ready,
     * otherwise as soon as Airship becomes ready.
     */
    fun onPushEnabled(isPushEnabled: Boolean, uuid: String?) {
        // Before readiness, any earlier pending subscription is dropped, so only the latest
        // arguments apply. For example, calling (true, "a") and then (false, null) before ready
        // applies only false.
        if (airshipReady) {
            applyPushSettings(isPushEnabled, uuid)
        } else {
            pushEnabledSubscription?.unsubscribe()
            // filter followed by distinctUntilChanged lets through only the first true value of
            // this subscription. That value marks the hub ready and then applies the captured
            // settings.
            pushEnabledSubscription = airshipListener
                .channelReadySubject
                .asObservable()
                .filter { it as Boolean }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isReady ->
                    setAirshipReady(isReady)
                    applyPushSettings(isPushEnabled, uuid)
                }
        }
    }

    /**
     * Applies the relevant data to the [UAirship]
     */
    private fun applyPushSettings(isPushEnabled: Boolean, uuid: String?) {
        getAirship()?.pushManager?.setUserNotificationsEnabled(isPushEnabled)
        // The uuid is sent only when push is enabled. Disabling push does not reset the contact;
        // resetUuid does that.
        if (isPushEnabled) {
            // When Push is activated the uuid is sent to airship.
            saveUuidToAirship(uuid)
        }
    }

    /**
     * Keeps track of whether airship is ready to perform actions.
     */
    private fun observeAirshipIsReady() {
        readyStateSubscription?.unsubscribe()
        readyStateSubscription = airshipListener.channelReadySubject
            .asObservable()
            .filter { it as Boolean }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setAirshipReady(it) },
                { Logger.error(it, "Error handling airshipIsReady-event in ${this::class.simpleName}") })
    }

    fun setAirshipReady(isReady: Boolean) {
        airshipReady = isReady
    }

    private fun saveUuidToAirship(uuid: String?) {
        uuid.let {
            // A null or empty uuid returns before any Airship change and before anything is
            // stored.
            if (it.isNullOrEmpty()) {
                Logger.info("Did not save uuid to airship because uuid is null")
                return
            }
            getAirship()?.apply {
                // The privacy feature is enabled and the uuid stored before the named-user check,
                // so saving the same uuid again still refreshes both.
                privacyManager.enable(64)
                systemDataStore.pushCustomerUuid.value = uuid
                if (contact.namedUserId == uuid) {
                    Logger.info("Did not save uuid to airship because uuid is already saved")
                    return
                }
                // identify is called only when the contact's current named user id differs from
                // the uuid.
                contact.identify(it)
                Logger.info("AIRSHIP: UUID $uuid sent to Airship")
            }
        }
    }

    /**
     * distinct removes duplicate patterns when the resource values give identical strings; the
     * array becomes the URL allow list.
     */
    private fun buildDeepLinkUrls(application: Context) = listOf(
        "https://${application.getString(R.string.deep_link_host)}/*",
        "https://${application.getString(R.string.deep_link_host_2)}/*",
        "${application.getString(R.string.deep_link_scheme)}://*",
        "https://${application.getString(R.string.deep_link_scheme)}.page.link/*",
        "https://applinks.${application.getString(R.string.deep_link_scheme)}.de/*"
    ).distinct().toTypedArray()

    /**
     * Resets the uuid so no more uuid based pushes are sent to this
     * airship channel.
     */
    fun resetUuid() {
        // Undoes saveUuidToAirship: resets the contact, disables the same privacy feature value
        // enabled there and clears the stored uuid.
        getAirship()?.contact?.reset()
        getAirship()?.privacyManager?.disable(64)
        systemDataStore.pushCustomerUuid.value = null
        Logger.info("AIRSHIP: UUID is reset. We should not receive any more UUID based pushes.")
    }

    fun setFeatureEnabled(enabled: Boolean) {
        getAirship()?.apply {
            // Returns early when the feature is already in the requested state, so enable and
            // disable run only on a real change.
            if (enabled == privacyManager.isEnabled(16)) return // is already enabled or disabled
            if (enabled) {
                privacyManager.enable(16)
            } else {
                privacyManager.disable(16)
            }
        }
    }

    fun initialize(application: Application) {
        // Subscribing first means the readiness observer is in place before takeOff starts the SDK
        // with airshipListener.
        observeAirshipIsReady()
        UAirship.takeOff(application, createAirshipConfig(application), airshipListener)
    }
}
