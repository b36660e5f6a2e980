package obfuscated

import android.app.Application
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Starts the survey SDK and hands it the app's custom parameters.
 */
@Singleton
class MedalliaWrapper @Inject constructor() {
    fun start(application: Application, callback: MDResultCallback) = MedalliaDigital.init(application, callback)

    fun setParameter(name: String, value: Any?) = MedalliaDigital.setCustomParameter(name, value)
}
