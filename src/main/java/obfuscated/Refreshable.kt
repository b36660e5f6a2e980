/*
 * NodeBase subtype that adds a single refresh operation for implementers to supply.
 */
package obfuscated

interface Refreshable : NodeBase {

    fun refresh()

}
