/*
 * Returns the fragment's default view model creation extras on each call; assign fragment before
 * invoking.
 */
package obfuscated

import androidx.fragment.app.Fragment

internal class ViewModelCreationExtrasProvider protected constructor() :
    LambdaBase<ResultHolder>(0), () -> ResultHolder {
    lateinit var fragment: Fragment

    override fun invoke(): ResultHolder = fragment.getDefaultViewModelCreationExtras()
}
