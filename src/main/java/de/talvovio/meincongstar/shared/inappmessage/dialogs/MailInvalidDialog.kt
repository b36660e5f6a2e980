/*
 * Maps the cached customer stream to whether the mail verification state is INVALID, which decides
 * if the invalid email dialog shows.
 */
package de.talvovio.meincongstar.shared.inappmessage.dialogs

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.main.CachedCustomerModel
import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import de.talvovio.meincongstar.shared.util.filterNullValues
import rx.Observable

class MailInvalidDialog : InAppDialog("email_invalid") {

    companion object {
        fun getCondition(injector: Injector): Observable<Boolean> {
            return injector.get<CachedCustomerModel>()
                .getCustomer()
                .distinctUntilChanged()
                .filterNullValues()
                .map { it.mailVerificationState == MailVerificationState.INVALID }
        }
    }

}
