package obfuscated

import de.talvovio.injection.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The data passes feature's service module (DataPassesInitializer registers it): one DataPassApi
 * from the injected v13 Retrofit, shared within the singleton scope.
 */
@DataClassAnnotation
class DataPassesServiceFactory {
    @Singleton
    @Provides
    fun createService(retrofit: Retrofit): DataPassApi {
        return retrofit.create(DataPassApi::class.java)
    }
}
