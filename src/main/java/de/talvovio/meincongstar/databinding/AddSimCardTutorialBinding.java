/*
 * Declares the view references and the bindable view model for the add-SIM tutorial screen; a
 * concrete subclass fills them from its layout and keeps the screen in step with the model.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;

public abstract class AddSimCardTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CheckMarkListView checkMarkList;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass setter writes this field and each rebind reads it.
   */
  @Bindable
  protected AddSimCardTutorialViewModel viewModel;

  /**
   * Each view is stored exactly as passed in; _localFieldCount goes to the base class as the
   * number of observable registration slots.
   */
  protected AddSimCardTutorialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, CheckMarkListView checkMarkList, TextView headlineText,
      Button primaryButton, ScrollView scrollContainer, Button secondaryButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.checkMarkList = checkMarkList;
    this.headlineText = headlineText;
    this.primaryButton = primaryButton;
    this.scrollContainer = scrollContainer;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setAddSimCardTutorialViewModel(@Nullable AddSimCardTutorialViewModel viewModel);

}
