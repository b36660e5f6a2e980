/*
 * Turns the selected contract into the link list the card shows, and opens a tapped link in a
 * full-screen web screen. The same state flow feeds both the view and isAvailable, so they agree
 * on whether there is anything to show.
 */
package de.talvovio.meincongstar.features.linklistcard

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.mapState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import obfuscated.ComponentViewModel
import obfuscated.LinkState
import javax.inject.Inject

internal class LinkListCardViewModel @Inject constructor(
    val navController: NavController,
    selectedContractRepository: SelectedContractRepository
) : ViewModel(), ComponentViewModel {

    /**
     * Link State that is 'Links' when data to display the links is available, otherwise 'Hidden'
     */
    val state = selectedContractRepository.observeContract().filterNotNull().map {
        // Null contracts are filtered out upstream, so the state keeps its last value (Hidden at
        // first) rather than resetting; a link is added only when the FAQ entry and its url are
        // both non-null.
        buildList {
            // One can add more links here
            it.links?.fixedFaq?.let { info ->
                info.url?.let {
                    add(
                        LinkState(
                            link = info
                        )
                    )
                }
            }
        }.let { links ->
            if (links.isNotEmpty())
                // A contract whose fixedFaq url is null yields an empty list and therefore Hidden.
                LinkListState.Links(links)
            else
                LinkListState.Hidden
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        LinkListState.Hidden
    )

    /**
     * Passes the link's url and web-token flag to the web screen in the Bundle, and always asks
     * that screen to close when its process finishes.
     */
    fun onLinkClick(link: LinkState) {
        val arguments = Bundle().apply {
            putString("argument_web_view_url", link.link.url)
            putBoolean(
                "argument_web_view_requires_web_token",
                link.link.requiresWebtoken
            )
            putBoolean(
                "argument_web_view_close_when_process_is_finished",
                true
            )
        }
        navController.navigate(
            "full_screen_web_screen",
            arguments
        )
    }

    override suspend fun refresh(force: Boolean) {
        // Nothing to do here
    }

    fun onVisibilityChanged(visibility: Boolean) {
        // Nothing to do here
    }

    /**
     * False only while state is Hidden, which includes the time before the contract flow first
     * emits.
     */
    fun isAvailable(): StateFlow<Boolean> = state.mapState {
        it !is LinkListState.Hidden
    }
}
