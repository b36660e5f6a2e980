package obfuscated

@InterfaceMarker
interface OffsetScrollable {
    /**
     * Implementors get both axes, and scrollBy always passes 0 for y.
     */
    fun dispatchScroll(deltaX: Float, deltaY: Float)

    companion object {
        /**
         * Dispatches a scroll along the x axis only.
         */
        @JvmStatic
        fun scrollBy(
            scrollable: OffsetScrollable,
            delta: Float
        ) {
            scrollable.dispatchScroll(delta, 0f)
        }
    }
}
