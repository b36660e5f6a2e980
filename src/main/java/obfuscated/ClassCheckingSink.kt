package obfuscated

@AnnotationD
class ClassCheckingSink<T>: ValueSink{
    override suspend fun emit(value: Any?) {
        // The cast fails for any value that is not a SinkItem.
        value as SinkItem
        throw NullPointerException()
    }
}
