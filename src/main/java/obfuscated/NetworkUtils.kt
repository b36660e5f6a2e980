package obfuscated

/**
 * The backend protocol this client speaks; the "X-Mars-Protocol: <current> <lowest supported>"
 * answer header is checked against it (ForcedUpdateInterceptor). 12 is the version the older
 * interceptor (shared/network/ForcedUpdateInterceptor.java) checks against.
 */
object NetworkUtils {
    fun protocolVersion(): Int = 12
}
