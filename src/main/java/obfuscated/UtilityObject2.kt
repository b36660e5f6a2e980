/*
 * Annotated singleton object with no members, holding no state.
 */
package obfuscated

@UtilityMarker
@SingletonMarker
internal object UtilityObject2
