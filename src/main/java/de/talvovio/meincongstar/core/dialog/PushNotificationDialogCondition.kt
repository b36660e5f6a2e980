/*
 * Resolves UserPushRepositoryProvider from the Injector through getFromKodein and returns whatever
 * its getPushRepository call gives back, without going through a dialog's getCondition.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.injection.getFromKodein
import obfuscated.Injector
import obfuscated.UserPushRepositoryProvider

private object PushNotificationDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return p1.getFromKodein<UserPushRepositoryProvider>().getPushRepository()
    }

}
