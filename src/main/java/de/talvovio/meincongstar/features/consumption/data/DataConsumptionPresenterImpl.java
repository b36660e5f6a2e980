/*
 * Listens to the model's consumption stream and renders each emitted view model onto the inherited
 * view. clear asks the widget to update, subscribes to the model, and keeps the Subscription in
 * the subscription field and in the inherited subscriptions holder; refresh tears that
 * subscription down again. render chooses between the data layout and the error layout. Both paths
 * write to the inherited view field, which must be set before the first emission.
 */
package de.talvovio.meincongstar.features.consumption.data;

import android.text.TextUtils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.widget.DataConsumptionWidget;
import de.talvovio.meincongstar.shared.util.ListUtility;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataConsumptionPresenterImpl extends BasePresenter<DataConsumptionView> implements DataConsumptionPresenter {

	private final BaseActivity activity;
	private final DataConsumptionModel model;
	private final DataConsumptionWidget widget;
	private final DataConsumptionUtility utility;
	/**
	 * Holds the subscription started by clear; it is null before the first clear and after
	 * refresh.
	 */
	private Subscription subscription;


	@Inject
	public DataConsumptionPresenterImpl(BaseActivity activity, DataConsumptionModel model, DataConsumptionWidget widget, DataConsumptionUtility utility) {
		this.activity = activity;
		this.model = model;
		this.widget = widget;
		this.utility = utility;
	}


	@Override
	public void refresh() {
		// Only a live subscription is removed, so calling refresh before clear, or twice in a row,
		// does nothing.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscriptions.b(subscription);
			subscription.unsubscribe();
			subscription = null;
		}
	}


	@Override
	public void clear() {
		widget.requestUpdate(activity);
		//subscribes to the model's consumption updates
		subscription = model.observeConsumption()
		                    .e()
		                    .b(Schedulers.io())
		                    .a(AndroidSchedulers.mainThread())
		                    .c(this::render);
		subscriptions.a(subscription);
	}


	private void render(final DataConsumptionViewModel model) {
		final DataConsumptionError errorOverride = model.getError();
		// A transient error on a model that still has a non-zero volume counts as data, so the
		// last known consumption stays visible. For example, error NONE, or a transient error with
		// volume 2, goes to showData. A non-transient error, or any error with volume 0, goes to
		// showError.
		if (errorOverride != DataConsumptionError.NONE && !utility.isDataLimitExceeded(model)) {
			showError(model);
		} else {
			showData(model);
		}
	}


	private void showData(final DataConsumptionViewModel model) {
		if (model.hasRemainingTime()) {
			view.showRemainingTime(model.getRemainingDays(), model.getRemainingHours(), model.getRemainingMinutes());
		} else {
			view.hideRemainingTime();
		}
		if (TextUtils.isEmpty(model.getDownSpeed())) {
			view.hideDownSpeed();
		} else {
			view.showDownSpeed(model.getDownSpeed());
		}
		if (TextUtils.isEmpty(model.getEstimatedConsumption())) {
			view.hideEstimatedConsumption();
			view.setEstimatedConsumptionVisible(false);
		} else {
			view.showEstimatedConsumption(model.getEstimatedConsumption());
			view.setEstimatedConsumptionVisible(true);
		}
		// A null usage percent hides the bar; the converter returns null when the reference volume
		// is zero. Steps select the stepped bar; otherwise the plain bar gets the volume and the
		// percent.
		if (model.getUsagePercent() == null) {
			view.hideConsumptionBar();
		} else if (ListUtility.isEmpty(model.getSteps())) {
			view.showConsumption(model.getVolume(), model.getUsagePercent());
		} else {
			view.showSteppedConsumption(model.getSteps(), model.getUsagePercent());
		}
		view.hideErrorLayout();
		view.showLabel();
		view.showSubtitle(model.getSubtitle());
		view.setVolumeText(model.getUsedVolumeText(), model.getVolumeText());

		// Icon and text depend on the access type. An empty type gives the SIM icon with the GSM
		// text; any other value gives the telephony icon with the Wi-Fi text formatted with that
		// type.
		view.setUsageInfo(getUsageIconRes(model.getAccessType()) , getUsageInfoText(model.getAccessType()), R.string.data_usage_info_text_mandatory, true);
		view.showLastUpdated(model.getLastUpdated());
		view.setFairFlatLinkVisible(model.isFairFlatLinkVisible());

		// show runs last, after every part of the layout has been set.
		view.show();
	}


	private void showError(final DataConsumptionViewModel model) {
		final DataConsumptionError error = model.getError();

		view.showErrorLayout();
		// Only these two errors add timing or speed details; every other error shows just the
		// error texts and usage info.
		switch (error) {
			case MESSAGING_OPTION_BOOKED:
				view.showRemainingTime(model.getRemainingDays(), model.getRemainingHours(), model.getRemainingMinutes());
				break;
			case DATA_LIMIT_EXCEEDED:
				view.showDownSpeed(model.getDownSpeed());
				view.showRemainingTime(model.getRemainingDays(), model.getRemainingHours(), model.getRemainingMinutes());
				break;
		}
		// Subscription errors keep the access-type usage info. Other errors pass a null icon and
		// text, which leaves only the mandatory text resource.
		if (error.isSubscriptionError()) {
			view.setUsageInfo(getUsageIconRes(model.getAccessType()) , getUsageInfoText(model.getAccessType()), R.string.data_usage_info_text_mandatory, true);
		} else {
			view.setUsageInfo(null, null, R.string.data_usage_info_text_mandatory, true);
		}
		view.showErrorTexts(model.getTitle(), model.getSubtitle());
		// The fair-flat link is hidden on every error path.
		view.setFairFlatLinkVisible(false);
	}


	private String getUsageInfoText(String accessType) {
		return TextUtils.isEmpty(accessType)
				? activity.getString(R.string.data_gsm_usage_info_text)
				: activity.getString(R.string.data_wifi_usage_info_text, accessType);
	}


	private int getUsageIconRes(String accessType) {
		return TextUtils.isEmpty(accessType)
				? R.drawable.ic_consumption_usage_info_sim
				: R.drawable.ic_consumption_usage_info_telephony;
	}

}
