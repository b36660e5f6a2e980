/*
 * Holds one shared composable lambda that simply renders the content passed in.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.runtime.Composable

object ComposableSingletons {
  val lambda_1: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    innerTextField()
  }

}
