package obfuscated

interface Placeholder93 : ContractBase
