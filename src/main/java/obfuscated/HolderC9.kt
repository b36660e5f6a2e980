/*
 * Nests an empty Listener interface, three member-less Variant subclasses and an empty companion.
 */
package obfuscated

class HolderC9 {
    interface Listener

    abstract class Variant {
        class Primary : Variant()

        class Secondary : Variant()

        class Tertiary : Variant()
    }

    companion object
}
