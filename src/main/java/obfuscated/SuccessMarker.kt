/*
 * A sealed, immutable, serializable marker interface extending BookingOverviewUt that declares no
 * members of its own.
 */
package obfuscated

@Immutable
@Serializable
sealed interface SuccessMarker : BookingOverviewUt
