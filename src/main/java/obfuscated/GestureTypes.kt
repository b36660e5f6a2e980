/*
 * Holds a fixed list of the seven service help actions, in the order they are listed.
 */
package obfuscated

import kotlin.collections.listOf

@DataClassAnnotation
object GestureTypes {
    val defaultTypes: List<ServiceHelpViewModel.ServiceAction> = listOf(
        ServiceHelpViewModel.ServiceAction.Faq,
        ServiceHelpViewModel.ServiceAction.Chat,
        ServiceHelpViewModel.ServiceAction.SupportForum,
        ServiceHelpViewModel.ServiceAction.NetworkCoverage,
        ServiceHelpViewModel.ServiceAction.SecurityTips,
        ServiceHelpViewModel.ServiceAction.Feedback,
        ServiceHelpViewModel.ServiceAction.Legal,
    )
}
