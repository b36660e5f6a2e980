package obfuscated

@GeneratedMarker
class FloatIterable2 : FloatIterableSource<Float> {
    // Iteration is not supported for this type.
    override fun iterator(): Iterator<Float> {
        // Runs the support check first, so its own error surfaces before the null pointer
        // exception.
        IteratorSupport.ensureSupported()
        throw NullPointerException()
    }
}
