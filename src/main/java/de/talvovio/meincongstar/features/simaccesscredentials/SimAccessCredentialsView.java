/*
 * Callbacks the presenter uses to show the number, PIN, PUK, progress and errors, or to close the
 * screen.
 */
package de.talvovio.meincongstar.features.simaccesscredentials;

public interface SimAccessCredentialsView {

	void showMsisdn(String msisdn);

	void showProgress(boolean show);

	void showPin(String pin);

	void showErrorDialog();

	void showPuk(String puk);

	void finish();

	void hideKeyboard();
}
