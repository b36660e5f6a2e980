/*
 * Extends the graph of TalvovioModule so it can member-inject the deep-link activity and the three
 * deep-link opener classes. It defines no providers, so the parent graph must satisfy every
 * injected field.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.deeplink.DeepLinkActivity;
import de.talvovio.meincongstar.features.deeplink.DeepLinkOpener;
import de.talvovio.meincongstar.features.mydata.ProlongContractDeepLinkOpener;
import de.talvovio.meincongstar.features.winback.WinbackDeepLinkOpener;

@Module(
    addsTo = TalvovioModule.class,
    injects = {
        DeepLinkActivity.class,
        WinbackDeepLinkOpener.class,
        ProlongContractDeepLinkOpener.class,
        DeepLinkOpener.class
    }
)
public final class DeepLinkActivityModule {

}
