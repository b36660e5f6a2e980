package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * Three focus requesters kept across recompositions, e.g. for a view and those focus moves to
 * next.
 */
@Composable
fun FocusRequester.Companion.rememberFocusRequesters(): Triple<FocusRequester, FocusRequester, FocusRequester> =
    remember { Triple(FocusRequester(), FocusRequester(), FocusRequester()) }
