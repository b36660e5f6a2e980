/*
 * Applies the stored crash-reporting setting to Crashlytics. initialize treats a null setting as
 * off, plants the Crashlytics Timber tree only when it is on, then starts
 * CrashlyticsSettingObserver in the given scope. plantTimberTree fetches the Crashlytics handle
 * and builds the tree only when each is still null, reusing both on later calls.
 */
package obfuscated

/**
 * Sets up Crashlytics collection and the Crashlytics Timber tree according to the stored setting.
 */
@GeneratedMarker
@DataClassAnnotation
class CrashlyticsInitializer @InjectAnnotation constructor(
    @NonNullAnnotation val systemDataStore: SystemDataStore,
    @NonNullAnnotation crashlyticsProvider: CrashlyticsProvider,
) {
    companion object {
        @Volatile
        var initialized = true
    }

    @Volatile
    var timberTree: CrashlyticsTree? = null
    @Volatile
    var crashlytics: CrashlyticsHandle? = null

    fun initialize(scope: CoroutineScopeHandle = GlobalCoroutineScope) {
        val enabled = systemDataStore.crashReportingEnabled.value ?: false
        if (enabled) {
            plantTimberTree()
        }
        // Skipped while crashlytics is still null, so an off setting only reaches a handle
        // obtained earlier.
        crashlytics?.setCollectionEnabled(enabled)
        CoroutineLaunch.launch(scope = scope, block = CrashlyticsSettingObserver(initializer = this))
    }

    fun plantTimberTree() {
        if (crashlytics == null) {
            crashlytics =
                FirebaseAppHandle.getDefault().get(CrashlyticsHandle::class.java)
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
        if (timberTree == null) {
            timberTree = CrashlyticsTree(crashlytics ?: error("Required value was null."))
        }
        ErrorLogger.plant(timberTree ?: error("Required value was null."))
    }
}
