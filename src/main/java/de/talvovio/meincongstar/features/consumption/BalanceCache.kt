package de.talvovio.meincongstar.features.consumption

import balance.BalanceResponse
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.domain.InMemoryCache
import de.talvovio.meincongstar.shared.model.CacheItem
import javax.inject.Inject
import javax.inject.Singleton

/** The contract's balance (SMS, telephony, prepaid) as [de.talvovio.meincongstar.shared.model.BalanceModel] last loaded it. */
@Singleton
@ApplicationScope
class BalanceCache @Inject constructor() : InMemoryCache<CacheItem<BalanceResponse>>()
