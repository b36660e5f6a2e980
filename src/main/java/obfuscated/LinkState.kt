/*
 * Pairs a link with a title string resource, defaulting to the FAQ title.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Link

@DataClassAnnotation
data class LinkState(
    val title: Int = R.string.links_card_faq_title,

    val link: Link,
)
