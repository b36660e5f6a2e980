/*
 * Supplies MarsChangeTariffModel instances to a Dagger 1 object graph. The linker first calls
 * attach, which looks up one binding for each constructor dependency by its string key.
 * getDependencies then reports those seven bindings so the graph can link them. get builds a fresh
 * model from their current values and relies on attach having run first, since every binding field
 * starts out null.
 */
package de.talvovio.meincongstar.features.changetariff;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository;
import rating.ProposeRatingModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Set;

import okhttp3.ResponseBody;

import org.threeten.bp.LocalDateTime;

import retrofit2.Converter;

/**
 * A {@code Binding<MarsChangeTariffModel>} which can inject the members of
 * {@code MarsChangeTariffModel.class}.
 *
 *  @see MarsChangeTariffModel
 */
public final class MarsChangeTariffModel$$InjectAdapter extends Binding<MarsChangeTariffModel> {

  private Binding<MarsService> marsService;
  private Binding<CustomerModel> customerModel;
  private Binding<ProposeRatingModel> proposeRatingModel;
  private Binding<Converter<ResponseBody, StandardErrorResponse>> errorConverter;
  private Binding<Preference<LocalDateTime>> pendingUpdateTime;
  private Binding<ViewAndEventTracking> tracking;
  private Binding<MessageBoardRepository> messageBoardModel;


  /**
   * The first key is the one the model is provided under; the second, with the members/ prefix, is
   * its members-injection key.
   */
  public MarsChangeTariffModel$$InjectAdapter() {
    super("de.talvovio.meincongstar.features.changetariff.MarsChangeTariffModel", "members/de.talvovio.meincongstar.features.changetariff.MarsChangeTariffModel", false, MarsChangeTariffModel.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key string must match exactly the key another binding is registered under, or the
    // dependency cannot be resolved.
    marsService = (Binding<MarsService>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", MarsChangeTariffModel.class, getClass().getClassLoader());
    customerModel = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", MarsChangeTariffModel.class, getClass().getClassLoader());
    proposeRatingModel = (Binding<ProposeRatingModel>) linker.requestBinding("rating.ProposeRatingModel", MarsChangeTariffModel.class, getClass().getClassLoader());
    errorConverter = (Binding<Converter<ResponseBody, StandardErrorResponse>>) linker.requestBinding("retrofit2.Converter<okhttp3.ResponseBody, de.talvovio.meincongstar.shared.network.StandardErrorResponse>", MarsChangeTariffModel.class, getClass().getClassLoader());
    // This key carries the ChangeBankAccountPending qualifier as an @…()/ prefix, so it resolves
    // only the qualified LocalDateTime preference and not an unqualified one.
    pendingUpdateTime = (Binding<Preference<LocalDateTime>>) linker.requestBinding("@de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", MarsChangeTariffModel.class, getClass().getClassLoader());
    tracking = (Binding<ViewAndEventTracking>) linker.requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", MarsChangeTariffModel.class, getClass().getClassLoader());
    messageBoardModel = (Binding<MessageBoardRepository>) linker.requestBinding("de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository", MarsChangeTariffModel.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(marsService);
    getBindings.add(customerModel);
    getBindings.add(proposeRatingModel);
    getBindings.add(errorConverter);
    getBindings.add(pendingUpdateTime);
    getBindings.add(tracking);
    getBindings.add(messageBoardModel);
  }

  @Override
  public MarsChangeTariffModel get() {
    // The argument order mirrors the constructor's parameter order, and each call creates a new
    // model instead of reusing one.
    return new MarsChangeTariffModel(marsService.get(), customerModel.get(), proposeRatingModel.get(), errorConverter.get(), pendingUpdateTime.get(), tracking.get(), messageBoardModel.get());
  }
}
