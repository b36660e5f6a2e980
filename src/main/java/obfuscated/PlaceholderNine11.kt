/*
 * Empty class with no properties, methods or behavior of its own.
 */
package obfuscated

class PlaceholderNine11
