/*
 * Keeps the app's persisted settings as flows backed by an encrypted data store, and moves older
 * SharedPreferences values into that store. Kotlin runs the init block and property initializers
 * in the order they are written. So the store is opened, its load errors are logged, legacy keys
 * are migrated, the legacy preferences may be cleared and a stored device ID is dropped, all
 * before any property flow below is created. Callers read and write each setting through its
 * flow's value. A few helpers check the "-1" ID sentinels, the stored user name and two separate
 * opt-in marks: one in the data store and one still in SharedPreferences.
 */
package de.talvovio.meincongstar.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import obfuscated.ApplicationScope
import obfuscated.EncryptedDataStore
import obfuscated.EncryptionException
import obfuscated.Logger
import obfuscated.ThreadGuard

/**
 * Injected as one shared instance, so the migration and cleanup in init run once per instance that
 * the injector creates.
 */
@de.talvovio.injection.ApplicationScope
@Singleton
class SystemDataStore @Inject constructor(
    application: Application, private val dataStore: EncryptedDataStore, private val sharedPrefs: SharedPreferences
) {
    /**
     * This block sits above every property, so it runs before any getPersistentFlow call below.
     */
    init {
        try {
            // init must come before any read or write of the store.
            dataStore.init(application)
        } catch (e: EncryptionException) {
            // A corrupted store is logged rather than rethrown, so construction continues with an
            // emptied store.
            Logger.e(e, "The persistence was corrupted and thus all data was cleared!")
        }
        // The collection runs in the application scope, outside this object's lifetime, and logs
        // every error the store emits for as long as that scope is active.
        ApplicationScope.launch {
            dataStore.errors.collect { e ->
                Logger.e(e, "Error when loading previously persisted values from DataStore")
            }
        }

        // Moves values from the legacy SharedPreferences keys to the data store keys
        dataStore.migrate(mapOf(
            "APP_VERSION" to "app_version",
            "customer_id" to "customer_id",
            "CONSUMPTION_LAST_UPDATE_PREFERENCE_KEY" to "dashboard_consumption_last_update_timestamp",
            "KEY_DEEPLINK_AFTER_APP_UPDATE" to "deeplinks_execute_after_app_update",
            "KEY_DEEPLINK_AFTER_APP_UPDATE_IGNORE_VERSION" to "deeplinks_ignore_app_version_after_app_update",
            "FORCE_GET_CUSTOMER_REQUEST_PREFERENCE_KEY" to "force_customer_request",
            "FORCE_LOAD_REQUEST_PREFERENCE_KEY" to "force_load_request",
            "access_token" to "login_access_token",
            "APP_GOES_TO_BACKGROUND_LAST_TIMESTAMP_PREFERENCE_KEY" to "login_app_went_to_background_timestamp",
            "username" to "login_name",
            "PERMANENT_LOGIN_ENABLED_PREFERENCE_KEY" to "login_permanently_enabled",
            "refresh_token" to "login_refresh_token",
            "ASKED_FOR_CAMERA_PERMISSION_FOR_PREPAID_CARD_KEY" to "prepaid_card_activation_asked_for_camera_permission",
            "SHOWED_PREPAID_CARD_SCANNING_TUTUORIAL_KEY" to "prepaid_card_activation_scanning_tutorial_already_shown",
            "CUSTOMER_UUID_PREFERENCE_KEY" to "push_notifications_customer_uuid",
            "PUSH_PERMISSION_ENABLED_PREFERENCE_KEY" to "push_notifications_permission_granted",
            "MARKETING_DECISION_TIMESTAMP_PREFERENCE_KEY" to "privacy_marketing_decision_timestamp",
            "MARKETING_ENABLED_PREFERENCE_KEY" to "privacy_marketing_enabled",
            "MARKETING_PERMISSION_SAVED_IN_BACKEND_PREFERENCE_KEY" to "privacy_marketing_permission_saved_in_backend",
            "LAST_SEEN_PRIVACY_POLICY_DATE" to "privacy_policy_last_seen_date",
            "EVENT_TRACKING_ENABLED_PREFERENCE_KEY" to "privacy_tracking_enabled",
            "ACTIVE_CONTRACT_KEY" to "selected_contract_id",
            "CUSTOMER_DATA_ANALYSIS_ID" to "tracking_customer_data_analysis_id",
            "TEALIUM_TRACE_ID" to "tracking_trace_id",
            "WIDGET_CONFIGURATIONS" to "widget_data_consumption_configs",
            "WIN_BACK_DATA_PREFERENCE_KEY" to "winback"
        ), sharedPrefs)

        // This clear comes after migrate, which is handed these same preferences; running it first
        // would wipe the legacy keys before migration.
        if (sharedPrefs.getString("refresh_token", null) != null) {
            // The opt-in flag is read before the clear and written back, because the
            // shownTrackingOptIn field and isOptInCompleted still read it from SharedPreferences.
            val optInShown = sharedPrefs.getBoolean("SHOWN_TRACKING_OPT_IN_KEY", false)
            // apply updates the in-memory preferences at once, so the read at shownTrackingOptIn
            // already sees only this one key.
            sharedPrefs.edit().clear().putBoolean("SHOWN_TRACKING_OPT_IN_KEY", optInShown).apply()
        }

        // Any stored "tracking_device_id" is reset to null on every construction.
        val trackingDeviceId = dataStore.getPersistentFlow<String?>("tracking_device_id", null)
        if (trackingDeviceId.value != null) {
            trackingDeviceId.value = null
        }
    }

    /**
     * Persisted app version.
     */
    val appVersion = dataStore.getPersistentFlow("app_version", 0)

    /**
     * The customer ID, "-1" if none is set.
     */
    val customerId = dataStore.getPersistentFlow("customer_id", "-1")
    /**
     * This key is not in the migration map, so it starts at its default on first use.
     */
    val mailVerificationReminderPending = dataStore.getPersistentFlow("mail_verification_reminder_pending", false)


    /**
     * Null until a dashboard consumption update time is stored.
     */
    val consumptionLastUpdate = dataStore.getPersistentFlow<Long?>("dashboard_consumption_last_update_timestamp", null)
    val forceLoadRequest = dataStore.getPersistentFlow("force_load_request", false)
    val forceCustomerRequest = dataStore.getPersistentFlow("force_customer_request", false)


    /**
     * The access and refresh tokens are null when no login is stored.
     */
    val loginAccessToken = dataStore.getPersistentFlow<String?>("login_access_token", null)
    val loginName = dataStore.getPersistentFlow("login_name", "")
    val loginRefreshToken = dataStore.getPersistentFlow<String?>("login_refresh_token", null)

    /**
     * Permanent login is on until turned off; the timestamp (epoch millis) of the app's last going
     * to the background is null until first recorded.
     */
    val loginPermanentlyEnabled = dataStore.getPersistentFlow("login_permanently_enabled", true)
    /**
     * Stays null until the app's first move to the background is recorded.
     */
    val loginBackgroundTimestamp = dataStore.getPersistentFlow<Long?>("login_app_went_to_background_timestamp", null)

    val askedForCameraPermission = dataStore.getPersistentFlow("prepaid_card_activation_asked_for_camera_permission", false)
    val scanningTutorialShown = dataStore.getPersistentFlow("prepaid_card_activation_scanning_tutorial_already_shown", false)

    /**
     * Read once at construction, after the init cleanup; later calls to setOptInCompleted do not
     * change this field.
     */
    private val shownTrackingOptIn = sharedPrefs.getBoolean("SHOWN_TRACKING_OPT_IN_KEY", false)

    val marketingDecisionTimestamp = dataStore.getPersistentFlow<Long?>("privacy_marketing_decision_timestamp", null)
    val marketingEnabled = dataStore.getPersistentFlow<Boolean?>("privacy_marketing_enabled", null)
    val marketingSavedInBackend = dataStore.getPersistentFlow("privacy_marketing_permission_saved_in_backend", false)
    /**
     * The fallback depends on the legacy mark: users who already saw the opt-in get a fixed date
     * string, and everyone else gets a marker text instead of a date.
     */
    val privacyPolicyLastSeenDate = dataStore.getPersistentFlow("privacy_policy_last_seen_date", if (shownTrackingOptIn) {
        "2023-04-01T17:35"
    } else "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN")

    /**
     * Null means no tracking choice has been made yet; isOptInDone relies on this.
     */
    val privacyTrackingEnabled = dataStore.getPersistentFlow<Boolean?>("privacy_tracking_enabled", null)

    val pushCustomerUuid = dataStore.getPersistentFlow<String?>("push_notifications_customer_uuid", null)
    /**
     * This key and "tracking_user_id", "tracking_wt_eid" and "show_system_prompt" have no legacy
     * source in the migration map.
     */
    val airshipChannelId = dataStore.getPersistentFlow<String?>("push_notifications_airship_channel_id", null)
    val pushPermissionGranted = dataStore.getPersistentFlow("push_notifications_permission_granted", false)

    val selectedContractId = dataStore.getPersistentFlow("selected_contract_id", "-1")

    val trackingCustomerDataAnalysisId = dataStore.getPersistentFlow<String?>("tracking_customer_data_analysis_id", null)
    val trackingUserId = dataStore.getPersistentFlow<String?>("tracking_user_id", null)
    val trackingTraceId = dataStore.getPersistentFlow<String?>("tracking_trace_id", null)
    val trackingWtEid = dataStore.getPersistentFlow<String?>("tracking_wt_eid", null)
    /**
     * Defaults to an empty set when no win-back data is stored.
     */
    val winBackData = dataStore.getPersistentFlow<Set<String>>("winback", emptySet())

    private val systemPrompt = dataStore.getPersistentFlow<Boolean?>("show_system_prompt", null)

    /** Whether the dashboard shows the privacy update prompt. */
    var showSystemPrompt: Boolean?
        get() = systemPrompt.value
        set(value) { systemPrompt.value = value }


    companion object {
        /**
         * The Context mode for private storage, exposed to this module only.
         */
        internal const val DEFAULT_FLAGS = Context.MODE_PRIVATE
    }

    /**
     * The underlying data store, for removing entries by key.
     */
    val store: EncryptedDataStore get() = dataStore

    /**
     * Only this alias is a read-only view. The other aliases below are the same flow objects, so
     * writes through them persist.
     */
    val selectedContractIdState = selectedContractId.asStateFlow()

    val customerDataAnalysisIdState = trackingCustomerDataAnalysisId

    val trackingUserIdState = trackingUserId

    val loginAccessTokenState = loginAccessToken

    val privacyTrackingEnabledState = privacyTrackingEnabled

    val privacyPolicyState = privacyPolicyLastSeenDate

    val marketingEnabledState = marketingEnabled

    /**
     * Returns "-1" when no customer is stored.
     */
    fun getCustomerId(): String = customerId.value

    /** The tracking choice of the opt-in; the tracking follows it. */
    fun setConsent(consent: Boolean) {
        // Any value written here, true or false, makes isOptInDone return true from then on.
        privacyTrackingEnabled.value = consent
    }

    /** Whether the opt-in was answered or passed over (the legacy "opt-in shown" mark). */
    fun setOptInCompleted(completed: Boolean) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        sharedPrefs.edit().putBoolean("SHOWN_TRACKING_OPT_IN_KEY", completed).apply()
    }

    /**
     * This reads the legacy mark in SharedPreferences, which is separate from the data store
     * choice that isOptInDone checks.
     */
    fun isOptInCompleted(): Boolean = sharedPrefs.getBoolean("SHOWN_TRACKING_OPT_IN_KEY", false)

    /** Whether the tracking opt-in was answered: the stored choice the "opt_in" route asks for while it is null. */
    fun isOptInDone(): Boolean = privacyTrackingEnabled.value != null

    /** The stored user name; there must be one. */
    fun requireUserName(): String = loginName.value.ifEmpty { error("no user name stored") }

    fun getSelectedContractId(): String = selectedContractId.value

    /**
     * Throws with the given reason when either ID still holds the "-1" sentinel. For example,
     * customer "42" with contract "-1" throws.
     */
    fun requireActiveContract(reason: String) {
        if (getCustomerId() == "-1" || getSelectedContractId() == "-1") {
            throw IllegalArgumentException(reason)
        }
    }

    fun resetPushCustomerUuid(reason: String?) {
        // ThreadGuard.check runs before the write.
        ThreadGuard.check()
        // Writes an empty string rather than the null default, so a later null check sees a value
        // as set.
        pushCustomerUuid.value = ""
    }
}
