package de.talvovio.meincongstar

import android.app.Application
import android.content.Context
import de.talvovio.meincongstar.TalvovioApp.LifecycleEvent
import de.talvovio.meincongstar.core.CoreComponent
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.features.pushnotifications.AirshipHub
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obfuscated.ActivityModule
import obfuscated.AppInitializerModule
import obfuscated.ApplicationModule
import obfuscated.CacheInitializer
import obfuscated.AuthModule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import obfuscated.ContractCache
import obfuscated.ContractModule
import obfuscated.CoreModule
import androidx.startup.Initializer
import javax.inject.Inject
import obfuscated.Injector
import obfuscated.LifecycleListener
import obfuscated.PushModule
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfigInitializer
import obfuscated.RepositoryModule
import obfuscated.SdkComponent
import obfuscated.StartupHooks
import obfuscated.StorageModule
import obfuscated.TrackingModule

internal class AppInitializer(private val app: TalvovioApp) : Initializer<Unit> {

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
    lateinit var pushManager: AirshipHub

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var configStore: FirebaseRemoteConfig

    lateinit var coreComponent: CoreComponent

    /**
     * CoreInitializer must finish before create runs here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(CoreInitializer::class.java)

    override fun create(context: Context) {
        val application = context.applicationContext as Application

        // Modules are installed in this order on the shared injector; later modules may rely on
        // bindings from earlier ones.
        val injector = Injector.get()
        injector.registerModule(CoreModule())
        injector.registerModule(ApplicationModule(application))
        injector.registerModule(RepositoryModule())
        RemoteConfigInitializer().create(application)
        injector.registerModule(ContractModule())
        injector.registerModule(AuthModule())
        injector.registerModule(TrackingModule())
        // Touching the class object forces StartupHooks to load and run its static initialisation
        // between the tracking and push modules.
        StartupHooks.javaClass
        injector.registerModule(PushModule())
        // Passing this instance lets the injector fill the @Inject fields here, so
        // lifecycleListeners is set only after this install.
        injector.registerModule(AppInitializerModule(this))
        injector.inject(this)
        injector.registerModule(ActivityModule())
        injector.registerModule(StorageModule())
    }

    /**
     * The app's start: CoreInitializer, then this initializer, the lifecycle listeners, the cache
     * warm-up in the background, and the feature initializers in their dependency order.
     */
    fun onCreate() {
        coreComponent = CoreInitializer().create(app)
        create(app)
        // The foreground screen is followed from the start (the access lock asks for its PIN on
        // each return to the app).
        foregroundActivityProvider.startTracking()
        // So is the app's going to the background (the older password change asks it on return).
        Injector.get().get<de.talvovio.meincongstar.shared.util.AppInBackgroundTracker>()
        // The tracking follows the user's privacy choice and the remote switch from the start on.
        tracking.initialize()
        // Airship takes off with the app; its ready callback registers the app's push and channel
        // listeners.
        pushManager.initialize(app)
        notifyLifecycleListeners(app, LifecycleEvent.INIT_STARTS)
        CoroutineScope(Dispatchers.IO).launch { Injector.get().get<CacheInitializer>().initCaches() }
        features = FeatureInitializers.run(app)
        notifyLifecycleListeners(app, LifecycleEvent.CREATED)
    }

    /**
     * Tells the listeners the app is about to terminate and shuts the features down, last started
     * first.
     */
    fun onTerminate() {
        notifyLifecycleListeners(app, LifecycleEvent.ABOUT_TO_TERMINATE)
        features.asReversed().forEach { it.shutdown(app) }
    }

    private var features: List<obfuscated.AppInitializer> = emptyList()

    fun notifyLifecycleListeners(
        app: Application,
        lifecycleEvent: LifecycleEvent,
    ) {
        // The set is copied before sorting, so listeners with a higher priority() run first; equal
        // priorities keep the set's iteration order.
        ArrayList(lifecycleListeners).sortedByDescending { it.priority() }.forEach {
            when (lifecycleEvent) {
                LifecycleEvent.INIT_STARTS -> it.javaClass
                // Only CREATED reaches the listeners; the other events do nothing with them.
                LifecycleEvent.CREATED -> it.appCreated(app)
                LifecycleEvent.ABOUT_TO_TERMINATE -> it.javaClass
            }
        }
    }
}
