/*
 * Holds sixteen FocusRequester instances, each created on the first read of its property and then
 * returned again by every later read of that property on the same factory. Callers can take
 * requesters by position without creating them up front.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.ui.focus.FocusRequester

class CachingFocusRequesterFactory {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still yield one requester
     * for each property.
     */
    val component1: FocusRequester by lazy { FocusRequester() }
    val component2: FocusRequester by lazy { FocusRequester() }
    val component3: FocusRequester by lazy { FocusRequester() }
    val component4: FocusRequester by lazy { FocusRequester() }
    val component5: FocusRequester by lazy { FocusRequester() }
    val component6: FocusRequester by lazy { FocusRequester() }
    val component7: FocusRequester by lazy { FocusRequester() }
    val component8: FocusRequester by lazy { FocusRequester() }
    val component9: FocusRequester by lazy { FocusRequester() }
    val component10: FocusRequester by lazy { FocusRequester() }
    val component11: FocusRequester by lazy { FocusRequester() }
    val component12: FocusRequester by lazy { FocusRequester() }
    val component13: FocusRequester by lazy { FocusRequester() }
    val component14: FocusRequester by lazy { FocusRequester() }
    val component15: FocusRequester by lazy { FocusRequester() }
    val component16: FocusRequester by lazy { FocusRequester() }
}
