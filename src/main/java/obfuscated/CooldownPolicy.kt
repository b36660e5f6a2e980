package obfuscated

import java.time.Clock
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Server call cooldown policies
 */
class CooldownPolicy(
    private val analytics: Analytics,
    private val settings: SettingsProvider,
    private val clock: ConditionEvaluator
) : ScheduleRule {

    private val systemClock = Clock.DEFAULT_CLOCK

    private val sleeper = Sleeper.DEFAULT

    /**
     * @param now request time, in milliseconds
     *
     * @return the remaining cooldown time, bounded by zero.
     */
    fun timeUntilExpiry(data: CooldownConfig, now: Long): Duration {
        // A missing ttl means no cooldown remains.
        val ttlSeconds = data.ttlSeconds ?: return 0.toDuration(DurationUnit.SECONDS)
        // Elapsed time is cut down to whole seconds, so a request made 90 seconds ago with a ttl
        // of 60 gives -30, clamped to zero.
        val remaining = ttlSeconds - TimeUnit.MILLISECONDS.toSeconds(systemClock.currentTimeMillis() - now)
        return max(0L, remaining).toDuration(DurationUnit.SECONDS)
    }

    /**
     * @return `true` if no configuration exists or all of its conditions are met; `false` otherwise
     */
    fun isApplicable(data: CooldownConfig?): Boolean {
        // No configuration puts no limits on the call.
        if (data == null) return true

        // Checks run in a fixed order, and the first one that fails returns false.
        if (!matchesAppState(data)) {
            return false
        }

        val variants = data.allowedVariants
        // A null or empty variant list allows any variant.
        if (!variants.isNullOrEmpty()) {
            if (analytics.variant.value !in variants) {
                return false
            }
        }

        val flag = data.requiredFlag
        // A null or empty flag requires no flag.
        if (!flag.isNullOrEmpty()) {
            if (flag !in analytics.flags.value) {
                return false
            }
        }

        val condition = data.condition
        // Any result other than Satisfied rejects the call.
        return condition == null || clock.evaluate(condition) == ConditionResult.Satisfied
    }

    /**
     * @return `true` if no app state is required or it matches whether the app is in the foreground
     */
    fun matchesAppState(data: CooldownConfig): Boolean {
        val appState = data.appState
        return appState == null ||
            (appState == AppState.FOREGROUND) == settings.isForeground.value
    }

    companion object {
        val TIMEOUT = 30.toDuration(DurationUnit.SECONDS)
    }
}
