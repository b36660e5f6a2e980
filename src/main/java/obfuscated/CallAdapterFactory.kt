package obfuscated

import android.app.Application

import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit

@InjectionMarker
class CallAdapterFactory(
    environment: AuthRepository,
    callFactory: CallFactory,
    context: Application
) : CallAdapter.Factory() {

    private val delegate = CancelableRequestAdapterFactory(callFactory, context)

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? =
        if (CancelableRequest::class.java == getRawType(returnType)) {
            delegate.get(returnType, annotations, retrofit)
        } else {
            null
        }
}
