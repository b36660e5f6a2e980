package obfuscated

@AnnotationD
class MotionEventMapper<T>(
    private val delegate: ValueSink,
) : ValueSink {
    // Each incoming motion event is forwarded as a plain Unit signal.
    override suspend fun emit(value: Any?) {
        // The value is never read, so null inputs are forwarded too.
        delegate.emit(Unit)
    }
}
