package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

import obfuscated.AnimationSpecFactory

// Animates the pager to the next page, if there is one.
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun performForwardPaging(state: PagerState) {
    val current = state.j()
    val target = current + 1
    // The bound is exclusive: target must stay below state.m(), e.g. 5 gives at most 4.
    if (target < state.m()) {
        state.f(target, AnimationSpecFactory.defaultAnimationSpec(7, null))
    }
}
