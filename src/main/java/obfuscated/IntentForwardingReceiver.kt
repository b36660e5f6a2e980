/*
 * Bridges a platform broadcast receiver to BroadcastReceiverBase, forwarding each intent and
 * dropping the context.
 */
package obfuscated

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class IntentForwardingReceiver(
    val receiver: BroadcastReceiverBase,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        this.receiver.onReceive(intent)
    }
}
