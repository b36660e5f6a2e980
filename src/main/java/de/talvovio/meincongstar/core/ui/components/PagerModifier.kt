package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier

/** A horizontal pager spans the full width of its parent. */
fun Modifier.pagerModifier(pagerState: PagerState): Modifier = this.fillMaxWidth()
