/*
 * Declares an empty class annotated with WR7, holding no state or logic.
 */
package obfuscated

@WR7
class PlaceholderG8
