package obfuscated

/**
 * This class has no members or state; only its type and annotations distinguish it.
 * Empty class carrying only marker annotations.
 */
@ClassTag
@GeneratedMarker
@InAppMessagingScope
public class IdleMarker
