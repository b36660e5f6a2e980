/*
 * Declares an empty singleton object that has no members and carries only annotations.
 */
package obfuscated

@SingletonAnnotation
@DataClassAnnotation
object InclusionStrategyDefaults
