/*
 * Calls g on the press scope and returns afterwards.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal suspend fun TapGesturePressScopeCancel(pressScope: Vd6, scope: CoroutineScope) {
   pressScope.g()
}
