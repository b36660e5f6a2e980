/*
 * Interface with one shared, empty default instance in its companion.
 */
package obfuscated

interface EmitterDefaults {

    companion object {
        val Default = object : EmitterDefaults { }
    }
}
