/*
 * Merges every pending update from the store into one snapshot. The tags, attributes and
 * subscriptions of each update are appended, in update order, to three separate lists.
 */
package obfuscated

import java.util.ArrayList

internal class SessionTagCollector(private val store: AudienceStore) : LambdaBase<ChannelSnapshot>(1), Function1<String, ChannelSnapshot> {
    override fun invoke(urn: String): ChannelSnapshot {
        val telemetryInfo = store
        val outerLeft = ArrayList<Any?>()
        val outerRight = ArrayList<Any?>()
        val outerMiddle = ArrayList<Any?>()
        // Each update is destructured into its three optional lists, and null lists add nothing.
        for ((tags, attributes, subscriptions) in telemetryInfo.pendingUpdates()) {
            if (tags != null) {
                outerLeft.addAll(tags)
            }
            if (attributes != null) {
                outerRight.addAll(attributes)
            }
            if (subscriptions != null) {
                outerMiddle.addAll(subscriptions)
            }

        }
        // An accumulator that ends up empty becomes null. For example, two updates with tags [a]
        // and [b] and no other data give a snapshot of [a, b], null and null.
        val leftOrNull = if (outerLeft.isEmpty()) null else outerLeft
        val rightOrNull = if (outerRight.isEmpty()) null else outerRight
        val middleOrNull = if (outerMiddle.isEmpty()) null else outerMiddle
        return ChannelSnapshot(leftOrNull, rightOrNull, middleOrNull)
    }
}
