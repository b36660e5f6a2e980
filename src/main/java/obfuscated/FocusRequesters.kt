package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * Two focus requesters kept across recompositions, e.g. for a view and the one focus moves to
 * next.
 */
@Composable
fun FocusRequester.Companion.rememberFocusRequesters(): Pair<FocusRequester, FocusRequester> =
    remember { FocusRequester() to FocusRequester() }
