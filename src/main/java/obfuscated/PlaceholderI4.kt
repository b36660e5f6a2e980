/*
 * Declares an empty class annotated with WR7, without fields or methods.
 */
package obfuscated

@WR7
class PlaceholderI4
