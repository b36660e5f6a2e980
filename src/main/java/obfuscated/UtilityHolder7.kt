package obfuscated

/**
 * Empty singleton object with only annotations and no members.
 */
@GeneratedMarker
@DataClassAnnotation
object UtilityHolder7
