package obfuscated

/**
 * Shared constants for the two extreme biases, -1 and 1.
 */
@ModelMarker
object BiasConstants {
    /** Represents a full bias to the negative direction */
    val negativeBias = Bias(-1f)

    /** Represents a full bias to the positive direction */
    val positiveBias = Bias(1f)

    /** Represents a full bias to the negative direction */
    val negativeBiasAlignment = Bias.Alignment(-1f)

    /** Represents a full bias to the positive direction */
    val positiveBiasAlignment = Bias.Alignment(1f)
}
