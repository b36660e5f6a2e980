/*
 * No-argument callback that removes the captured registry entry each time it is invoked.
 */
package obfuscated

class RegistrationRemover(registration: StateRegistry.Entry) : LambdaBase<Unit>(0), () -> Unit {

    private val registration: Registration = registration

    override fun invoke() {
        registration.remove()
    }
}
