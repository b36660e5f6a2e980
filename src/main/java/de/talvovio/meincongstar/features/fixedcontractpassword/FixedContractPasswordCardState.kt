package de.talvovio.meincongstar.features.fixedcontractpassword

/** What the fixed contract password card shows: nothing, its skeleton, or the card. */
enum class FixedContractPasswordCardState { Invisible, Loading, Visible }
