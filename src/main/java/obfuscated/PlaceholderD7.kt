/*
 * Declares an empty class carrying no data and no operations.
 */
package obfuscated

class PlaceholderD7
