/*
 * Composable content lambda whose body is empty, so it emits nothing.
 */
package obfuscated

import androidx.compose.runtime.Composable

val EmptyComposeContent: @Composable () -> Unit = {}
