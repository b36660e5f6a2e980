package obfuscated

import javax.inject.Inject

/**
 * Maps data pass responses for the data pass repository, which takes it as a dependency; the
 * repository builds its DataPass items itself, so no mapping member is called.
 */
class DataPassMapper @Inject constructor()
