/*
 * Holds two integers and a one-argument action as read-only properties.
 */
package obfuscated

class ConfigHolder9(val first: Int, val second: Int, val action:  (Any?) -> Unit){

    companion object
}
