/*
 * Builds the trigger stream for the invalid mail message. Customer data is queried with
 * MailQueryParams.Options and converted to an RxJava Observable. Only values whose
 * mailVerificationState equals INVALID pass through.
 */
package de.talvovio.meincongstar.core.ui.inappmessage.dialogs

import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import de.talvovio.meincongstar.core.models.customer.CustomerModel
import de.talvovio.meincongstar.core.util.toObservable
import obfuscated.AppMessageDialog
import obfuscated.CustomerData
import obfuscated.Injector
import obfuscated.MailQueryParams
import rx.Observable

/**
 * Notifies the user that his mail has been marked as invalid
 */
class MailInvalidDialog : AppMessageDialog("email_invalid") {

    companion object {

        /**
         * The filter does no deduplication, so each customer update that is still INVALID is
         * emitted again.
         */
        fun getCondition(injector: Injector): Observable<CustomerData> =
            injector
                .get<CustomerModel>()
                .observeCustomer()
                .query(MailQueryParams.Options)
                .toObservable()
                .filter { customerData ->
                    customerData.mailVerificationState == MailVerificationState.INVALID
                }
    }
}
