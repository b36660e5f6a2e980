/*
 * Empty class marked with Keep, with no members or behaviour.
 */
package obfuscated

@Keep
class PlaceholderD11
