package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The thin line between list entries. */
@Composable
fun DefaultDivider(modifier: Modifier = Modifier) {
    Divider(modifier)
}

/** A list entry's tap target with the default ripple. */
fun Modifier.defaultClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/**
 * The options pager's scroll behaviour: Compose's HorizontalPager already hands vertical drags to
 * the page's own vertical scroll, so nothing is added to the modifier.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.pagerScrollBehavior(pagerState: PagerState): Modifier = this
