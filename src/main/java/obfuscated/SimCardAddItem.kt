package obfuscated

import de.talvovio.meincongstar.features.simcard.domain.SimCardItem

/** The SIM card list's tile that books another SIM card. */
object SimCardAddItem : SimCardItem()
