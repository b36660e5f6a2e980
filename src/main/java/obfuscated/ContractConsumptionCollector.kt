/*
 * Each emitted value must be a ResultWrapper whose data is a ConsumptionRepository.Request. Its
 * contract id is logged, then passed to fetchConsumptionForContract.
 */
package obfuscated

internal class ContractConsumptionCollector<T>(@JvmField val repository: ConsumptionRepository) : ValueSink<T> {

    override suspend fun emit(value: T) {
        val loginData = (value as ResultWrapper).data() as ConsumptionRepository.Request
        AppLogger.instance.debug("Fetching data consumption for contractId " + loginData.contractId + "...")
        val contractId = loginData.contractId
        repository.fetchConsumptionForContract(contractId)
    }
}
