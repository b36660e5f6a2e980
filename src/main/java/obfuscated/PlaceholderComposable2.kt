/*
 * Function of a content and an index whose invoke always throws NullPointerException and never
 * returns an ItemInfo.
 */
package obfuscated

class PlaceholderComposable2 : Function2<SizedContent, Int, ItemInfo> {
    override operator fun invoke(content: SizedContent, index: Int): ItemInfo {
        throw NullPointerException()
    }
}
