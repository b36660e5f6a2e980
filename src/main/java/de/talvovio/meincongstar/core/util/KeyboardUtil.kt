/*
 * Applies a window soft-input mode from composition, again only when the activity or mode changes.
 */
package de.talvovio.meincongstar.core.util

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun SetSoftInputMode(activity: Activity?, mode: Int) {
    LaunchedEffect(activity, mode) {
        activity?.window?.setSoftInputMode(mode)
    }
}
