package obfuscated

/**
 * User actions on the data consumption screen; none carries a payload.
 */
sealed class DataConsumptionEvent {
    data object NavigateUp : DataConsumptionEvent()

    data object RetryLoadingContract : DataConsumptionEvent()

    data object OnDismissErrorClick : DataConsumptionEvent()

    data object OnRevokeTerminationClick : DataConsumptionEvent()

    data object TerminateContract : DataConsumptionEvent()
}
