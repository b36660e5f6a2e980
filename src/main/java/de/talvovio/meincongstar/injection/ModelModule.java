/*
 * Declares how the app's feature models are built and shared. Each @Singleton provider either
 * passes through an instance the graph already built from a concrete class, or constructs a model
 * from network, converter, preference, hasher and clock dependencies. Several providers feed each
 * other: ProposeRatingModel goes into the contact-data, LegiPin and reset-password models, and
 * AuthModel, CustomerModel and MarsWinBackModel go into an app-lifecycle listener. That listener
 * is contributed to a set. On app start it subscribes the bank-account, win-back and auth models
 * to their observations, and on stop it releases them together.
 */
package de.talvovio.meincongstar.injection;

import com.f2prateek.rx.preferences.Preference;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel;
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataModel;
import de.talvovio.meincongstar.features.changecontactdata.MarsChangeContactDataModel;
import de.talvovio.meincongstar.features.changepassword.ChangePasswordModel;
import de.talvovio.meincongstar.features.changepassword.MarsChangePasswordModel;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel;
import de.talvovio.meincongstar.features.changetariff.MarsChangeTariffModel;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModelImpl;
import de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel;
import de.talvovio.meincongstar.features.legipin.LegiPinModel;
import de.talvovio.meincongstar.features.legipin.MarsLegiPinModel;
import de.talvovio.meincongstar.features.login.LoginResponseFunc;
import de.talvovio.meincongstar.features.login.MarsLoginModel;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.LoadDataProcessor;
import de.talvovio.meincongstar.features.main.LoadDataProcessorImpl;
import de.talvovio.meincongstar.features.main.MarsCustomerModel;
import de.talvovio.meincongstar.features.messageboard.MarsMessageBoardModel;
import de.talvovio.meincongstar.features.messageboard.MessageBoardModel;
import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.features.oauth.AuthService;
import de.talvovio.meincongstar.features.oauth.MarsAuthModel;
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.features.resetpassword.MarsResetPasswordModel;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel;
import de.talvovio.meincongstar.features.simaccesscredentials.MarsSimAccessCredentialsModel;
import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsModel;
import de.talvovio.meincongstar.features.winback.MarsWinBackModel;
import de.talvovio.meincongstar.features.winback.WinBackDao;
import de.talvovio.meincongstar.features.winback.WinBackData;
import de.talvovio.meincongstar.shared.AppLifecycleListener;
import de.talvovio.meincongstar.shared.DelayProposeRatingUntil;
import de.talvovio.meincongstar.shared.IgnoreProposeRatingDelay;
import de.talvovio.meincongstar.shared.PendingProposeRatingTrigger;
import de.talvovio.meincongstar.shared.database.DatabaseHelper;
import de.talvovio.meincongstar.shared.database.MarsWipeDataModel;
import de.talvovio.meincongstar.shared.database.WipeDataModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.util.ConnectivityChangeReceiver;
import de.talvovio.meincongstar.shared.util.ScreenUnlockedBroadcastReceiver;
import de.talvovio.meincongstar.shared.util.SimCardChangedBroadcastReceiver;
import de.talvovio.meincongstar.shared.util.StringHasher;

import java.util.Set;

import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;

import retrofit2.Converter;

import rx.subscriptions.CompositeSubscription;

/**
 * complete = false lets this module take MarsService, Clock, the Converter and the qualified
 * preferences without providing them. The injects classes are the entry points whose fields the
 * graph fills from these providers.
 */
@Module(library = true, complete = false, injects = {
        ScreenUnlockedBroadcastReceiver.class,
        ConnectivityChangeReceiver.class,
        SimCardChangedBroadcastReceiver.class,
        ContractDetailsViewModel.class})
public class ModelModule {
	
	// Singleton, so the hasher passed to MarsWinBackModel is the same instance any other injectee
	// of StringHasher receives.
	@Provides
	@Singleton
	StringHasher stringHasher() {
		return new StringHasher();
	}
	
	@Provides
	@Singleton
	MarsLoginModel provideMarsLoginModel(AuthService authService, LoginResponseFunc loginResponseFunc) {
		return new MarsLoginModel(authService, loginResponseFunc);
	}
	
	// Singleton scope means the database open below runs once, the first time a WipeDataModel is
	// injected, and an exception from it propagates out of that injection. The helper is a
	// parameter only for that call, and the returned model is the injected MarsWipeDataModel
	// unchanged.
	@Provides
	@Singleton
	WipeDataModel provideWipeDataModel(MarsWipeDataModel model, DatabaseHelper helper) {
		// Opening the database makes sure it has been created.
		helper.getReadableDatabase();
		return model;
	}

	// Pass-through that rebinds the graph's LoadDataProcessorImpl under the interface.
	// ChangeTariffModel, DataConsumptionModel, CustomerModel, MessageBoardModel and AuthModel
	// follow the same pattern.
	@Provides
	@Singleton
	LoadDataProcessor provideLoadDataProcessor(LoadDataProcessorImpl impl) {
		return impl;
	}
	
	@Provides
	@Singleton
	SimAccessCredentialsModel provideSimAccessCredentialsModel(MarsService service) {
		return new MarsSimAccessCredentialsModel(service);
	}
	
	@Provides
	@Singleton
	ChangePasswordModel provideChangePasswordModel(MarsService service, Converter<ResponseBody, StandardErrorResponse> converter) {
		return new MarsChangePasswordModel(service, converter);
	}
	
	// Receives the singleton ProposeRatingModel, so it shares one instance with the LegiPin and
	// reset-password models.
	@Provides
	@Singleton
	ChangeContactDataModel provideChangeContactDataModel(MarsService service, Converter<ResponseBody, StandardErrorResponse> converter, ProposeRatingModel proposeRatingModel) {
		return new MarsChangeContactDataModel(service, converter, proposeRatingModel);
	}
	
	// Takes the same dependencies as the contact-data provider in a different order, and the
	// constructor call keeps that order.
	@Provides
	@Singleton
	LegiPinModel provideLegiPinModel(MarsService service, ProposeRatingModel proposeRatingModel, Converter<ResponseBody, StandardErrorResponse> converter){
		return new MarsLegiPinModel(service, proposeRatingModel, converter);
	}
	
	@Provides
	@Singleton
	ChangeTariffModel provideChangeTariffModel(MarsChangeTariffModel model) {return model;}
	
	// Returns the concrete type, so injectees ask for MarsWinBackModel. The lifecycle listener
	// below receives this same singleton.
	@Provides
	@Singleton
	MarsWinBackModel provideWinBackModel(MarsService service, Converter<ResponseBody, StandardErrorResponse> converter, WinBackDao dao, @WinBackData Preference<Set<String>> preference, StringHasher hasher, Clock clock) {
		return new MarsWinBackModel(service, converter, dao, preference, hasher, clock);
	}
	
	@Provides
	@Singleton
	DataConsumptionModel provideApolloDataConsumptionModel(DataConsumptionModelImpl impl) {
		return impl;
	}
	
	@Provides
	@Singleton
	CustomerModel provideCustomerModel(MarsCustomerModel model) {
		return model;
	}
	
	@Provides
	@Singleton
	MessageBoardModel provideMessageBoardModel(MarsMessageBoardModel model) {
		return model;
	}
	
	
	@Provides
	@Singleton
	ResetPasswordModel provideResetPasswordModel(MarsService service, Converter<ResponseBody, StandardErrorResponse> converter, AuthModel authModel, ProposeRatingModel proposeRatingModel) {
		return new MarsResetPasswordModel(service, converter, authModel, proposeRatingModel);
	}
	
	// Three qualifiers keep the preferences apart; without them the two Preference<Boolean>
	// parameters would resolve to one key.
	@Provides
	@Singleton
	ProposeRatingModel provideProposeRatingModel(
			@DelayProposeRatingUntil Preference<LocalDateTime> delayUntilPreference,
			@IgnoreProposeRatingDelay Preference<Boolean> ignoreDelayPreference,
			@PendingProposeRatingTrigger Preference<Boolean> pendingTriggerPreference,
			Clock clock) {
		return new ProposeRatingModel(delayUntilPreference, ignoreDelayPreference, pendingTriggerPreference, clock);
	}
	
	@Provides
	@Singleton
	AuthModel provideAuthModel(MarsAuthModel authModel) {
		return authModel;
	}
	
    // Type.SET adds this listener as one element of Set<AppLifecycleListener> instead of binding
    // the type alone. @Singleton keeps a single listener, so its subscription field survives from
    // start to stop.
    @Provides(type = Provides.Type.SET)
    @Singleton
    public AppLifecycleListener provideAppLifecycleListener(
    		final MarsChangeBankAccountModel changeBankAccountModel,
    		final MarsWinBackModel winBackModel,
    		final CustomerModel customerModel,
    		final AuthModel authModel) {
        return new AppLifecycleListener() {
            // Held per listener instance, and the listener is a singleton, so the same field lives
            // across every start and stop.
            CompositeSubscription subscription;

            @Override
            public void onAppStart(TalvovioApp app) {
                // A fresh CompositeSubscription is made when none exists yet or when the
                // current one is unsubscribed; otherwise new subscriptions join the existing one.
                if(subscription == null || subscription.isUnsubscribed()) {
					subscription = new CompositeSubscription();
				}

                // Each onAppStart adds these three subscriptions again. Two starts with no stop
                // between them leave two of each active, and the next onAppStop releases all of
                // them together.
                subscription.add(changeBankAccountModel.observeCustomer(customerModel));
                subscription.add(winBackModel.observeWinBack(customerModel));
                subscription.add(authModel.observeAppBackground());
            }

            @Override
            public void onAppStop() {
                // Null until onAppStart has run at least once, so a stop before any start does
                // nothing.
                if(subscription != null) {
					// After unsubscribe the CompositeSubscription stays unsubscribed, and RxJava 1
					// immediately unsubscribes anything later added to it. That is why onAppStart
					// replaces a subscription in this state instead of reusing it.
					subscription.unsubscribe();
				}
            }

            @Override
            public double getOrder() {
                // Returns 0 on every call; what that value means for the listener's place among
                // others is up to the code that reads getOrder.
                return 0;
            }
        };
    }
}
