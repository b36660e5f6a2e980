package de.talvovio.meincongstar.features.esim

import android.app.Service
import android.content.Intent
import android.os.IBinder
import de.talvovio.meincongstar.core.models.esim.ESimModel
import javax.inject.Inject
import obfuscated.ESimBinder
import obfuscated.Injector

/**
 * Bound service that gives clients access to the eSIM activation code through [ESimBinder].
 */
class ESimService : Service() {

    /**
     * The app injector's eSIM model (core/models/esim, the one the screens load through; the
     * Dagger-1 features/esim model needs the legacy graph). This field is filled only by injectMembers in onCreate. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    private lateinit var esimRepository: ESimModel

    /**
     * This is valid only after onCreate has run injection.
     */
    fun getActivationCode(): String? {
        return esimRepository.esimActivationCode
    }

    /**
     * The binder wraps this service instance, so clients reach getActivationCode through it.
     */
    override fun onBind(intent: Intent): IBinder {
        return ESimBinder(this)
    }

    /**
     * super.onCreate is called first, then the injected fields are filled in.
     */
    override fun onCreate() {
        super.onCreate()
        // Inject the annotated fields from the application injector.
        Injector.get().inject(this)
    }
}
