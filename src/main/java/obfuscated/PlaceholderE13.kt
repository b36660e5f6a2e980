/*
 * Empty Keep-annotated class, with no fields, functions or behaviour.
 */
package obfuscated

@Keep
class PlaceholderE13
