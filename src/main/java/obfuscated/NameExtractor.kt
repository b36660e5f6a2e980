/*
 * A function object that maps each NamedItem to the result of its name().
 */
package obfuscated

internal object NameExtractor : (NamedItem) -> String {
    override operator fun invoke(obj: NamedItem): String {
        return obj.name()
    }
}
