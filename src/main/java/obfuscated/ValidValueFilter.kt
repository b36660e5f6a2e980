package obfuscated

/**
 * 只把有效更新中的非空值转发给下游。
 *
 * @param downstream the forwarder for non-null id updates.
 */
@ClassMarker
class ValidValueFilter<T>(
    val downstream: ValueSink,
) : ValueSink {

    override suspend fun emit(value: Any?) {
        // A non-ContactIdUpdate value throws ClassCastException. Null values, invalid updates and
        // null ids are dropped.
        val update = value as ContactIdUpdate?
        val valueToEmit = if (update != null && update.isValid) update.id else null
        if (valueToEmit != null) {
            downstream.emit(valueToEmit)
        }
    }
}
