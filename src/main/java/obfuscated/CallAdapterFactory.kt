package obfuscated

import android.app.Application
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.retrofit.CoalescingCallAdapter
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The app's call adapter factory for the protected APIs: Call return types, which includes every
 * suspend function, go through the coalescing adapter; other return types are left to the next
 * factory.
 */
class CallAdapterFactory(
    environment: AuthRepository,
    callFactory: okhttp3.Call.Factory,
    context: Application
) : CallAdapter.Factory() {

    private val delegate = CoalescingCallAdapter(context)

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? =
        if (Call::class.java == getRawType(returnType)) {
            delegate.get(returnType, annotations, retrofit)
        } else {
            null
        }
}
