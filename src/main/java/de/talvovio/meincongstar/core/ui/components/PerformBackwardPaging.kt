package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

import obfuscated.AnimationSpecFactory

// Animates the pager to the previous page, if there is one.
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun performBackwardPaging(state: PagerState) {
    val current = state.j()
    val target = current - 1
    // Stops at zero, so calling this at index 0 does nothing rather than requesting target -1.
    if (target >= 0) {
        state.f(target, AnimationSpecFactory.defaultAnimationSpec(7, null))
    }
}
