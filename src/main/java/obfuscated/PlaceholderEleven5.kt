/*
 * Empty class declaring no properties, methods or behavior of any kind.
 */
package obfuscated

class PlaceholderEleven5
