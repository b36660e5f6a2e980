/*
 * Hands the response to doRefresh on Dispatchers.IO and returns its Boolean result.
 */
package de.talvovio.meincongstar.core.models.oauth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

private suspend fun AuthModel.refreshAuthState(
    response: Response
): Boolean = withContext(Dispatchers.IO) {
    doRefresh(response)
}
