/*
 * When invoked, removes the pager's scroll listener by setting it to null.
 */
package obfuscated

class ClearPagerScrollListener(
    private val pagerScrolls: ScrollablePager,
) : () -> Unit {

    override fun invoke() {
        pagerScrolls.setScrollListener(null)
    }
}
