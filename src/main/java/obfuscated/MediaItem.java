/*
 * Value type for a link shown in a card, made of a kind, a URL and an enabled flag. collectLinks
 * walks a content tree, turns certain content type ordinals into MediaItems, recurses into the
 * items of list providers, and merges every result into one HashSet.
 */
package obfuscated;

import java.util.HashSet;
import java.util.List;

public class MediaItem {
    public final MediaItemKind type;
    public final String url;
    public final Boolean enabled;

    /**
     * Items built this way are always enabled.
     */
    public MediaItem(MediaItemKind type, String url) {
        this.type = type;
        this.url = url;
        this.enabled = true;
    }

    /**
     * Always a WEB_PAGE item, and since the flag is a Boolean it may be null here.
     */
    public MediaItem(String url, Boolean enabled) {
        this.type = MediaItemKind.WEB_PAGE;
        this.url = url;
        this.enabled = enabled;
    }

    /**
     * Recursive algorithm to collect all the links (images, video, etc.) that may be displayed in a card.
     */
    public static HashSet<MediaItem> collectLinks(ContentBase content) {
        // MediaItem does not override equals, and each add uses a new object, so the set keeps one
        // entry per add even when URLs repeat.
        final HashSet<MediaItem> mediaItems = new HashSet<>();
        // Content and media types are matched by their ordinals.
        switch (content.getType().ordinal()) {
            case 4 -> {
                var card = (WebPageContent) content;
                mediaItems.add(new MediaItem(MediaItemKind.WEB_PAGE, card.url));
            }
            case 5 -> {
                var card = (MediaContent) content;
                // Media ordinal 0 becomes IMAGE and 1 or 2 become VIDEO; any other media ordinal
                // adds nothing.
                switch (card.mediaType.ordinal()) {
                    case 0 -> mediaItems.add(new MediaItem(MediaItemKind.IMAGE, card.url));
                    case 1, 2 -> mediaItems.add(new MediaItem(MediaItemKind.VIDEO, card.url));
                }
            }
            case 8 -> {
                var card = (LinkContent) content;
                // Only URL-type links add an item, and it is recorded as IMAGE; other link types
                // add nothing.
                if (card.link.type == ContentLink.LinkType.URL) {
                    var urlLink = (ContentLink.UrlLink) card.link;
                    mediaItems.add(new MediaItem(MediaItemKind.IMAGE, urlLink.url));
                }
            }
        }

        // Runs after the switch, so a list provider whose own type also matches contributes both
        // its own link and its children's links.
        if (content instanceof AbstractListProvider) {
            for (ListItem listItem : (List<ListItem>) ((AbstractListProvider) content).getItems()) {
                // Recursion has no depth limit, so a provider that contains itself would recurse
                // until the stack overflows.
                mediaItems.addAll(collectLinks(listItem.content));
            }
        }

        return mediaItems;
    }

    /** Kinds of linked items. */
    public enum MediaItemKind {
        WEB_PAGE,
        IMAGE,
        VIDEO
    }
}
