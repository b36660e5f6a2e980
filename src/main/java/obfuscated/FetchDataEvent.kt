/*
 * Sealed set of singleton events: None, fetch retry and cancel, an error reset, and user actions;
 * because the class is sealed, exhaustive when expressions over it must handle every object that
 * is added.
 */
package obfuscated

sealed class FetchDataEvent {
    data object None : FetchDataEvent()
    data object RetryFetchData : FetchDataEvent()
    data object CancelFetchData : FetchDataEvent()

    data object ResetErrorState : FetchDataEvent()
    data object ClickEditLegiPin : FetchDataEvent()
    data object ClickShowLegiPin : FetchDataEvent()
    data object ClickStartEmailVerification : FetchDataEvent()
    data object HideLegiPin : FetchDataEvent()
    data object ClickPassword : FetchDataEvent()
    data object ClickChangePaymentAccount : FetchDataEvent()
    data object ClickChangeContactData : FetchDataEvent()
    data object ContactTalvovio : FetchDataEvent()
}
