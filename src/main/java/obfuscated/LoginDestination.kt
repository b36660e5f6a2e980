/*
 * Closed set of login navigation targets; only ShowLogin carries data, its clearStack flag.
 */
package obfuscated

sealed class LoginDestination {

    data class ShowLogin(val clearStack: Boolean) : LoginDestination()
    data object ShowAccessLockPin : LoginDestination()
    data object ForceContractSelection : LoginDestination()
    data object None : LoginDestination()
}
