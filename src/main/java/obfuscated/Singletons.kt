package obfuscated

/**
 * Holds one SingletonsB, created with the object, in a JVM static field.
 */
@DataClassAnnotation
public object Singletons {
    @JvmField
    public val singletonsB: SingletonsB = SingletonsB()
}
