/*
 * Sends a contact data change request to the driver service with the session's cached start token;
 * a null request throws.
 */
package de.talvovio.meincongstar.features.contactdata

import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequest

suspend fun ChangeContactDataModel.updateContactData(
    changeContactDataRequest: ChangeContactDataRequest?,
) = driverService.updateContactData(driverServiceResource.session.cacheStartParameterToken(), changeContactDataRequest!!)
