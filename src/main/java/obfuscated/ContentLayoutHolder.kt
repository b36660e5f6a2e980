/*
 * Keeps the inputs for laying out styled text and caches one TextIntrinsics, keyed by layout
 * direction. updateKey rebuilds the intrinsics only when none exists, when the direction changed,
 * or when the cached one reports isStale(). Otherwise the cached instance stays.
 */
package obfuscated

@StableMarker
@InternalMarker
class ContentLayoutHolder(
    val text: StyledText,
    val style: TextStyle,
    val softWrap: Boolean,
    val overflow: Int,
    val density: Density,
    val fontFamilyResolver: ServiceSuperclass.Resolver,
    val placeholders: List<*>
) {
    public var cachedPresenter: TextIntrinsics? = null
    public var lastKey: LayoutDirection? = null
    public val maxLines: Int = Integer.MAX_VALUE
    public val minLines: Int = 1

    public fun updateKey(latestKey: LayoutDirection) {
        val layoutDirection: LayoutDirection? = this.lastKey
        var paragraphIntrinsics: TextIntrinsics? = this.cachedPresenter
        if (paragraphIntrinsics == null || latestKey != layoutDirection || paragraphIntrinsics.isStale()) {
            this.lastKey = latestKey
            // The stored style is resolved against the new direction first, so TextIntrinsics
            // never receives the unresolved style.
            val layoutDirection2: TextStyle = TextStyleDefaults.resolve(this.style, latestKey)
            paragraphIntrinsics = TextIntrinsics(this.text, layoutDirection2, this.placeholders, this.density, this.fontFamilyResolver)
        }
        this.cachedPresenter = paragraphIntrinsics
    }

    companion object
}
