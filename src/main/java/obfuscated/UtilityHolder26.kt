/*
 * An empty singleton object marked with the Sample annotation, without members.
 */
package obfuscated

@Sample
object UtilityHolder26
