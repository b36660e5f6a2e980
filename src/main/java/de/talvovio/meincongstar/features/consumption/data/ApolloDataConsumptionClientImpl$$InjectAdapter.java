/*
 * Creates ApolloDataConsumptionClientImpl instances for the Dagger 1 object graph. attach must run
 * before get: it requests bindings for the app, tracking, clock, DAO, Apollo service, utility and
 * two qualified Integer preferences, plus a members binding for AbstractDataConsumptionClient.
 * getDependencies reports the eight constructor bindings and the supertype members binding so the
 * graph can be checked. get resolves the eight bindings, calls the constructor with them in its
 * parameter order, then injects supertype members into the result.
 */
package de.talvovio.meincongstar.features.consumption.data;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.consumption.mars.ApolloService;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Set;

import org.threeten.bp.Clock;

public final class ApolloDataConsumptionClientImpl$$InjectAdapter extends Binding
{


	private  Binding<TalvovioApp> appBinding;


	private  Binding<ViewAndEventTracking> trackingBinding;
	private  Binding<Clock> clockBinding;
	private  Binding<DataConsumptionDao> daoBinding;
	private  Binding<ApolloService> apolloServiceBinding;
	private  Binding<DataConsumptionUtility> utilityBinding;
	private  Binding<Preference<Integer>> nextUpdateBinding;
	private  Binding<Preference<Integer>> errorCodeBinding;
	private  Binding<AbstractDataConsumptionClient> supertypeBinding;

	public ApolloDataConsumptionClientImpl$$InjectAdapter()
	{
		// The provide key is the class name and the members key is the same name prefixed with
		// members/. false marks the binding as not a singleton, so each get builds a new client.
		super(
			"de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClientImpl",
			"members/de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClientImpl",
			false,
			ApolloDataConsumptionClientImpl.class
		);
	}

	@Override
	public void attach(final Linker linker)
	{
		this.appBinding = (Binding<TalvovioApp>) linker.requestBinding(
			"de.talvovio.meincongstar.TalvovioApp",
			ApolloDataConsumptionClientImpl.class,
			getClass().getClassLoader()
		);

		this.trackingBinding = (Binding<ViewAndEventTracking>) linker.requestBinding(
			"de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking",
			ApolloDataConsumptionClientImpl.class,
			getClass().getClassLoader()
		);
		this.clockBinding = (Binding<Clock>) linker.requestBinding(
			"org.threeten.bp.Clock",
			ApolloDataConsumptionClientImpl.class,
			getClass().getClassLoader()
		);
		this.daoBinding = (Binding<DataConsumptionDao>) linker.requestBinding(
			"de.talvovio.meincongstar.features.consumption.data.DataConsumptionDao",
			ApolloDataConsumptionClientImpl.class,
			getClass().getClassLoader()
		);
		this.apolloServiceBinding = (Binding<ApolloService>) linker.requestBinding(
			"de.talvovio.meincongstar.features.consumption.mars.ApolloService",
			ApolloDataConsumptionClientImpl.class,
			getClass().getClassLoader()
		);
		this.utilityBinding = (Binding<DataConsumptionUtility>) linker.requestBinding(
			"de.talvovio.meincongstar.features.consumption.data.DataConsumptionUtility",
			ApolloDataConsumptionClientImpl.class,
			getClass().getClassLoader()
		);
		// Two bindings share the type Preference<Integer>. Only the qualifier part of the key,
		// before the slash, tells the next-update preference from the error-code one, so swapping
		// the keys would swap the values.
		this.nextUpdateBinding = (Binding<Preference<Integer>>) linker.requestBinding(
			"@de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionNextUpdate()/com.f2prateek.rx.preferences.Preference<java.lang.Integer>",
			ApolloDataConsumptionClientImpl.class,
			getClass().getClassLoader()
		);
		this.errorCodeBinding = (Binding<Preference<Integer>>) linker.requestBinding(
			"@de.talvovio.meincongstar.features.consumption.data.DataConsumptionErrorCode()/com.f2prateek.rx.preferences.Preference<java.lang.Integer>",
			ApolloDataConsumptionClientImpl.class,
			getClass().getClassLoader()
		);

		// Used only by injectMembers, to fill any injectable members declared on
		// AbstractDataConsumptionClient.
		this.supertypeBinding = (Binding<AbstractDataConsumptionClient>) linker.requestBinding(
			"members/de.talvovio.meincongstar.features.consumption.data.AbstractDataConsumptionClient",
			ApolloDataConsumptionClientImpl.class,
			getClass().getClassLoader(),
			false,
			true
		);
	}

	@Override
	public void getDependencies(
		final Set bindings,
		final Set injectMembersBindings
	)
	{
		// Every constructor binding is listed here so the graph sees the full set that get will
		// resolve.
		bindings.add(this.appBinding);

		bindings.add(this.trackingBinding);
		bindings.add(this.clockBinding);
		bindings.add(this.daoBinding);
		bindings.add(this.apolloServiceBinding);
		bindings.add(this.utilityBinding);
		bindings.add(this.nextUpdateBinding);
		bindings.add(this.errorCodeBinding);

		injectMembersBindings.add(this.supertypeBinding);
	}

	@Override()
	public ApolloDataConsumptionClientImpl get()
	{
		// These eight values must follow the constructor order, which takes the next-update
		// preference before the error-code one. Both are Preference<Integer>, so a swap would
		// still compile.
		final ApolloDataConsumptionClientImpl target = new ApolloDataConsumptionClientImpl(
			this.appBinding.get(),
			this.trackingBinding.get(),
			this.clockBinding.get(),
			this.daoBinding.get(),
			this.apolloServiceBinding.get(),
			this.utilityBinding.get(),
			this.nextUpdateBinding.get(),
			this.errorCodeBinding.get()
		);

		injectMembers(target);
		return target;
	}

	@Override
	public void injectMembers(final Object object)
	{
		injectMembers((ApolloDataConsumptionClientImpl) object);
	}

	/**
	 * Delegates to the supertype binding; nothing else is member-injected for this class.
	 */
	public void injectMembers(final ApolloDataConsumptionClientImpl object)
	{
		this.supertypeBinding.injectMembers(object);
	}
}
