/*
 * Empty class marked with Keep; it has no members or behaviour.
 */
package obfuscated

@Keep
class PlaceholderA14
