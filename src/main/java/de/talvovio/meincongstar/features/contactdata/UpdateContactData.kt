/*
 * Takes the account id from the repository's session and sends it, with the request given at
 * construction, to the service's contact-data update, returning that result unchanged.
 */
package de.talvovio.meincongstar.features.contactdata

import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequest
import obfuscated.ChangeContactDataRepository

internal class UpdateContactData(
    private val repository: ChangeContactDataRepository,
    private val request: ChangeContactDataRequest
) {

    suspend operator fun invoke(): Any? {
        val session = repository.session.account.id()
        return repository.service.updateContactData(session, request)
    }

}
