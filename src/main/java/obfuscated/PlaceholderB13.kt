/*
 * Empty class annotated with Keep, carrying no members or behaviour.
 */
package obfuscated

@Keep
class PlaceholderB13
