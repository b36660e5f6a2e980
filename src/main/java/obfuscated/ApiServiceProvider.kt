/*
 * Supplies one TopUpApi, created by the injected Retrofit instance, as a singleton for injection.
 */
package obfuscated

import de.talvovio.injection.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@DataClassAnnotation
class ApiServiceProvider {
    @Singleton
    @Provides
    fun createService(retrofit: Retrofit): TopUpApi {
        return retrofit.create(TopUpApi::class.java)
    }
}
