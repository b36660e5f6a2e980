/*
 * Value sink whose check treats the incoming value as a list of work states.
 */
package obfuscated

@ClassMetadata
class FailureChecker<T> : ValueSink {

    override suspend fun checkFailures(value: Any?) {
        (value as List<*>).contains(WorkStatusInfo.State.FAILED)
        throw NullPointerException()
    }
}
