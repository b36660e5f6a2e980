/*
 * Wraps each result's code, data and params in a ResultEnvelope and hands it, with the stored
 * callback, to the dispatcher's metadataFactory.
 */
package obfuscated

import android.os.Handler

/**
 * Forwards each received result, together with [callback], to the dispatcher.
 */
class CallbackResultReceiver(
    val dispatcher: ResultDispatcher,
    val callback: ResultCallback,
    handler: Handler
) : HandlerResultReceiver(handler) {
    override fun onResult(resultCode: ResultStatus, resultData: ResultBundle?, params: ResultBundle?) {
        val navigationResult = ResultEnvelope(resultCode, resultData, params)
        dispatcher.metadataFactory.dispatch(navigationResult, callback)
    }
}
