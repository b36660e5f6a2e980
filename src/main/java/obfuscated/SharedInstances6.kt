package obfuscated

/**
 * Holds a shared instance of itself and a shared [ColorPair2].
 */
@AnnotationC
class SharedInstances6 private constructor() {
    companion object {
        /**
         * The private constructor makes DEFAULT the only instance, exposed as a static field.
         */
        @JvmField
        val DEFAULT: SharedInstances6 = SharedInstances6()

        @JvmField
        val EMPTY_INSTANCE: ColorPair2 = ColorPair2()
    }
}
