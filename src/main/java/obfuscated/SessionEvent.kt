package obfuscated

/**
 * Equality still comes from the two properties; hashCode adds only a constant type, so equal
 * events still hash alike.
 */
@ModelMarker
data class SessionEvent(
    val sessionData: SessionInfo,
    val applicationInfo: ApplicationInfo2
) {

    // The event type is fixed, but still takes part in hashCode and toString
    override fun hashCode(): Int =
        (EventType.SESSION_START.hashCode() * 31 + sessionData.hashCode()) * 31 + applicationInfo.hashCode()

    override fun toString(): String =
        "SessionEvent(eventType=${EventType.SESSION_START}, sessionData=$sessionData, applicationInfo=$applicationInfo)"
}
