package obfuscated

/**
 * Representation of a font family and its weight.
 */
data class FontFamilyWithWeight(
    val fontFamily: ServiceSuperclass,
    val weight: FontWeight
) {
    /**
     * Uses FontWeight.Normal as the weight when only a family is given.
     */
    constructor(fontFamily: ServiceSuperclass) : this(fontFamily, FontWeight.Normal)
}
