package precontract

/** A contract's number, for product requests made for an existing contract (the tariff change's cart). */
data class ContractNumber(val value: String)
