package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.shared.network.buildHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import obfuscated.AppMessageDialog
import obfuscated.Injector
import obfuscated.MailInfo

/**
 * The in-app message telling the user that the e-mail address is not verified yet.
 */
class MailUnverifiedDialog : AppMessageDialog("email_unverified") {

    companion object {
        fun getCondition(injector: Injector): Flow<Boolean> = mailCondition(injector) { MailUnverifiedCollector(it) }
    }
}

/**
 * The customer's mail state (loaded once if not known yet; no customer counts as no state), each
 * value handed to the collector that [condition] makes for the flow's collector.
 */
internal fun mailCondition(
    injector: Injector,
    condition: (FlowCollector<Boolean>) -> FlowCollector<MailInfo>,
): Flow<Boolean> = flow {
    val repository = injector.get<CustomerRepository>()
    if (repository.observeCustomer().value == null) runCatching { repository.fetchCustomer(buildHeader()) }
    val collector = condition(this)
    repository.observeCustomer().collect { collector.emit(MailInfo(it?.mailVerificationState)) }
}
