package de.talvovio.meincongstar.features.prepaidbalance

import de.talvovio.meincongstar.features.prepaidbalance.mars.PrepaidBalanceResponse
import de.talvovio.meincongstar.shared.model.TalvovioInMemoryDao

/**
 * Stores the prepaid balance in memory
 */
class PrepaidBalanceDao : TalvovioInMemoryDao<PrepaidBalanceResponse>()
