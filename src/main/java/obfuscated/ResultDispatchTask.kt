/*
 * Runnable that delivers one result to a target, choosing the route by kind. Kinds 0 and 1 forward
 * code and payload to an event receiver's primary or secondary method. Kind 2 routes an immediate
 * result through a result registry, and kind 3 reports a failed intent send as a result intent.
 * Any other kind hands code and payload to the target's b.a.
 */
package obfuscated

import android.content.Intent
import android.content.IntentSender

import java.io.Serializable

class ResultDispatchTask(
    @JvmField val target: Any?,
    @JvmField val code: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        val payload = this.payload
        val code = this.code
        val target = this.target
        when (kind) {
            0 -> {
                val event = payload as PrimaryPayload?
                (target as EventReceiver).deliverPrimary(code, event)
                return
            }
            1 -> {
                val event = payload as SecondaryPayload?
                (target as EventReceiver).deliverSecondary(code, event)
                return
            }
            // A code with no mapped key is dropped. A registered callback fires only if the key is
            // still in launchedKeys, and removing it there means a repeat result for the same
            // launch is ignored.
            2 -> {
                val value = (payload as ResultContract.ImmediateResult).value
                val registry: ResultRegistryBase = target as HostActivity.ResultRegistry
                val key = registry.keyByRequestCode.get(code) as String?
                if (key != null) {
                    val entry = registry.callbackByKey.get(key) as ResultRegistryBase.CallbackEntry?
                    val callback = entry?.callback
                    if (callback == null) {
                        // No callback registered yet: keep the result until one is.
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, value)
                    } else {
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(value)
                        }
                    }
                }
                return
            }
            // Kind 3 wraps the SendIntentException in an intent with the intent-sender request
            // action and dispatches it with result code 0, the platform's cancelled code.
            3 -> {
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException?
                    )
                (target as HostActivity.ResultRegistry).dispatchResult(code, 0, intent)
                return
            }
            else -> {
                (target as androidx.profileinstaller.b).b.a(code, payload as Serializable?)
                return
            }
        }
    }
}
