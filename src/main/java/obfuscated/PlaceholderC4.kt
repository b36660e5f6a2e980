/*
 * An empty class: no properties, no functions, only the default constructor.
 */
package obfuscated

class PlaceholderC4
