package obfuscated

import androidx.compose.foundation.MutatePriority

// Coroutine body launched by requestScrollToItem
internal suspend fun PlacementState.requestScrollToItem() {
    // Default priority means a user-input scroll started meanwhile cancels this one.
    scroll(MutatePriority.Default, ScrollToItemCoroutine(2, null))
}
