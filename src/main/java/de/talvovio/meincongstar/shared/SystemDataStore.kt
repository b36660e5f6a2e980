/*
 * Persists app and session settings in one SharedPreferences instance and exposes them as plain
 * getters and setters, RxJava observables and coroutine state flows. Most values go through
 * RxSharedPreferences wrappers created once as fields. The tokens and customer id are read and
 * written through the raw SharedPreferences editor, and the active contract uses both paths. Both
 * paths share one store, so observers see either kind of write. Four preferences are mirrored into
 * MutableStateFlow objects that follow preference changes on the Android main thread and write
 * back on assignment. clearSessionState and clearAll delete selected keys and leave the rest in
 * place.
 */
package de.talvovio.meincongstar.shared

import android.content.SharedPreferences
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.network.typeadapter.LocalDateTimeAdapter
import de.talvovio.meincongstar.shared.util.MutableDelegateStateFlow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import org.threeten.bp.LocalDateTime
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * One instance per application scope, built by injection from the app's SharedPreferences. Every
 * field below is created in the constructor, so the preference reads inside initializers happen
 * once, at injection time.
 */
@ApplicationScope
@Singleton
class SystemDataStore @Inject constructor(sharedPrefs: SharedPreferences) {

    /**
     * These strings are the stored key names, so changing one makes the store read a different key
     * and existing saved values are no longer found under it.
     */
    companion object {
        private const val USER_NAME_PREFERENCE_KEY = "username"
        private const val CUSTOMER_DATA_ANALYSIS_ID = "CUSTOMER_DATA_ANALYSIS_ID"
        private const val CONSUMPTION_LAST_UPDATE_PREFERENCE_KEY = "CONSUMPTION_LAST_UPDATE_PREFERENCE_KEY"
        private const val FORCE_LOAD_REQUEST_PREFERENCE_KEY = "FORCE_LOAD_REQUEST_PREFERENCE_KEY"
        private const val FORCE_GET_CUSTOMER_REQUEST_PREFERENCE_KEY = "FORCE_GET_CUSTOMER_REQUEST_PREFERENCE_KEY"
        private const val WIN_BACK_DATA_PREFERENCE_KEY = "WIN_BACK_DATA_PREFERENCE_KEY"
        private const val EVENT_TRACKING_ENABLED_PREFERENCE_KEY = "EVENT_TRACKING_ENABLED_PREFERENCE_KEY"
        private const val CHANGE_BANK_ACCOUNT_PENDING_PREFERENCE_KEY = "CHANGE_BANK_ACCOUNT_PENDING_PREFERENCE_KEY"
        private const val PERMANENT_LOGIN_ENABLED_PREFERENCE_KEY = "PERMANENT_LOGIN_ENABLED_PREFERENCE_KEY"
        private const val APP_GOES_TO_BACKGROUND_LAST_TIMESTAMP_PREFERENCE_KEY =
            "APP_GOES_TO_BACKGROUND_LAST_TIMESTAMP_PREFERENCE_KEY"
        private const val SAVED_PASSWORD_PREFERENCE_KEY = "SAVED_PASSWORD_PREFERENCE_KEY"
        private const val SAVED_CRYPTO_INIT_VECTOR_KEY = "SAVED_CRYPTO_INIT_VECTOR_KEY"
        private const val ASKED_FOR_CAMERA_PERMISSION_FOR_PREPAID_CARD_KEY =
            "ASKED_FOR_CAMERA_PERMISSION_FOR_PREPAID_CARD_KEY"
        private const val SHOWED_PREPAID_CARD_SCANNING_TUTUORIAL_KEY = "SHOWED_PREPAID_CARD_SCANNING_TUTUORIAL_KEY"
        private const val SHOWN_TRACKING_OPT_IN_KEY = "SHOWN_TRACKING_OPT_IN_KEY"
        private const val LAST_SEEN_PRIVACY_POLICY_DATE = "LAST_SEEN_PRIVACY_POLICY_DATE"
        private const val WIDGET_CONFIGURATIONS = "WIDGET_CONFIGURATIONS"
        private const val AIRSHIP_CHANNEL_ID_PREFERENCE_KEY = "AIRSHIP_CHANNEL_ID_PREFERENCE_KEY"
        private const val CUSTOMER_UUID_PREFERENCE_KEY = "CUSTOMER_UUID_PREFERENCE_KEY"
        private const val APP_VERSION = "APP_VERSION"
        private const val KEY_DASHBOARD_DIALOGS = "KEY_DASHBOARD_DIALOGS"
        private const val KEY_DASHBOARD_LAST_DIALOG_SHOWN = "KEY_DASHBOARD_LAST_DIALOG_SHOWN"
        private const val KEY_DEEPLINK_AFTER_APP_UPDATE = "KEY_DEEPLINK_AFTER_APP_UPDATE"
        private const val KEY_DEEPLINK_AFTER_APP_UPDATE_IGNORE_VERSION = "KEY_DEEPLINK_AFTER_APP_UPDATE_IGNORE_VERSION"
        private const val MARKETING_ENABLED_PREFERENCE_KEY = "MARKETING_ENABLED_PREFERENCE_KEY"
        private const val MARKETING_PERMISSION_SAVED_IN_BACKEND_PREFERENCE_KEY =
            "MARKETING_PERMISSION_SAVED_IN_BACKEND_PREFERENCE_KEY"
        private const val MARKETING_DECISION_TIMESTAMP_PREFERENCE_KEY = "MARKETING_DECISION_TIMESTAMP_PREFERENCE_KEY"
        private const val PUSH_PERMISSION_ENABLED_PREFERENCE_KEY = "PUSH_PERMISSION_ENABLED_PREFERENCE_KEY"
        private const val TEALIUM_TRACE_ID = "TEALIUM_TRACE_ID"
        private const val ACTIVE_CONTRACT_KEY = "ACTIVE_CONTRACT_KEY"
        /**
         * These three keys are used only through the raw editor and getString, never through an rx
         * wrapper.
         */
        private const val ACCESS_TOKEN = "access_token"
        private const val CUSTOMER_ID = "customer_id"
        private const val REFRESH_TOKEN = "refresh_token"
    }

    private val preferences: SharedPreferences = sharedPrefs
    /**
     * Wraps the same SharedPreferences object as preferences, so writes made with
     * preferences.edit() also reach the observables built from these wrappers.
     */
    private val rxPreferences = RxSharedPreferences.create(sharedPrefs)


    private val usernamePref = rxPreferences.getString(USER_NAME_PREFERENCE_KEY, "")
    /**
     * The default is the text "NULL", not a null reference; customerIdFlow falls back to the same
     * text.
     */
    private val customerDataAnalysisIdPref = rxPreferences.getString(CUSTOMER_DATA_ANALYSIS_ID, "NULL")
    private val consumptionLastUpdatePref: Preference<LocalDateTime> = rxPreferences.getObject(
        CONSUMPTION_LAST_UPDATE_PREFERENCE_KEY,
        LocalDateTimeAdapter()
    )

    private val forceLoadRequestPref =
        rxPreferences.getBoolean(FORCE_LOAD_REQUEST_PREFERENCE_KEY, false)

    private val forceGetCustomerRequestPref =
        rxPreferences.getBoolean(FORCE_GET_CUSTOMER_REQUEST_PREFERENCE_KEY, false)

    private val winBackDataPref = rxPreferences.getStringSet(WIN_BACK_DATA_PREFERENCE_KEY)

    /**
     * A null default makes get() return null until a value is stored, which is why the matching
     * flow is typed Boolean?.
     */
    private val eventTrackingEnabledPref =
        rxPreferences.getBoolean(EVENT_TRACKING_ENABLED_PREFERENCE_KEY, null)

    private val changeBankAccountPendingPref: Preference<LocalDateTime> =
        rxPreferences.getObject(CHANGE_BANK_ACCOUNT_PENDING_PREFERENCE_KEY, LocalDateTimeAdapter())

    /**
     * Unlike the other flags, this one defaults to true.
     */
    private val permanentLoginEnabledPref = rxPreferences.getBoolean(PERMANENT_LOGIN_ENABLED_PREFERENCE_KEY, true)

    private val appBackgroundTimestampPref = rxPreferences.getObject(APP_GOES_TO_BACKGROUND_LAST_TIMESTAMP_PREFERENCE_KEY, LocalDateTimeAdapter())

    private val savedPasswordPref = rxPreferences.getString(SAVED_PASSWORD_PREFERENCE_KEY, null)

    private val savedCryptoInitVectorPref =
        rxPreferences.getString(SAVED_CRYPTO_INIT_VECTOR_KEY, null)

    private val askedForCameraPermissionPref =
        rxPreferences.getBoolean(ASKED_FOR_CAMERA_PERMISSION_FOR_PREPAID_CARD_KEY, false)

    private val showedPrepaidCardScanningTutorialPref =
        rxPreferences.getBoolean(SHOWED_PREPAID_CARD_SCANNING_TUTUORIAL_KEY, false)

    private val shownTrackingOptInPref =
        rxPreferences.getBoolean(SHOWN_TRACKING_OPT_IN_KEY, false)
    
    /**
     * Evaluated once at construction. If the opt-in flag is already true, a fixed timestamp text
     * becomes the default; otherwise the sentinel text is used. It must stay after
     * shownTrackingOptInPref and before lastSeenPrivacyPolicyDatePref, because Kotlin runs
     * property initializers top to bottom. A later setShownTrackingOptIn does not change it within
     * this instance.
     */
    private val defaultPrivacyPolicyDate = if(shownTrackingOptInPref.get() == true) "2023-04-01T17:35" else
        "NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN"
    
    private val lastSeenPrivacyPolicyDatePref =
        rxPreferences.getString(LAST_SEEN_PRIVACY_POLICY_DATE, defaultPrivacyPolicyDate)

    private val widgetConfigurationsPref = rxPreferences.getString(WIDGET_CONFIGURATIONS, "")

    private val airshipChannelIdPref = rxPreferences.getString(AIRSHIP_CHANNEL_ID_PREFERENCE_KEY, null)

    private val customerUuidPref = rxPreferences.getString(CUSTOMER_UUID_PREFERENCE_KEY, null)

    /**
     * Reads as 0 until setAppVersion stores a value.
     */
    private val appVersionPref = rxPreferences.getInteger(APP_VERSION, 0)

    private val dashboardDialogsPref = rxPreferences.getString(KEY_DASHBOARD_DIALOGS, null)

    private val dashboardLastDialogShownPref = rxPreferences.getLong(KEY_DASHBOARD_LAST_DIALOG_SHOWN, 0)

    private val deeplinkAfterAppUpdatePref = rxPreferences.getString(KEY_DEEPLINK_AFTER_APP_UPDATE, null)

    private val deeplinkAfterAppUpdateIgnoreVersionPref =
        rxPreferences.getInteger(KEY_DEEPLINK_AFTER_APP_UPDATE_IGNORE_VERSION, 0)

    private val marketingEnabledPref = rxPreferences.getBoolean(MARKETING_ENABLED_PREFERENCE_KEY, null)

    private val marketingPermissionSavedInBackendPref =
        rxPreferences.getBoolean(MARKETING_PERMISSION_SAVED_IN_BACKEND_PREFERENCE_KEY, false)

    private val marketingDecisionTimestampPref = rxPreferences.getObject(MARKETING_DECISION_TIMESTAMP_PREFERENCE_KEY, LocalDateTimeAdapter())

    private val pushPermissionEnabledPref = rxPreferences.getBoolean(PUSH_PERMISSION_ENABLED_PREFERENCE_KEY, false)

    private val tealiumTraceIdPref = rxPreferences.getString(TEALIUM_TRACE_ID, null)

    /**
     * replay(1).refCount() shares one upstream subscription among all subscribers and hands the
     * latest contract to each new one; the upstream is dropped when the last subscriber leaves.
     * The "-1" default matches the activeContract getter.
     */
    private val activeContractFlow: Observable<String> = rxPreferences.getString(ACTIVE_CONTRACT_KEY, "-1").asObservable().replay(1).refCount()

    val savedPasswordObservable: Observable<String>
        get() = savedPasswordPref.asObservable()

    /**
     * Reads the raw store directly rather than the shared observable. It returns "-1" when the key
     * is missing, for example after clearSessionState.
     */
    val activeContract: String
        get() = preferences.getString(ACTIVE_CONTRACT_KEY, "-1") ?: "-1"

    fun getActiveContractFlow() = activeContractFlow

    /**
     * The !! relies on the false default to supply a value when the key is absent.
     */
    val showedPrepaidCardScanningTutorial get() = showedPrepaidCardScanningTutorialPref.get()!!

    val tealiumTraceIdObservable: Observable<String> get() = tealiumTraceIdPref.asObservable()

    // Mirrors the preference into a state flow; values written to the flow are stored back in the preference.
    private val customerIdFlow: MutableStateFlow<String> =
        MutableStateFlow(customerDataAnalysisIdPref.get() ?: "NULL").let { flow ->
            customerDataAnalysisIdPref.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { flow.value = it }
            // The setter updates flow.value first, so collectors see the new value at once. The
            // preference write then makes the observable echo the same value on the main thread,
            // and a StateFlow ignores it as equal.
            MutableDelegateStateFlow(flow) {
                flow.value = it
                customerDataAnalysisIdPref.set(it)
            }
        }


    /**
     * Returns a field declared below; this works because callers reach it only after every
     * initializer has run.
     */
    fun getEventTrackingFlow(): MutableStateFlow<Boolean?> {
        return eventTrackingFlow
    }

    private val eventTrackingFlow: MutableStateFlow<Boolean?> =
        MutableStateFlow<Boolean?>(eventTrackingEnabledPref.get()).let { flow ->
            eventTrackingEnabledPref.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { flow.value = it }
            // Same write-through pattern as the customer-id flow, with nullable values passed
            // straight to the preference setter.
            MutableDelegateStateFlow(flow) {
                flow.value = it
                eventTrackingEnabledPref.set(it)
            }
        }


    /**
     * Falls back to empty text when get() yields null.
     */
    val username: String
        get() = usernamePref.get() ?: ""


    val usernameObservable: Observable<String>
        get() = usernamePref.asObservable()


    val winBackData: Set<String>?
        get() = winBackDataPref.get()


    /**
     * The raw editor's apply() updates the in-memory store at once and writes to disk
     * asynchronously.
     */
    fun setAccessToken(value: String?) {
        preferences.edit().putString(ACCESS_TOKEN, value).apply()
    }


    // Stores an empty value; the passed value is not persisted.
    fun resetAirshipChannelId(value: String?) {
        airshipChannelIdPref.set("")
    }


    fun setAppBackgroundTimestamp(value: LocalDateTime?) {
        appBackgroundTimestampPref.set(value)
    }


    fun setAppVersion(value: Int) {
        appVersionPref.set(value)
    }


    fun setAskedForCameraPermission(value: Boolean) {
        askedForCameraPermissionPref.set(value)
    }


    fun setChangeBankAccountPending(value: LocalDateTime?) {
        changeBankAccountPendingPref.set(value)
    }


    fun setConsumptionLastUpdate(value: LocalDateTime?) {
        consumptionLastUpdatePref.set(value)
    }


    /**
     * Writes the customer_id key, which is separate from the key behind getCustomerIdFlow, so the
     * two ids never see each other's writes.
     */
    fun setCustomerId(value: String) {
        preferences.edit().putString(CUSTOMER_ID, value).apply()
    }


    // Stores an empty value; the passed value is not persisted.
    fun resetCustomerUuid(value: String?) {
        customerUuidPref.set("")
    }


    fun setDashboardDialogs(value: String?) {
        dashboardDialogsPref.set(value)
    }


    fun setDashboardLastDialogShown(value: Long) {
        dashboardLastDialogShownPref.set(value)
    }


    fun setWidgetConfigurations(value: String) {
        widgetConfigurationsPref.set(value)
    }


    fun setDeeplinkAfterAppUpdate(value: String?) {
        deeplinkAfterAppUpdatePref.set(value)
    }


    /**
     * A nullable Int is passed through unchanged to the integer preference.
     */
    fun setDeeplinkAfterAppUpdateIgnoreVersion(value: Int?) {
        deeplinkAfterAppUpdateIgnoreVersionPref.set(value)
    }


    fun setForceGetCustomerRequest(value: Boolean) {
        forceGetCustomerRequestPref.set(value)
    }


    fun setForceLoadRequest(value: Boolean) {
        forceLoadRequestPref.set(value)
    }


    fun setShownTrackingOptIn(value: Boolean?) {
        shownTrackingOptInPref.set(value)
    }

    /**
     * Removes the last consumption update, the force-load flag and the active contract. Afterwards
     * forceLoadRequest reads false and activeContract reads "-1".
     */
    fun clearSessionState() {
        consumptionLastUpdatePref.delete()
        forceLoadRequestPref.delete()
        preferences.edit().remove(ACTIVE_CONTRACT_KEY).apply()
    }

    fun setMarketingDecisionTimestamp(value: LocalDateTime?) {
        marketingDecisionTimestampPref.set(value)
    }

    /**
     * Both keys are deleted together, so dashboardDialogs reads null and dashboardLastDialogShown
     * reads 0 afterwards.
     */
    fun clearDashboardDialogs() {
        dashboardDialogsPref.delete()
        dashboardLastDialogShownPref.delete()
    }


    fun setMarketingPermissionSavedInBackend(value: Boolean) {
        marketingPermissionSavedInBackendPref.set(value)
    }


    /**
     * Runs clearSessionState first, then deletes further keys and the dashboard dialog state.
     * Username, tokens, customer_id, saved password, crypto init vector and the other settings
     * stay stored. Deleting the analysis id lets customerIdFlow pick up its "NULL" default through
     * its subscription.
     */
    fun clearAll() {
        clearSessionState()
        forceGetCustomerRequestPref.delete()
        changeBankAccountPendingPref.delete()
        appBackgroundTimestampPref.delete()
        customerDataAnalysisIdPref.delete()
        marketingPermissionSavedInBackendPref.delete()
        clearDashboardDialogs()
    }


    fun setPermanentLoginEnabled(value: Boolean?) {
        permanentLoginEnabledPref.set(value)
    }

    /**
     * A missing token reads as empty text rather than null.
     */
    val accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN, "")


    fun setPushPermissionEnabled(value: Boolean) {
        pushPermissionEnabledPref.set(value)
    }


    val appBackgroundTimestamp: LocalDateTime?
        get() = appBackgroundTimestampPref.get()


    fun setRefreshToken(value: String?) {
        preferences.edit().putString(REFRESH_TOKEN, value).apply()
    }

    /**
     * Falls back to 0 when the wrapper yields null.
     */
    val appVersion: Int
        get() = appVersionPref.get() ?: 0


    fun setSavedCryptoInitVector(value: String?) {
        savedCryptoInitVectorPref.set(value)
    }

    val askedForCameraPermission: Boolean
        get() = askedForCameraPermissionPref.get()!!


    fun setSavedPassword(value: String?) {
        savedPasswordPref.set(value)
    }


    val changeBankAccountPending: LocalDateTime?
        get() = changeBankAccountPendingPref.get()


    /**
     * Written with the raw editor; activeContractFlow still sees the change because the rx wrapper
     * listens on the same SharedPreferences.
     */
    fun setActiveContract(value: String) {
        preferences.edit().putString(ACTIVE_CONTRACT_KEY, value).apply()
    }

    /**
     * Returns the write-through flow built above, so assigning its value also updates
     * CUSTOMER_DATA_ANALYSIS_ID.
     */
    fun getCustomerIdFlow(): MutableStateFlow<String> = customerIdFlow

    fun setShowedPrepaidCardScanningTutorial(value: Boolean) {
        showedPrepaidCardScanningTutorialPref.set(value)
    }

    /**
     * Returns "-1" when no customer id was stored.
     */
    val customerId: String
        get() = preferences.getString(CUSTOMER_ID, "-1") ?: "-1"


    fun setUsername(value: String) {
        usernamePref.set(value)
    }

    fun setWinBackData(value: Set<String>?) {
        winBackDataPref.set(value)
    }

    val dashboardDialogs: String?
        get() = dashboardDialogsPref.get()

    /**
     * Falls back to 0, matching the default used in clearDashboardDialogs' aftermath.
     */
    val dashboardLastDialogShown: Long
        get() = dashboardLastDialogShownPref.get() ?: 0

    /**
     * The !! relies on the empty-text default.
     */
    val widgetConfigurations get() = widgetConfigurationsPref.get()!!

    val deeplinkAfterAppUpdate: String?
        get() = deeplinkAfterAppUpdatePref.get()

    val deeplinkAfterAppUpdateIgnoreVersion: Int?
        get() = deeplinkAfterAppUpdateIgnoreVersionPref.get()

    val forceGetCustomerRequest: Boolean
        get() = forceGetCustomerRequestPref.get()!!

    val forceLoadRequest: Boolean
        get() = forceLoadRequestPref.get()!!

    /**
     * Declared before its field, like getEventTrackingFlow, and valid once construction has
     * finished.
     */
    fun getPrivacyPolicyDateFlow() = privacyPolicyDateFlow

    private val privacyPolicyDateFlow: MutableStateFlow<String> =
        MutableStateFlow(lastSeenPrivacyPolicyDatePref.get()?: defaultPrivacyPolicyDate).let { flow ->
            lastSeenPrivacyPolicyDatePref.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { flow.value = it }
            // The initial value above falls back to defaultPrivacyPolicyDate, so a fresh install
            // starts with the sentinel or fixed text chosen at construction.
            MutableDelegateStateFlow(flow) {
                flow.value = it
                lastSeenPrivacyPolicyDatePref.set(it)
            }
        }

    fun getMarketingEnabledFlow() = marketingEnabledFlow

    private val marketingEnabledFlow: MutableStateFlow<Boolean?> =
        MutableStateFlow<Boolean?>(marketingEnabledPref.get()).let { flow ->
            marketingEnabledPref.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { flow.value = it }
            // Same write-through pattern; null stays possible because the preference has no stored
            // default.
            MutableDelegateStateFlow(flow) {
                flow.value = it
                marketingEnabledPref.set(it)
            }
        }

    /**
     * Falls back to false when the wrapper yields null.
     */
    val marketingPermissionSavedInBackend: Boolean
        get() = marketingPermissionSavedInBackendPref.get() ?: false

    val permanentLoginEnabled: Boolean?
        get() = permanentLoginEnabledPref.get()

    val permanentLoginEnabledObservable: Observable<Boolean>
        get() = permanentLoginEnabledPref.asObservable()



    val pushPermissionEnabledObservable: Observable<Boolean?>
        get() = pushPermissionEnabledPref.asObservable()

    /**
     * A missing refresh token reads as empty text, matching accessToken.
     */
    val refreshToken: String?
        get() = preferences.getString(REFRESH_TOKEN, "")

    val savedCryptoInitVector: String?
        get() = savedCryptoInitVectorPref.get()

    /**
     * Returns exactly what setSavedPassword stored; this class does not transform it.
     */
    val savedPassword: String?
        get() = savedPasswordPref.get()


}
