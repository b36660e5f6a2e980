/*
 * Empty class declaring no members, annotations or constructor parameters.
 */
package obfuscated

class PlaceholderGranite {
}
