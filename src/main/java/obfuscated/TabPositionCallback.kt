package obfuscated

/**
 * Acts as a LayoutScope callback. currentTabPosition is stored but never read by invoke.
 */
public class TabPositionCallback
protected constructor() : (LayoutScope) -> Unit {
    internal var currentTabPosition: TabPosition2? = null

    override fun invoke(p: LayoutScope) {
        // Nothing to apply for this scope.
    }
}
