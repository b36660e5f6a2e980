package de.talvovio.meincongstar.features.changebankaccount.mars

/**
 * Timer in milliseconds, added to the current time as the hint's expiry.
 */
data class ChangeBankAccountResponse
/**
 * @param updateHintTimer Timer, nach dessen Ablauf UPDATE-Hinweis nicht mehr angezeigt wird [ms]
 */(val updateHintTimer: Int)
