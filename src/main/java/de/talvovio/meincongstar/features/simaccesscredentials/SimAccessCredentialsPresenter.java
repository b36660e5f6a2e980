/*
 * Presenter contract for the credentials screen; calling loadCredentials again retries the load.
 */
package de.talvovio.meincongstar.features.simaccesscredentials;

import de.talvovio.meincongstar.features.main.Presenter;

public interface SimAccessCredentialsPresenter extends Presenter<SimAccessCredentialsView> {

	void loadCredentials();
}
