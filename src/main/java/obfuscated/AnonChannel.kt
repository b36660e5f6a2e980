/*
 * Holds a channel id and type as an immutable value. provideConfig exposes the pair as a two-entry
 * map keyed "channel_type" and "channel_id". equals, hashCode and toString all use both fields, so
 * two instances with the same id and type are interchangeable.
 */
package obfuscated

class AnonChannel(
    /**
     * The id of the channel.
     */
    public val channelId: String,
    /**
     * The type of the channel.
     */
    public val channelType: ChannelType,
) : ConfigProvider3 {
    @GeneratedMarker
    public companion object

    public override fun provideConfig(): FieldValue {
        // The type is stored through its toString, so both map values are strings; the pair array
        // goes to FieldLookup.toMap and the result is wrapped.
        val r = arrayOf(SerializablePair("channel_type", this.channelType.toString()), SerializablePair("channel_id", this.channelId));
        return FieldValue.wrap(FieldLookup.toMap(r));
    }
    public override fun equals(other: Any?): Boolean {
        if(this === other) return true;
        if(other !is AnonChannel) return false;
        val otherAnonChannel:AnonChannel = other;
        if(this.channelId != otherAnonChannel.channelId) return false;
        return this.channelType == otherAnonChannel.channelType;
    }
    public override fun hashCode(): Int {
        // The result is 31 times the id hash plus the type hash, built from the same two fields
        // that equals compares.
        val hashCode = (31 * this.channelId.hashCode());
        return (hashCode + this.channelType.hashCode());
    }
    public override fun toString(): String {
        return "AnonChannel(channelId=${this.channelId}, channelType=${this.channelType})";
    }
}
