package obfuscated

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.talvovio.injection.Provides

/**
 * Binds the remote config store, which has no injectable constructor.
 */
class RemoteConfigModule {

    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
