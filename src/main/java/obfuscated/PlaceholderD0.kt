/*
 * Declares a class with no body, so only its default constructor exists.
 */
package obfuscated

class PlaceholderD0
