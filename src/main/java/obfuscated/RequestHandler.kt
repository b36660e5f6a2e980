/*
 * Contract for running a ChannelRequest through a ResponseParser into an ApiResponse, which may
 * throw RequestException.
 */
package obfuscated

@Keep2
interface RequestHandler
{
    @Throws(RequestException::class)
    fun perform(request: ChannelRequest, parser: ResponseParser): ApiResponse
}
