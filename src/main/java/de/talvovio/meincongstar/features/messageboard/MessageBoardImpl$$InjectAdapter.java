package de.talvovio.meincongstar.features.messageboard;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BaseActivity;

import java.util.Set;

/**
 * A {@code Binding<MessageBoardImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Lazy linking of the Bindings which MessageBoardImpl depends on
 * <li>Injecting the Bindings into MessageBoardImpl's fields
 * </ul>
 */
public final class MessageBoardImpl$$InjectAdapter extends Binding<MessageBoardImpl>  {
  private Binding<MessageBoardViewModel> viewModel;
  private Binding<BaseActivity> activity;

  /**
   * Registered as a members-only binding, so Dagger can inject fields but not construct the view
   * itself.
   */
  public MessageBoardImpl$$InjectAdapter() {
    super(null, "members/de.talvovio.meincongstar.features.messageboard.MessageBoardImpl", false, MessageBoardImpl.class);
  }

  /**
   * Links the Bindings that compute dependency injections for
   * MessageBoardImpl, using the provided {@code Linker}.
   */
  @Override public void attach(Linker linker) {
    // Bindings are looked up by fully qualified class name, so moving or renaming these classes
    // breaks linking.
    viewModel = (Binding<MessageBoardViewModel>) linker.requestBinding("de.talvovio.meincongstar.features.messageboard.MessageBoardViewModel", MessageBoardImpl.class, getClass().getClassLoader());
    activity = (Binding<BaseActivity>) linker.requestBinding("de.talvovio.meincongstar.features.main.BaseActivity", MessageBoardImpl.class, getClass().getClassLoader());
  }

  /**
   * Returns the direct dependencies of MessageBoardImpl.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member dependencies; none are needed for construction.
    injectMembersBindings.add(viewModel);
    injectMembersBindings.add(activity);
  }

  /**
   * Injects any member fields annotated with @Inject for MessageBoardImpl.
   */
  @Override
  public void injectMembers(MessageBoardImpl object) {
    // Called from the constructor's inject step, before inflation and onFinishInflate.
    object.viewModel = viewModel.get();
    object.activity = activity.get();
  }
}
