/*
 * An empty open subclass of PlaceholderBase that adds no members.
 */
package obfuscated

internal open class PlaceholderSubclassX0 : PlaceholderBase() {

}
