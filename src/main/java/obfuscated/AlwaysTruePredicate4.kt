/*
 * A one-argument function that returns true for every DrawerValue it is given.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal final class AlwaysTruePredicate4 : Lambda<Boolean>(1), Function1<DrawerValue, Boolean> {
    public override fun invoke(value: DrawerValue): Boolean {
        return true
    }
}
