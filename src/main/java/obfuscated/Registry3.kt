/*
 * Class with a shared DEFAULT instance; each construction creates a RegistryEntry, and source
 * stays null.
 */
package obfuscated

@AnnotationC
public class Registry3 {
    init {
        RegistryEntry()
    }

    @JvmField
    val source: SourceHandle? = null

    companion object {
        @JvmField
        val DEFAULT: Registry3 = Registry3()
    }
}
