package de.talvovio.meincongstar.core.models.oauth

/**
 * App time is not set correctly
 */
data class WebLoginInvalidSystemTimeException(
    override val message: String = "System app time is not set correctly"
) : Exception(
    message
)
