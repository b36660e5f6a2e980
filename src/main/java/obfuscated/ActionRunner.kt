/*
 * Builds action requests by name and runs them, each carrying a Bundle with this runner's in-app
 * metadata as a JSON string and, when promptForPermission is true, a result receiver posting to
 * the main looper. runAll builds one bundle from the layout context and shares it across every map
 * entry, always passing 6 as the number. submitRequest builds a fresh bundle with no layout
 * context for each call. Both go through runAction, which creates the request, sets payload,
 * bundle and any number, and lets an optional extender substitute the request before b is called
 * with the callback.
 */
package obfuscated

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function1

/**
 * Runs actions by name, attaching in-app metadata and, when enabled, a receiver for
 * permission prompt results.
 */
@AnnotationD
class ActionRunner(
    private val metadataFactory: TaskScope,
    private val promptForPermission: Boolean
) :
    RequestSubmitter, ActionRunnerApi {

    private val actionRequestFactory: Function1<String, com.urbanairship.actions.f> = DefaultActionRequestFactory.instance


    override fun runAll(map: LinkedHashMap<String, ActionPayload>, tf: LayoutContext?) {
        val bundle = createBundle(tf)
        for ((key, value) in map) {
            runAction(key, value, 6, null, null, bundle)
        }
    }

    override fun submitRequest(name: String, e: ActionPayload?, integer: Int?, l: RequestExtender?, h: RunCallback?) {
        runAction(name, e, integer, l, h, createBundle(null))
    }

    private fun createBundle(tf: LayoutContext?): Bundle {
        val bundle = Bundle()
        if (promptForPermission) {
            bundle.putParcelable(
                "com.urbanairship.actions.PromptPermissionActionReceiver",
                CallbackResultReceiver(this, tf, Handler(Looper.getMainLooper()))
            )
        }
        bundle.putString("in_app_metadata", metadataFactory.create(tf).toJsonValue().toJsonString(false))
        return bundle
    }

    private fun runAction(
        name: String,
        e: ActionPayload?,
        integer: Int?,
        l: RequestExtender?,
        h: RunCallback?,
        c: Bundle
    ) {
        var request = actionRequestFactory.invoke(name)
        request.c(e)
        request.c = c
        integer?.let { request.e = it }
        val extendedRequest = l?.extend(request)
        // A null from extend keeps the original request, so an extender is free to leave it as is.
        if (extendedRequest != null) {
            request = extendedRequest
        }
        request.b(h)
    }
}
