package obfuscated

internal suspend fun BookSimCardOverviewViewModel.reloadContractData() {
  try {
    // Failures are logged and swallowed so the caller continues.
    selectedContractRepository.reload(0)
  } catch (e: Exception) {
    AppLogger.warn(e, "Reloading the contract failed, ignoring")
  }
}
