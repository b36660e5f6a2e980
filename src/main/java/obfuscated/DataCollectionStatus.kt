package obfuscated

/**
 * Defaults report both SDKs as not installed and a sampling rate of 1.0.
 */
public data class DataCollectionStatus(
    /**
     * Performance data collection status
     */
    public val performance: CollectionState = CollectionState.COLLECTION_SDK_NOT_INSTALLED,
    /**
     * Crashes data collection status
     */
    public val crashlytics: CollectionState = CollectionState.COLLECTION_SDK_NOT_INSTALLED,
    /**
     * Sessions sampling rate.
     */
    public val sessionSamplingRate: Double = 1.0
)
