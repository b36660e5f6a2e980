/*
 * Immutable record of a tag, optional parent tag, item info, controllers builder and optional
 * pager page id; data-class equality compares all five.
 */
package obfuscated

data class StackEntry(
    @JvmField val tag: String,
    @JvmField val parentTag: String?,
    @JvmField val info: ViewItem2,
    @JvmField val controllers: FormIdGenerator.FormControllers.FormControllersBuilder,
    @JvmField val pagerPageId: String?,
)
