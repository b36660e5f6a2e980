/*
 * Dagger 1 binding that builds the singleton MarsChangeBankAccountModel purely through its
 * constructor. It has no members injection, so getDependencies leaves injectMembersBindings empty.
 * attach resolves five bindings from the Linker, and createInstance must not run before that.
 */
package de.talvovio.meincongstar.features.changebankaccount;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;

import java.util.Set;

import okhttp3.ResponseBody;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;

import retrofit2.Converter;

/**
 * Dagger binding for {@link MarsChangeBankAccountModel}.
 */
public final class MarsChangeBankAccountModel$$InjectAdapter extends Binding {
  private Binding<MarsService> marsServiceBinding;

  private Binding<ProposeRatingModel> proposeRatingModelBinding;

  private Binding<Converter<ResponseBody, StandardErrorResponse>> errorConverterBinding;

  private Binding<Preference<LocalDateTime>> updateHintPreferenceBinding;

  private Binding<Clock> clockBinding;

  @Override
  public Object get() {
    return createInstance();
  }

  public MarsChangeBankAccountModel$$InjectAdapter() {
    // The true argument marks the binding as singleton, in line with the @Singleton on the model.
    super("de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel", 
        "members/de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel", 
        true, 
        MarsChangeBankAccountModel.class);
  }

  @Override
  public void attach( Linker linker) {
    marsServiceBinding = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", MarsChangeBankAccountModel.class, getClass().getClassLoader());
    proposeRatingModelBinding = (Binding<ProposeRatingModel>) linker.requestBinding("de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", MarsChangeBankAccountModel.class, getClass().getClassLoader());
    // The key is the full generic type as a string, and it must match exactly the key under which
    // the converter is provided.
    errorConverterBinding = (Binding<Converter<ResponseBody, StandardErrorResponse>>) linker.requestBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", MarsChangeBankAccountModel.class, getClass().getClassLoader());
    // The key starts with the ChangeBankAccountPending qualifier. It therefore resolves only the
    // preference provided under that qualifier, not any other Preference<LocalDateTime>.
    updateHintPreferenceBinding = (Binding<Preference<LocalDateTime>>) linker.requestBinding("@de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", MarsChangeBankAccountModel.class, getClass().getClassLoader());
    clockBinding = (Binding<Clock>) linker.requestBinding("org.threeten.bp.Clock", MarsChangeBankAccountModel.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies( Set getBindings,  Set injectMembersBindings) {
    getBindings.add(marsServiceBinding);
    getBindings.add(proposeRatingModelBinding);
    getBindings.add(errorConverterBinding);
    getBindings.add(updateHintPreferenceBinding);
    getBindings.add(clockBinding);
  }

  public MarsChangeBankAccountModel createInstance() {
    // The arguments follow the constructor's parameter order: service, rating model, error
    // converter, qualified preference, clock.
    return new MarsChangeBankAccountModel(marsServiceBinding.get(), proposeRatingModelBinding.get(), errorConverterBinding.get(), updateHintPreferenceBinding.get(), clockBinding.get());
  }

}
