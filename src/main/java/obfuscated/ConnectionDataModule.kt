package obfuscated

import de.talvovio.injection.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The connection data feature's bindings, which ConnectionDataInitializer adds to the container:
 * its API on the app's v13 Retrofit.
 */
class ConnectionDataModule {

    @Singleton
    @Provides
    fun provideConnectionDataApi(retrofit: Retrofit): ConnectionDataApi {
        return retrofit.create(ConnectionDataApi::class.java)
    }
}
