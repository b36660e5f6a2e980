package obfuscated

@AnnotationD
object LayoutDefaults2 {

    /**
     * NaN in both halves marks the offset as unspecified; NaN never compares equal, so test with
     * isNaN.
     */
    val UnspecifiedOffset = FloatPair(
        Float.NaN, Float.NaN
    )

    val DefaultSpringSpec = SpringSpecs.create(
        IndexedLambda(20),
        IndexedLambda(21)
    )

    // two 0.01f values packed into the high and low 32 bits
    val DefaultThreshold: Long =
        (0.01f.toRawBits().toLong() shl 32) or (0.01f.toRawBits().toLong() and 0xffffffffL)

    val DefaultShape = CornerShape(3, NoopBudget(DefaultThreshold))

}
