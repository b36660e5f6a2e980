/*
 * Declares an in-app message dialog event keyed by the string "topup_low".
 */
package obfuscated

@EventMarker
class LowTopUpEvent : InAppMessageDialog("topup_low") {
    @Marker
    companion object
}
