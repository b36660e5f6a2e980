/*
 * Supplies a fixed error message text as a no-argument function.
 */
package obfuscated

private object DismissedAlreadyMessage : ()->String {
    override fun invoke(): String {
        return "Dismissed already called!"
    }
}
