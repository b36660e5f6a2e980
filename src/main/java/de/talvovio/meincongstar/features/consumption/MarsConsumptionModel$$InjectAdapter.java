/*
 * Builds MarsConsumptionModel instances for the Dagger 1 object graph. attach must run first: it
 * asks the Linker for bindings of the service, the error body converter, the DAO, the qualified
 * last-update preference and the clock, plus a members binding for BaseModel. getDependencies
 * reports those five as construction dependencies and the BaseModel binding as a members
 * dependency. get resolves each binding in the order the constructor expects, then runs members
 * injection on the new object.
 */
package de.talvovio.meincongstar.features.consumption;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.shared.model.BaseModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;

import java.util.Set;

import okhttp3.ResponseBody;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;

import retrofit2.Converter;

public final class MarsConsumptionModel$$InjectAdapter extends Binding
{
	private  Binding<MarsService> marsServiceBinding;
	private  Binding<Converter<ResponseBody, StandardErrorResponse>> converterBinding;
	private  Binding<ConsumptionDao> daoBinding;
	private  Binding<Preference<LocalDateTime>> lastUpdateBinding;
	private  Binding<Clock> clockBinding;
	private  Binding<BaseModel> supertypeBinding;

	public MarsConsumptionModel$$InjectAdapter()
	{
		// Registers the class name as the provide key and the same name prefixed with members/ as
		// the members key. false marks the binding as not a singleton, so each get call builds a
		// new model.
		super(
			"de.talvovio.meincongstar.features.consumption.MarsConsumptionModel",
			"members/de.talvovio.meincongstar.features.consumption.MarsConsumptionModel",
			false,
			MarsConsumptionModel.class
		);
	}

	@Override
	public void attach(final Linker linker)
	{
		this.marsServiceBinding = (Binding<MarsService>) linker.requestBinding(
			"de.talvovio.meincongstar.shared.network.MarsService",
			MarsConsumptionModel.class,
			getClass().getClassLoader()
		);
		this.converterBinding = (Binding<Converter<ResponseBody, StandardErrorResponse>>) linker.requestBinding(
			"retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>",
			MarsConsumptionModel.class,
			getClass().getClassLoader()
		);
		this.daoBinding = (Binding<ConsumptionDao>) linker.requestBinding(
			"de.talvovio.meincongstar.features.consumption.ConsumptionDao",
			MarsConsumptionModel.class,
			getClass().getClassLoader()
		);
		// The key is the qualifier, a slash, then the generic type, so only a
		// Preference<LocalDateTime> bound with ConsumptionLastUpdate satisfies it.
		this.lastUpdateBinding = (Binding<Preference<LocalDateTime>>) linker.requestBinding(
			"@de.talvovio.meincongstar.features.consumption.ConsumptionLastUpdate()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>",
			MarsConsumptionModel.class,
			getClass().getClassLoader()
		);
		this.clockBinding = (Binding<Clock>) linker.requestBinding(
			"org.threeten.bp.Clock",
			MarsConsumptionModel.class,
			getClass().getClassLoader()
		);

		// Supertype members binding; injectMembers delegates to it so members declared on
		// BaseModel are filled on each new model.
		this.supertypeBinding = (Binding<BaseModel>) linker.requestBinding(
			"members/de.talvovio.meincongstar.shared.model.BaseModel",
			MarsConsumptionModel.class,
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
		bindings.add(this.marsServiceBinding);
		bindings.add(this.converterBinding);
		bindings.add(this.daoBinding);
		bindings.add(this.lastUpdateBinding);
		bindings.add(this.clockBinding);

		injectMembersBindings.add(this.supertypeBinding);
	}

	@Override
	public MarsConsumptionModel get()
	{
		// Argument order must match the MarsConsumptionModel constructor: service, converter, DAO,
		// preference, clock. Calling get before attach leaves these bindings null.
		final MarsConsumptionModel target = new MarsConsumptionModel(
			this.marsServiceBinding.get(),
			this.converterBinding.get(),
			this.daoBinding.get(),
			this.lastUpdateBinding.get(),
			this.clockBinding.get()
		);
		injectMembers(target);
		return target;
	}

	@Override
	public void injectMembers(final Object object)
	{
		injectMembers((MarsConsumptionModel) object);
	}

	public void injectMembers(final MarsConsumptionModel object)
	{
		this.supertypeBinding.injectMembers(object);
	}
}
