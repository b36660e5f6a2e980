package obfuscated

import kotlin.jvm.functions.Function0

/**
 * Lambda that returns the view model store of the captured [i81].
 */
class ViewModelStoreLambda protected constructor() : nd4<hh9>(0), Function0<hh9> {
    /**
     * Must be assigned before invoke is called, or lateinit access throws.
     */
    internal lateinit var viewModels: i81

    /**
     * Reads the store on every call instead of holding a copy.
     */
    override operator fun invoke(): hh9 {
        return viewModels.viewModelStore
    }
}
