/*
 * Declares an empty class with no fields, methods or constructor logic.
 */
package obfuscated

class PlaceholderB4
