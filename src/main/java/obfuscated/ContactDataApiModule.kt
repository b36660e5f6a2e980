/*
 * Builds the contact data API as a singleton. It derives a Gson that handles
 * ChangeContactDataRequest with a dedicated adapter, then a Retrofit whose only converter uses
 * that Gson, and creates the API interface from it.
 */
package obfuscated

import com.google.gson.Gson
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequest
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequestTypeAdapter
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The contact data feature's bindings, which ContactDataInitializer adds to the container.
 */
object ContactDataApiModule {

    @Provides
    @Singleton
    fun createContactDataApi(retrofit: Retrofit, gson: Gson): ContactDataApi {
        // nullSafe handles JSON null itself, so the custom adapter never sees null values.
        val requestTypeAdapter = ChangeContactDataRequestTypeAdapter().nullSafe()
        val request = gson.newBuilder().apply {
            registerTypeAdapter(
                ChangeContactDataRequest::class.java,
                requestTypeAdapter
            )
        }.create()

        return retrofit.newBuilder().run {
            // Clearing the inherited converters first makes the derived Gson the only one Retrofit
            // can pick.
            converterFactories().clear()
            addConverterFactory(GsonConverterFactory.create(request))
            build()
        }.create(ContactDataApi::class.java)
    }

}
