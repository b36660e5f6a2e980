/*
 * A zero-argument function that returns the fragment's default ViewModelProvider factory on each
 * call.
 */
package obfuscated

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class DefaultViewModelFactoryLambda protected constructor() : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    /**
     * Must be assigned before invoke, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var fragment: Fragment

    override fun invoke(): ViewModelProvider.Factory {
        val result = fragment.getDefaultViewModelProviderFactory()

        return result
    }
}
