package de.talvovio.meincongstar.features.simcard.domain

/** An entry of the SIM card list: a SIM card, or the tile that books another one. */
abstract class SimCardItem
