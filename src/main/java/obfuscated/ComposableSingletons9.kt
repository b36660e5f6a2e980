/*
 * Holds four shared composable lambdas. Each is wrapped in a G81 with its own integer key and a
 * false flag, so callers can reuse one instance instead of building a new lambda on every
 * composition. All four bodies have the same shape: they test the change flags and either skip
 * their group or call rH3.a with the same arguments. So the lambdas differ only in the key given
 * to G81.
 */
package obfuscated

import androidx.compose.runtime.Composer

object ComposableSingletons9 {
    // Each body skips when its inputs are unchanged and the composer allows skipping.
    @JvmField
    val lambda1: G81 =
        G81(
            661743916,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    // Jumping to the group end keeps whatever this group emitted in the previous
                    // composition, so rH3.a is not re-run.
                    composer.skipToGroupEnd()
                } else {
                    // The composer is passed through so the call records into the current group;
                    // the other arguments are constants repeated unchanged in all four lambdas.
                    rH3.a(OU0.a(), null, null, UY0.b, composer, 3120, 4)
                }
            },
            false,
        )

    /**
     * Same body as lambda1 with a different key; editing one body does not affect the others.
     */
    @JvmField
    val lambda2: G81 =
        G81(
            -505489518,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    rH3.a(OU0.a(), null, null, UY0.b, composer, 3120, 4)
                }
            },
            false,
        )

    /**
     * Same body as lambda1 again; only the G81 key sets it apart.
     */
    @JvmField
    val lambda3: G81 =
        G81(
            -1297718976,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    rH3.a(OU0.a(), null, null, UY0.b, composer, 3120, 4)
                }
            },
            false,
        )

    /**
     * Last of the four identical bodies, keyed by its own number.
     */
    @JvmField
    val lambda4: G81 =
        G81(
            73390070,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    rH3.a(OU0.a(), null, null, UY0.b, composer, 3120, 4)
                }
            },
            false,
        )
}
