/*
 * Routes each ESimSetupEvent to the ESimActivationViewModel held as receiver. Depending on the
 * event it opens the activation link, sets the screen state, navigates back or to push settings,
 * contacts service, or clears and retries the error dialog. An event that matches none of these
 * throws NoWhenBranchMatchedException.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link

internal class ScreenEventHandler2(
   arity: Int,
   receiver: Any?,
   owner: Class<*>,
   name: String,
   signature: String,
   flags: Int,
) : Oi3(arity, receiver, owner, name, signature, flags), (ESimSetupEvent) -> Unit {
   public override fun `invoke`(p0: ESimSetupEvent) {
      val receiver = this.receiver as ESimActivationViewModel
      var link: Link? = null
      // link stays null if the contract info, its links or the activation link is missing, and
      // openActivationLink is still called with it.
      if (p0 == ESimSetupEvent.ActivateESimOnOtherDeviceClick) {
         val info = receiver.contractIdState.value as ESimInfo?
         if (info != null) {
            val links = info.links
            if (links != null) {
               link = links.activationLink
            }
         }
         receiver.openActivationLink(link, false)
      } else if (p0 == ESimSetupEvent.ActivateESimOnThisDeviceClick) {
         val n = receiver.esimScreenState
         // Repeats compareAndSet until it succeeds; the new value does not depend on the old one.
         while (true) {
            val o = n.value
            if (n.compareAndSet(o, ESimActivationViewModel.ScreenState.StartESimActivationAction)) {
               break
            }
         }
      } else if (p0 == ESimSetupEvent.BackClick) {
         NavControllerExtensions.popWithDefaults(receiver.navController)
      } else if (p0 == ESimSetupEvent.ContactServiceClick) {
         // A missing customer, service or contact link ends silently; only a null or empty url is
         // reported, through oD8.a.d.
         val customer: Customer2? = receiver.customerFlow.value as Customer2?
         if (customer != null) {
            val customerService: CustomerService? = customer.customerService
            if (customerService != null) {
               val contactLink: Link? = customerService.contactLink
               if (contactLink != null) {
                  val url: String? = contactLink.url
                  if (url != null && url.length != 0) {
                     PermissionUtils.launch(
                        Yg9.a(receiver),
                        ContactServiceLaunch(receiver, contactLink, null),
                     )
                  } else {
                     oD8.a.d(IllegalStateException("Contact Nordwave url not available!"))
                  }
               }
            }
         }
      } else if (p0 == ESimSetupEvent.OnDismissErrorClick) {
         receiver.errorDialogState.value = null
      } else if (p0 == ESimSetupEvent.OnRetryClick) {
         // Retry clears the error first, then builds a task from isLoading and ShowRetryLaunch and
         // sets TrackSimCardsLaunch as its completion before starting it.
         receiver.errorDialogState.value = null
         val t = PermissionUtils.loadingTask(
            receiver.isLoading,
            ShowRetryLaunch(receiver, null),
         )
         t.onCompletion = TrackSimCardsLaunch(receiver, null)
         t.start(Yg9.a(receiver), false)
      } else {
         if (p0 != ESimSetupEvent.OnPushNotificationSettingsClick) {
            throw NoWhenBranchMatchedException()
         }
         NavControllerExtensions.navigateToPath(receiver.navController, "push_settings", null, null, 6)
      }
   }
}
