/*
 * Calls selectAndLoadContract with null and 0 and returns its result unchanged.
 */
package obfuscated

internal suspend fun SelectedContractRepository.SelectAndLoadContinuation(): Any? =
    selectAndLoadContract(null, 0)
