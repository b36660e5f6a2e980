/*
 * An emitter of Boolean values whose collect always throws NullPointerException before it emits
 * anything.
 */
package obfuscated

@ClassMetadata
class BooleanEvaluatorStub : Emitter<Boolean> {
    override suspend fun collect(sink: ValueSink<Boolean>) {
        throw NullPointerException()
    }
}
