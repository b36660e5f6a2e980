/*
 * Fills a request builder's text and reloads the hub's value store first if it reads null. With no
 * current provider value, the stored text is used; otherwise fetchText's result is used.
 */
package obfuscated

internal class TextLoader(
    private val source: AirshipMessageHub
) : RequestPipeline.Stage.Interceptor {
    override suspend fun intercept(target: RequestInfo.Builder): RequestInfo.Builder {
        val original = source.valueStore.read()
        val store = source.valueStore
        if (original == null) {
            store.reload()
        }
        if (source.settings.provider.current() == null) {
            target.text = store.read()
            return target
        }
        val result = AirshipMessageHub.fetchText(source)
        target.text = result
        return target
    }
}
