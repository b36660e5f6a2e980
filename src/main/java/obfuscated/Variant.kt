/*
 * Exposes one shared Default instance through the companion's default field; because Default's
 * constructor is private, instances can only be created inside Default.
 */
package obfuscated

interface Variant {
    class Default private constructor() {
        companion object {
            @JvmField
            val instance: Default = Default()
        }
    }

    companion object {
        @JvmField
        val default: Default = Default.instance
    }
}
