/*
 * Shows the phone number, PIN and PUK: the activity binds its views, attaches the presenter, which
 * loads the data and calls back through the show methods, and detaches it on destroy. Loading is
 * shown as a blocking progress dialog, and a failure as a non-cancelable dialog whose retry starts
 * the load again and whose cancel closes the screen.
 */
package de.talvovio.meincongstar.features.simaccesscredentials;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.injection.SimAccessCredentialsActivityModule;
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog;
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder;
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SimAccessCredentialsActivity extends BaseActivity implements SimAccessCredentialsView {

	@Inject
	SimAccessCredentialsPresenter presenter;
	@BindView(R.id.sim_access_credentials_toolbar)
	Toolbar toolbar;
	@BindView(R.id.sim_access_credentials_msisdn)
	TextView msisdnTextView;
	@BindView(R.id.sim_access_credentials_pin)
	TextView pinTextView;
	@BindView(R.id.sim_access_credentials_puk)
	TextView pukTextView;
	@BindView(R.id.sim_access_credentials_pin_puk_container)
	RelativeLayout pinPukContainer;
	TalvovioProgressDialog progressDialog;
	TalvovioAlertDialog alertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflation and view binding must come before presenter.attach, because attach starts
		// loading at once and calls showProgress and later the show methods on these views.
		inflateLayout(R.layout.sim_access_credentials);
		ButterKnife.bind(this);
		presenter.attach(this);

		setupToolbar(toolbar);

		setSecureScreen();
	}

	@Override
	protected void onDestroy() {
		// The presenter is detached before the base teardown, mirroring the attach that follows
		// setup in onCreate.
		presenter.detach();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item closes the screen; the item is not checked.
		finish();
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected List<Object> getModules() {
		return Collections.<Object>singletonList(
				new SimAccessCredentialsActivityModule());
	}

	@Override
	public void showMsisdn(String msisdn) {
		msisdnTextView.setText(msisdn);
	}

	@Override
	public void showPin(String pin) {
		pinTextView.setText(pin);
	}

	@Override
	public void showPuk(String puk) {
		pukTextView.setText(puk);
	}

	@Override
	public void showErrorDialog() {
		// Cancelable is false, so the user must pick either retry or cancel.
		alertDialog = new TalvovioAlertDialogBuilder(this)
				.setMessage(getString(R.string.error_dialog_message))
				.setTitle(getString(R.string.error_dialog_header))
				.setCancelable(false)
				.setPositiveButtonText(getString(R.string.dialog_retry), this::onRetryClicked)
				.setNegativeButtonText(getString(R.string.dialog_negative), this::onCancelClicked)
				.create();

		if (!alertDialog.isShowing()) {
			alertDialog.show();
		}
	}

	private void onRetryClicked(DialogInterface dialog) {
		// Retry shows progress and loads again; loadCredentials shows progress too, which does no
		// harm because showProgress skips a dialog that is already showing.
		showProgress(true);
		presenter.loadCredentials();
	}

	private void onCancelClicked(DialogInterface dialog) {
		finish();
	}

	@Override
	public void showProgress(boolean show) {
		if (show) {
			// The progress dialog is created once and reused; hiding it before it was ever created
			// does nothing.
			if (progressDialog == null) {
				progressDialog = new TalvovioProgressDialog(this);
				progressDialog.setMessage(getResources().getString(R.string.progress_dialog_message));
				progressDialog.setCancelable(false);
			}
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		} else {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}
}
