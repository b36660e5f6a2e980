/*
 * Declares an empty class annotated with WR7, with no state or behavior.
 */
package obfuscated

@WR7
class PlaceholderB7
