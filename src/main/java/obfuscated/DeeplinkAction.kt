package obfuscated

/**
 * What a deep link of a given type does; the feature initializers register these in the
 * DeeplinkRegistry.
 */
sealed class DeeplinkAction(val type: String) {

    /**
     * Opens the screen that handler resolves. The (type, path, screenName) forms open the route
     * path within the tab screenName.
     */
    open class OpenView(
        type: String,
        val handler: PathDeepLinkHandler,
        val requiresContractSelection: Boolean = false,
    ) : DeeplinkAction(type) {
        constructor(type: String, path: String, screenName: String) : this(type, PathDeepLinkHandler(path, screenName))

        constructor(type: String, handler: PathDeepLinkHandler, @Suppress("UNUSED_PARAMETER") flags: Int) : this(type, handler)

        constructor(type: String, @Suppress("UNUSED_PARAMETER") flags: Int, path: String, screenName: String) :
            this(type, path, screenName)
    }

    /**
     * Like OpenView, for links that move to another tab's stack.
     */
    class Navigate(type: String, handler: PathDeepLinkHandler) : OpenView(type, handler) {
        constructor(type: String, handler: PathDeepLinkHandler, @Suppress("UNUSED_PARAMETER") flags: Int) : this(type, handler)

        constructor(type: String, @Suppress("UNUSED_PARAMETER") flags: Int, path: String, screenName: String) :
            this(type, PathDeepLinkHandler(path, screenName))
    }

    /**
     * Opens target in the browser.
     */
    class OpenBrowser(val target: String) : DeeplinkAction(target)
}
