package de.talvovio.meincongstar.core.ui.components

import de.talvovio.meincongstar.core.util.combineStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A card's skeleton state: the skeleton shows while the card loads and has no content yet.
 * (Written minimal for the prepaid balance card; the members its view model calls.)
 */
class SkeletonHandler @Inject constructor() {
    private val loading = MutableStateFlow(false)
    private val hasContent = MutableStateFlow(false)
    private val shouldAnimate = MutableStateFlow(true)

    /** Whether the card shows its skeleton at all; a screen that shows its own loading state turns it off. */
    val isVisible = MutableStateFlow(true)

    fun loadingState(): StateFlow<Boolean> = combineStates(loading, hasContent) { loading, content -> loading && !content }

    fun forceLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun setHasContent(hasContent: Boolean) {
        this.hasContent.value = hasContent
    }

    fun setShouldAnimate(shouldAnimate: Boolean) {
        this.shouldAnimate.value = shouldAnimate
    }
}
