/*
 * Holds the config, a ResultLogging wrapper around its channel built once at construction, and
 * pU0.a as the clock.
 */
package obfuscated

public class RuntimeClockHolder(runtimeConfig: AirshipSenderConfig) {
    public final val runtimeConfig: AirshipSenderConfig = runtimeConfig
    public final val sessionExecutor: SessionRequestExecutor = ResultLogging.wrap(runtimeConfig.channel)
    public final val clock: pU0 = pU0.a
}
