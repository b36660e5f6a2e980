/*
 * Delivers one message to each registered MessageListener, skipping other listener types.
 */
package obfuscated

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Lambda

internal class ListenerNotifier4(
        private val `this$0`: ListenerRegistry, private val message: String
) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        val listeners: CopyOnWriteArraySet<Listener> = `this$0`.listeners
        // A copy-on-write set is iterated over a snapshot, so listeners added or removed meanwhile
        // do not affect this pass.
        for (listener in listeners) {
            if (listener is MessageListener) {
                listener.onMessage(message)
            }
        }
    }
}
