/*
 * Empty Keep-annotated class that declares no members or behaviour.
 */
package obfuscated

@Keep
class PlaceholderC13
