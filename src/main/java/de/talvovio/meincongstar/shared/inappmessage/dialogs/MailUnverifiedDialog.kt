/*
 * Maps the cached customer stream to whether the mail verification state is UNVERIFIED, which
 * decides if the unverified email dialog shows.
 */
package de.talvovio.meincongstar.shared.inappmessage.dialogs

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.main.CachedCustomerModel
import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import de.talvovio.meincongstar.shared.util.filterNullValues
import rx.Observable

class MailUnverifiedDialog : InAppDialog("email_unverified") {

    companion object {
        fun getCondition(injector: Injector): Observable<Boolean> {
            return injector.get<CachedCustomerModel>()
                .getCustomer()
                .distinctUntilChanged()
                .filterNullValues()
                .map { it.mailVerificationState == MailVerificationState.UNVERIFIED }
        }
    }

}
