/*
 * Holds one shared ComposableLambda, built once with a fixed key, that delegates to
 * FocusTextFieldInnerLambda for every caller that reads lambda1.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsFocusTextFieldKt
{
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(975214015, false, FocusTextFieldInnerLambda)
}
