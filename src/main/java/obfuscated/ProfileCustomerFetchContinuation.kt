package obfuscated

/**
 * Fetches the customer with cache control 3600, then publishes the mail verification
 * state of the current customer, or null when there is none.
 */
internal suspend fun ProfileViewModel.fetchCustomerJob() {
    customerRepository.fetchCustomer(CacheControl.toCacheControlHeader(3600, null))
    val p = pinStatusState
    // Runs only after fetchCustomer returns; a null customer publishes null.
    p.value = customerState.value?.mailVerificationState
}
