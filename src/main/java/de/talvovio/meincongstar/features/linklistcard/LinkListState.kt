package de.talvovio.meincongstar.features.linklistcard

import obfuscated.LinkState

/**
 * The link list card's state: Hidden while the selected contract has no links, else its links.
 */
sealed class LinkListState {
    data object Hidden : LinkListState()

    data class Links(val links: List<LinkState>) : LinkListState()
}
