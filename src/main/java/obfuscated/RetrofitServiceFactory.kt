/*
 * Builds the ConnectionDataApi implementation by having the supplied Retrofit instance create it
 * for that interface.
 */
package obfuscated

import retrofit2.Retrofit

@DataClassAnnotation
class RetrofitServiceFactory {
    @RuntimeMarker2
    @MethodMarker
    @NonNullAnnotation
    fun createService(@NonNullAnnotation retrofit: Retrofit): ConnectionDataApi =
        retrofit.create(ConnectionDataApi::class.java)
}
