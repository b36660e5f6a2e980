package de.talvovio.meincongstar.features.contracts

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.shared.domain.InMemoryCache
import javax.inject.Inject
import javax.inject.Singleton

/** The selected contract as the last load response gave it. */
@Singleton
@ApplicationScope
class ContractCache @Inject constructor() : InMemoryCache<Contract>()
