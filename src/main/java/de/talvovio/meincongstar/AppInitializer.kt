package de.talvovio.meincongstar

import android.app.Application
import android.content.Context
import de.talvovio.meincongstar.TalvovioApp.LifecycleEvent
import de.talvovio.meincongstar.core.CoreComponent
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.push.PushManager
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import obfuscated.ActivityModule
import obfuscated.AppInitializerModule
import obfuscated.ApplicationModule
import obfuscated.AuthModule
import obfuscated.ConfigStore
import obfuscated.ContractCache
import obfuscated.ContractModule
import obfuscated.CoreModule
import obfuscated.Initializer
import obfuscated.Inject
import obfuscated.Injector
import obfuscated.LifecycleListener
import obfuscated.PushModule
import obfuscated.RemoteConfigModule
import obfuscated.RepositoryModule
import obfuscated.SdkComponent
import obfuscated.StartupHooks
import obfuscated.StorageModule
import obfuscated.TrackingModule

internal class AppInitializer : Initializer<Unit> {

    @Inject
    lateinit var sdkComponents: Set<SdkComponent>

    @Inject
    lateinit var lifecycleListeners: Set<@JvmSuppressWildcards LifecycleListener>

    @Inject
    lateinit var authModel: AuthModel

    @Inject
    lateinit var selectedContractRepository: SelectedContractRepository

    @Inject
    lateinit var contractCache: ContractCache

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var foregroundActivityProvider: ForegroundActivityProvider

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var configStore: ConfigStore

    lateinit var coreComponent: CoreComponent

    /**
     * CoreInitializer must finish before create runs here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(CoreInitializer::class.java)

    override fun create(context: Context) {
        val application = context.applicationContext as Application

        // Modules are installed in this order on the shared injector; later modules may rely on
        // bindings from earlier ones.
        val injector = Injector.getInstance()
        injector.install(CoreModule())
        injector.install(ApplicationModule(application))
        injector.install(RepositoryModule())
        injector.install(RemoteConfigModule())
        injector.install(ContractModule())
        injector.install(AuthModule())
        injector.install(TrackingModule())
        // Touching the class object forces StartupHooks to load and run its static initialisation
        // between the tracking and push modules.
        StartupHooks.javaClass
        injector.install(PushModule())
        // Passing this instance lets the injector fill the @Inject fields here, so
        // lifecycleListeners is set only after this install.
        injector.install(AppInitializerModule(this))
        injector.install(ActivityModule())
        injector.install(StorageModule())
    }

    fun notifyLifecycleListeners(
        app: Application,
        lifecycleEvent: LifecycleEvent,
    ) {
        // The set is copied before sorting, so listeners with a higher priority() run first; equal
        // priorities keep the set's iteration order.
        ArrayList(lifecycleListeners).sortedByDescending { it.priority() }.forEach {
            when (lifecycleEvent) {
                LifecycleEvent.INIT_STARTS -> it.javaClass
                // Only PROCESS_INITIALIZED reaches the listeners; the other events do nothing with
                // them.
                LifecycleEvent.PROCESS_INITIALIZED -> it.onProcessInitialized(app)
                LifecycleEvent.APP_UNLOCKED -> it.javaClass
            }
        }
    }
}
