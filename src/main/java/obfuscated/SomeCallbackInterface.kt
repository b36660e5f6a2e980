/*
 * An interface extending PlacementModifier that adds one argumentless onRefresh callback.
 */
package obfuscated

interface SomeCallbackInterface : PlacementModifier {

    fun onRefresh()

}
