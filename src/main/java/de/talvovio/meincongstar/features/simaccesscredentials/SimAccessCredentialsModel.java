package de.talvovio.meincongstar.features.simaccesscredentials;

import de.talvovio.meincongstar.features.simaccesscredentials.mars.SimAccessCredentials;

import rx.Observable;

/**
 * Retrieve the SIM access credentials (PIN, PUK) text
 */
public interface SimAccessCredentialsModel {

	/**
	 * Retrieve the SIM access credentials (PIN, PUK) text
	 */
	Observable<SimAccessCredentials> loadSimAccessCredentials();
}
