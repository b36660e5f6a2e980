/*
 * Creates and caches the app's Tealium instance and the TealiumTracker built on it. The first read
 * of tealium builds the instance with the flavor's app name and access key, the PROD environment
 * and the GDPR consent policy, then stores it. Later reads reuse the stored instance. Building it
 * also subscribes to the stored trace id, so later changes reach the instance. The tracker is
 * created lazily through the overridable createTracker.
 */
package de.talvovio.meincongstar.shared.tracking

import android.app.Application
import com.tealium.core.Environment
import com.tealium.core.Tealium
import com.tealium.core.consent.ConsentPolicy
import com.tealium.core.e_2
import com.tealium.core.n_2
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.util.BuildFlavor
import javax.inject.Inject
import javax.inject.Singleton
import rx.k_2

@ApplicationScope
@Singleton
open class TealiumProvider @Inject constructor(
    private val application: Application,
    private val systemDataStore: SystemDataStore
) {

    /**
     * Returns the stored instance when present. Otherwise createTealium builds one and saves it in
     * tealiumInstance, so later reads skip the build and its trace-id subscription.
     */
    val tealium: Tealium
        get() = if (tealiumInstance != null) tealiumInstance!! else createTealium()

    open val tracker: TealiumTracker
        get() = tealiumTracker

    private var tealiumInstance: Tealium? = null
    /**
     * Created on first use of tracker and kept afterwards. createTracker is open, so a subclass
     * can supply a different tracker, which receives this provider.
     */
    private val tealiumTracker: TealiumTracker by lazy { createTracker() }

    private var subscription: k_2? = null


    open fun createTracker(): TealiumTracker {
        return TealiumTracker(this)
    }

    private fun createTealium(): Tealium {
        val config = n_2(
            application,
            "talvovio",
            appName,
            Environment.PROD,
            accessKey,
            dispatchers = mutableSetOf(c8.a_2.a(e_2.a)),
            modules = mutableSetOf()
        )
        e8.d_2.h(config, ConsentPolicy.GDPR)
        config.v(false)
        val tealium = Tealium.F.b("tealium_instance", config)
        // Saved before the subscription is set up, so the getter returns this same instance from
        // now on instead of building another.
        tealiumInstance = tealium

        // Listen for trace id changes and apply them to the instance
        subscription =
            systemDataStore.tealiumTraceIdObservable.F(rc.a_2.b())
                .X {
                    // A non-blank id is handed to the instance through q. Both null and blank ids,
                    // including whitespace-only ones, go to r instead.
                    if (it != null && it.isNotBlank()) {
                        tealium.q(it)
                    } else {
                        tealium.r()
                    }
                }
        return tealium
    }

    /**
     * The flavor is checked when createTealium reads this value. Any flavor other than the three
     * listed throws IllegalArgumentException, so the first tealium read fails in such builds.
     */
    private val accessKey: String
        get() = when {
            BuildFlavor.isTalvovio() -> "b2ww23"
            BuildFlavor.isJa() -> "4miz0k"
            BuildFlavor.isPenny() -> "s2190e"
            else -> throw IllegalArgumentException("Flavor must be talvovio, ja or penny")
        }

    /**
     * Uses the same flavor mapping as accessKey and gives the app name passed into the Tealium
     * config. Unknown flavors throw the same exception.
     */
    private val appName: String
        get() = when {
            BuildFlavor.isTalvovio() -> "talvovio-app"
            BuildFlavor.isJa() -> "jamobil-app"
            BuildFlavor.isPenny() -> "pennymobil-app"
            else -> throw IllegalArgumentException("Flavor must be talvovio, ja or penny")
        }
}
