/*
 * Resolves OptInRepository from the Injector through getFromKodein and returns its
 * showPrivacyPolicyOptIn value as the result, without going through a dialog's getCondition.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.injection.getFromKodein
import de.talvovio.meincongstar.core.models.optin.OptInRepository
import obfuscated.Injector

private object OptInDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return p1.getFromKodein<OptInRepository>().showPrivacyPolicyOptIn
    }

}
