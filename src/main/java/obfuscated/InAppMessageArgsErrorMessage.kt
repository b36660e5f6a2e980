/*
 * Stateless function object that always yields the same fixed error text about failing to load
 * display args.
 */
package obfuscated

private object InAppMessageArgsErrorMessage : () -> String {

    override fun invoke(): String = "Failed to load in-app message display args!"
}
