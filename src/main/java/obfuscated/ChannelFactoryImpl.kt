package obfuscated

/**
 * Factory for creating new instances of [ChannelSourceImpl].
 */
class ChannelFactoryImpl : ChannelSource.Factory {
    /**
     * A new instance is built on every call, taking fields from params in constructor order.
     */
    override fun create(params: ChannelSource.Params): ChannelSource {
        return ChannelSourceImpl(params.context, params.name, params.callback, params.primaryFlag, params.secondaryFlag)
    }
}
