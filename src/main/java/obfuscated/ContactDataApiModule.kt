package obfuscated

import com.google.gson.Gson
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequest
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequestTypeAdapter

@Module
@InstallIn(SingletonComponent::class)
@Suppress("unused")
object ContactDataApiModule {

    @Provides
    @Singleton
    fun createContactDataApi(retrofit: Retrofit, gson: Gson): ContactDataApi {
        val requestTypeAdapter = ChangeContactDataRequestTypeAdapter().adapter()
        val request = GsonBuilder(gson).apply {
            registerTypeAdapter(
                requestTypeAdapter.a(),
                ChangeContactDataRequest::class.java
            )
        }.create()

        return Retrofit.Builder(retrofit).run {
            // Clearing the inherited converters makes the Gson converter with the request adapter
            // the only one this API uses.
            converterFactories().clear()
            addConverterFactory(GsonConverterFactory(request))
            build()
        }.create(ContactDataApi::class.java)
    }

}
