/*
 * Formats one preference entry as an indented "name = value" line; a null value prints as "null".
 */
package obfuscated

internal object EntryFormatter : LambdaBase<CharSequence>(1), (Map.Entry<PreferenceMap.Key<*>, Any?>) -> CharSequence {
    override fun invoke(entry: Map.Entry<PreferenceMap.Key<*>, Any?>): CharSequence {
        return "  ${entry.key.name} = ${entry.value}"
    }
}
