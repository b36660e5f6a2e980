/*
 * Builds the ApiService implementation from a given Retrofit instance via Retrofit.create.
 */
package obfuscated

import retrofit2.Retrofit

/**
 * the service factory
 */
@YX7
class ServiceFactory2 {

    @HF7
    @Up6
    fun createService(
        retrofit: Retrofit
    ): ApiService = retrofit.create(ApiService::class.java)
}
