/*
 * Singleton that opens the internal key-value store, copies legacy SharedPreferences values into
 * it once, and exposes each stored setting as a MutableStateFlow obtained from storedValue. The
 * init block runs in a fixed order: initialize the store, start forwarding its updates, migrate
 * old keys, clear the old preferences, then bind the flows. As a result, every flow is bound only
 * after migration and cleanup. The fields from dataAnalysisIdRef onward reuse flows that already
 * exist. Customer and contract ids use "-1" as their unset value, which requireValidIds rejects.
 */
package obfuscated

import android.app.Application
import android.content.SharedPreferences
import java.nio.charset.Charset
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.typeOf
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
@StoreMarker
class SystemDataStore @Inject constructor(
    application: Application,
    @JvmField val internalDataStore: InternalDataStore,
    @JvmField val sharedPrefs: SharedPreferences
) {
    @JvmField val appVersion: MutableStateFlow<Int>
    @JvmField val customerId: MutableStateFlow<String>
    /**
     * Null when no consumption timestamp has been stored.
     */
    @JvmField val consumptionLastUpdate: MutableStateFlow<Long?>
    @JvmField val forceLoadRequest: MutableStateFlow<Boolean>
    @JvmField val forceCustomerRequest: MutableStateFlow<Boolean>
    @JvmField val loginAccessToken: MutableStateFlow<String?>
    @JvmField val loginName: MutableStateFlow<String>
    @JvmField val loginRefreshToken: MutableStateFlow<String?>
    @JvmField val prepaidCameraPermissionAsked: MutableStateFlow<Boolean>
    @JvmField val prepaidTutorialShown: MutableStateFlow<Boolean>
    @JvmField val privacyMarketingTimestamp: MutableStateFlow<Long?>
    /**
     * Nullable, with a null default, so null means no marketing decision is stored; the tracking
     * flag below follows the same rule.
     */
    @JvmField val privacyMarketingEnabled: MutableStateFlow<Boolean?>
    @JvmField val marketingSavedInBackend: MutableStateFlow<Boolean>
    @JvmField val privacyPolicyLastSeen: MutableStateFlow<String>
    @JvmField val privacyTrackingEnabled: MutableStateFlow<Boolean?>
    @JvmField val pushCustomerUuid: MutableStateFlow<String?>
    @JvmField val pushPermissionGranted: MutableStateFlow<Boolean>
    @JvmField val selectedContractId: MutableStateFlow<String>
    @JvmField val trackingCustomerDataAnalysisId: MutableStateFlow<String?>
    @JvmField val trackingUserId: MutableStateFlow<String?>
    @JvmField val trackingTraceId: MutableStateFlow<String?>
    @JvmField val trackingWtEid: MutableStateFlow<String?>
    /**
     * Holds a set of strings and starts empty when nothing is stored.
     */
    @JvmField val winback: MutableStateFlow<Set<String>>
    @JvmField val selectedContractFlow: StateFlow<String>
    /**
     * These six fields are the same flow instances as the tracking, login and privacy flows above.
     * A write through either name is therefore seen through both.
     */
    @JvmField val dataAnalysisIdRef: MutableStateFlow<String?>
    @JvmField val userIdRef: MutableStateFlow<String?>
    @JvmField val accessTokenRef: MutableStateFlow<String?>
    @JvmField val trackingEnabledRef: MutableStateFlow<Boolean?>
    @JvmField val lastSeenPolicyRef: MutableStateFlow<String>
    @JvmField val marketingEnabledRef: MutableStateFlow<Boolean?>

    init {
        // A corrupted store is only logged, and construction goes on with the migration and
        // binding below.
        try {
            internalDataStore.initialize(application)
        } catch (persistenceCorruptedException: PersistenceCorruptedException) {
            Logger.instance.e(persistenceCorruptedException, "The persistence was corrupted and thus all data was cleared!")
        }
        // Collection runs in GlobalScope, so it is not tied to any screen or lifecycle and
        // forwards every store update to UpdateCollector.instance.
        GlobalScope.launch {
            internalDataStore.updates.collect(UpdateCollector.instance)
        }
        // Old shared preference keys mapped to their new store keys.
        val keyMigrations = mapOf(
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
        )
        val charset: Charset = InternalDataStore.charset
        // One-time copy of the shared preference values into the new store.
        if (!internalDataStore.mmkv.store.isMigrated()) {
            // The old preferences are read once as a snapshot before any value is copied.
            val allPrefs = sharedPrefs.all
            // Only old keys that are present with a non-null value are copied. A key absent from
            // the old preferences leaves the new key untouched, so its default applies later.
            for ((key, value) in keyMigrations) {
                val oldValue = allPrefs[key]
                if (oldValue != null) {
                    MigrationTrace.mark(1, null)
                    // Migrators are looked up by the new key. If one is registered, it converts
                    // the old value; otherwise storeUnmapped writes the value as-is under the new
                    // key. For example, "username" with no migrator for "login_name" is stored
                    // directly under "login_name".
                    val migratorFactory = internalDataStore.migrators[value]
                    if (migratorFactory == null) {
                        internalDataStore.storeUnmapped(oldValue, value)
                        continue
                    }
                    migratorFactory.migrate(oldValue)
                }
            }
            // Writes are flushed once after the whole loop rather than after each key.
            internalDataStore.mmkv.store.flush()
        }
        // A leftover refresh token means the old preferences were never cleared.
        if (sharedPrefs.getString("refresh_token", null) != null) {
            // The opt-in flag is read before the clear and written back, so it is the only old
            // preference kept. It is read again below to choose the policy default.
            val optInShown = sharedPrefs.getBoolean("SHOWN_TRACKING_OPT_IN_KEY", false)
            sharedPrefs.edit().clear().putBoolean("SHOWN_TRACKING_OPT_IN_KEY", optInShown).apply()
        }
        // Any stored tracking device id is set to null at every construction, and this flow is not
        // kept in a field.
        val trackingDeviceId = internalDataStore.storedValue("tracking_device_id", typeOf<String?>(), null)
        if (trackingDeviceId.value != null) {
            trackingDeviceId.value = null
        }
        // Non-null settings get plain defaults: 0 for the version, "-1" for the ids, false for
        // flags and "" for the login name.
        appVersion = internalDataStore.storedValue("app_version", typeOf<Int>(), 0)
        customerId = internalDataStore.storedValue("customer_id", typeOf<String>(), "-1")
        consumptionLastUpdate = internalDataStore.storedValue("dashboard_consumption_last_update_timestamp", typeOf<Long?>(), null)
        forceLoadRequest = internalDataStore.storedValue("force_load_request", typeOf<Boolean>(), false)
        forceCustomerRequest = internalDataStore.storedValue("force_customer_request", typeOf<Boolean>(), false)
        loginAccessToken = internalDataStore.storedValue("login_access_token", typeOf<String?>(), null)
        loginName = internalDataStore.storedValue("login_name", typeOf<String>(), "")
        loginRefreshToken = internalDataStore.storedValue("login_refresh_token", typeOf<String?>(), null)
        prepaidCameraPermissionAsked = internalDataStore.storedValue("prepaid_card_activation_asked_for_camera_permission", typeOf<Boolean>(), false)
        prepaidTutorialShown = internalDataStore.storedValue("prepaid_card_activation_scanning_tutorial_already_shown", typeOf<Boolean>(), false)
        // This read sees the value kept across the clear above, or false on a fresh install.
        val hasShownOptInMessage = sharedPrefs.getBoolean("SHOWN_TRACKING_OPT_IN_KEY", false)
        privacyMarketingTimestamp = internalDataStore.storedValue("privacy_marketing_decision_timestamp", typeOf<Long?>(), null)
        privacyMarketingEnabled = internalDataStore.storedValue("privacy_marketing_enabled", typeOf<Boolean?>(), null)
        marketingSavedInBackend = internalDataStore.storedValue("privacy_marketing_permission_saved_in_backend", typeOf<Boolean>(), false)
        // If the opt-in was shown, the policy default is a fixed timestamp string; otherwise it is
        // a marker text. The result is passed as the default to storedValue for the last-seen
        // policy key.
        val lastSeenDefault = if (hasShownOptInMessage) "2023-04-01T17:35" else "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN"
        privacyPolicyLastSeen = internalDataStore.storedValue("privacy_policy_last_seen_date", typeOf<String>(), lastSeenDefault)
        privacyTrackingEnabled = internalDataStore.storedValue("privacy_tracking_enabled", typeOf<Boolean?>(), null)
        pushCustomerUuid = internalDataStore.storedValue("push_notifications_customer_uuid", typeOf<String?>(), null)
        pushPermissionGranted = internalDataStore.storedValue("push_notifications_permission_granted", typeOf<Boolean>(), false)
        selectedContractId = internalDataStore.storedValue("selected_contract_id", typeOf<String>(), "-1")
        trackingCustomerDataAnalysisId = internalDataStore.storedValue("tracking_customer_data_analysis_id", typeOf<String?>(), null)
        // tracking_user_id and tracking_wt_eid are not in the migration map, so they only ever
        // come from the new store.
        trackingUserId = internalDataStore.storedValue("tracking_user_id", typeOf<String?>(), null)
        trackingTraceId = internalDataStore.storedValue("tracking_trace_id", typeOf<String?>(), null)
        trackingWtEid = internalDataStore.storedValue("tracking_wt_eid", typeOf<String?>(), null)
        winback = internalDataStore.storedValue("winback", typeOf<Set<String>>(), emptySet<String>())
        // Read-only view of selectedContractId, so callers can observe the contract without being
        // able to change it.
        selectedContractFlow = selectedContractId.asStateFlow()
        dataAnalysisIdRef = trackingCustomerDataAnalysisId
        userIdRef = trackingUserId
        accessTokenRef = loginAccessToken
        trackingEnabledRef = privacyTrackingEnabled
        lastSeenPolicyRef = privacyPolicyLastSeen
        marketingEnabledRef = privacyMarketingEnabled
    }

    fun getCustomerId(): String {
        return customerId.value
    }

    fun getSelectedContractId(): String {
        return selectedContractId.value
    }

    /**
     * Throws IllegalArgumentException with the given message if either id still holds "-1". For
     * example, customer "42" with contract "-1" throws.
     */
    fun requireValidIds(message: String) {
        if (getCustomerId() == "-1" || getSelectedContractId() == "-1") {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * The argument is ignored. The push cache is cleared first, then the uuid is set to an empty
     * string, which differs from its null default.
     */
    fun resetPushCustomerUuid(unused: String) {
        PushCleaner.clearCache()
        pushCustomerUuid.value = ""
    }

    companion object

    object Defaults
}
