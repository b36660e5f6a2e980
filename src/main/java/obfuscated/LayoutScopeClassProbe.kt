package obfuscated

@GeneratedMarker
class LayoutScopeClassProbe : (LayoutScope) -> Unit {
    /**
     * Takes a LayoutScope and does nothing with it.
     */
    override fun invoke(scope: LayoutScope) {
    }
}
