/*
 * Bound function reference that takes no arguments and navigates the navController of its
 * BaseDetailViewModel receiver to the "bills" path.
 */
package obfuscated

internal class BillsNavigationAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl2(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as BaseDetailViewModel).navController.navigateToPath("bills")
    }
}
