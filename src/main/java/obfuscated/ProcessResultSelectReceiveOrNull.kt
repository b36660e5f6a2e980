/*
 * Function reference that turns the result of a select on a channel receive into either the
 * received value or null.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicLongFieldUpdater

internal class ProcessResultSelectReceiveOrNull : FunctionReferenceBase(
    3,
    SelectClause::class.java,
    "processResultSelectReceiveOrNull",
    "processResultSelectReceiveOrNull(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
    0
), (SelectClause<*>, Any?, Any?) -> Any? {
    override fun invoke(channel: SelectClause<*>, param: Any?, selectResult: Any?): Any? {
        val atomicLongFieldUpdater: AtomicLongFieldUpdater<*> = SelectClause.counterUpdater
        // The closed marker means the channel is closed. A close cause is rethrown as the
        // channel's receive exception, and a close without a cause yields null. Any other result
        // passes through unchanged.
        if (selectResult === SelectMarkers.closedMarker) {
            if (channel.closeCause() != null) {
                throw channel.receiveException()
            }
            return null
        }
        return selectResult
    }

    companion object {
        init {
            ProcessResultSelectReceiveOrNull()
        }
    }
}
