/*
 * Supplies the actions the service screen offers, as one fixed listing of ServiceViewModel's
 * action objects.
 */
package de.talvovio.meincongstar.features.helpandservice.service

import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction

/**
 * The service screen's actions, in the order its list shows them.
 */
object ServiceActionRegistry {
    /**
     * A fresh list is built on each call. Its entries are objects, so the same action compares
     * equal across calls.
     */
    fun all(): List<ServiceAction> = listOf(
        ServiceAction.ServiceHotlineAction,
        ServiceAction.ServiceHelpAction,
        ServiceAction.ServiceSophieAction,
        ServiceAction.ServiceChatAction,
        ServiceAction.ServiceWhatsAppAction,
        ServiceAction.ServiceSupportForumAction,
        ServiceAction.ServiceFeedbackAction,
        ServiceAction.ServiceLegalAction,
    )
}
