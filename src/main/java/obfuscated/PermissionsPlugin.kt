/*
 * Passes a fixed identifier to InAppMessageDialog and adds only an empty companion object.
 */
package obfuscated

class PermissionsPlugin : InAppMessageDialog("kek-permissions") {
    companion object
}
