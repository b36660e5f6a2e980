package obfuscated

/**
 * A renderer is picked by canHandle, then shouldShow decides whether its content is created.
 */
internal interface Renderer {

    /**
     * Creates the content for the given config.
     */
    fun create(config: RendererConfig): Flow<*>

    /**
     * @return `true` if this renderer can handle the request, otherwise `false`.
     */
    fun canHandle(request: ScreenRequest): Boolean

    /**
     * @return `true` if the request should be shown, otherwise `false`.
     */
    fun shouldShow(request: ScreenRequest): Boolean
}
