/*
 * Function object that builds a new StateHolder each time it is invoked.
 */
package obfuscated

internal object StateHolderFactory : LambdaBase<StateHolder>(0), Function0<StateHolder> {
    override fun invoke(): StateHolder {
        return StateHolder()
    }

}
