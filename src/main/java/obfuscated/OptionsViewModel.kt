package obfuscated

/**
 * Loads the stored contract selection using key 0.
 */
suspend fun OptionsViewModel.loadSelectedContract(): Any? {
  return selectedContractRepository.load(0)
}
