package de.talvovio.meincongstar.features.simcard.manage

import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.simcard.domain.SimCard

/** The list's card under the names the manage screen reads. */
internal val SimCard.simType: SimType get() = type
internal val SimCard.cardType: String get() = label
internal val SimCard.canBeTerminated: Boolean get() = terminateSimCardAllowed
internal val SimCard.hasTripleSim: Boolean get() = type == SimType.TRIPLE_SIM

/** The sim-cards response carries no exchange link. */
internal val SimCard.exchangeCardLink: Link? get() = null
