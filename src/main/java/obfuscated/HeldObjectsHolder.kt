/*
 * Holds single shared instances of itself and of three held objects, all created when the
 * companion initializes. The private constructor prevents any other instances of the holder.
 */
package obfuscated

@DataClassAnnotation
class HeldObjectsHolder private constructor() {

    companion object {
        @JvmField
        val instance = HeldObjectsHolder()

        @JvmField
        val primary = PrimaryHeldObject()

        @JvmField
        val secondary = SecondaryHeldObject()

        @JvmField
        val tertiary = TertiaryHeldObject()
    }

}
