/*
 * Forwards every emitted value upstream except the string "-1".
 */
package obfuscated

@AnnotationD
class FilterCollector <T>(val upstream: ValueSink): ValueSink{
    override suspend fun emit(value: Any?) {
        if(value as String? != "-1") {
            upstream.emit(value)
        }
    }
}
