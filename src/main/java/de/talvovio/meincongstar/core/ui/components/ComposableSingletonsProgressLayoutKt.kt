package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsProgressLayoutKt {

    /**
     * One shared content lambda that emits nothing. Reuse it instead of creating another.
     */
    @JvmField
    val progressLayoutLambda: ComposableLambda = composableLambdaInstance(-916030341, false, ProgressLayoutEmptyLambda)

    init {
        // Reading these fields loads the other two lambda classes; the values are not used.
        ProgressLayoutLambda2.marker
        ProgressLayoutLambda3.marker
    }
}
