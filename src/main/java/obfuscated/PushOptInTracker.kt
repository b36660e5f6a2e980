/*
 * An InAppMessageDialog constructed with "push_opt_in"; it adds only an empty companion.
 */
package obfuscated

@DataClassAnnotation
class PushOptInTracker : InAppMessageDialog(
    "push_opt_in",
) {
    companion object
}
