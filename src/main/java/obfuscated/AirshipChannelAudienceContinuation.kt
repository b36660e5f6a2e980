/*
 * Builds a suspend lambda that fetches channel overrides by id and ignores the revision argument.
 */
package obfuscated

internal fun airshipChannelAudienceContinuation(
    audienceOverridesProvider: AudienceOverridesProvider,
): suspend (String, ChannelRevision) -> AudienceOverrides.Channel = { channelId, _ ->
    audienceOverridesProvider.channelOverrides(channelId, null)
}
