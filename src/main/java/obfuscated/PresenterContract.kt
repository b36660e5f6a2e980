package obfuscated

/**
 * Interface extending ContractBase that declares nothing further of its own.
 */
interface PresenterContract : ContractBase
