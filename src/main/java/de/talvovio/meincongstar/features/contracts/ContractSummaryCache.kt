package de.talvovio.meincongstar.features.contracts

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.shared.domain.InMemoryCache
import de.talvovio.meincongstar.shared.model.CacheItem
import javax.inject.Inject
import javax.inject.Singleton

/** The customer's contract list as [ContractModel] last loaded it. */
@Singleton
@ApplicationScope
class ContractSummaryCache @Inject constructor() : InMemoryCache<CacheItem<List<ContractSummary>>>()
