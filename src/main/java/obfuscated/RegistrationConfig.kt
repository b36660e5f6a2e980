/*
 * Holds a Clock and a two-String callback; the no-argument constructor uses the same defaults as
 * the primary one.
 */
package obfuscated

import java.time.Clock

@GeneratedMarker
class RegistrationConfig(val clock: Clock = Clock.DEFAULT_CLOCK, val registerEmail: Function2<String, String, Unit> = SetAddressAction) {
    constructor() : this(clock = Clock.DEFAULT_CLOCK, registerEmail = SetAddressAction)
}
