/*
 * Abstract data-binding holder for the initial top-up bank-account page. It keeps final references
 * to the page's views, among them the IBAN input, the SEPA checkbox and text, the save and next
 * buttons, a detail-information view and a loading indicator. It also holds one bindable
 * InitialTopUpBankAccountViewModel. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then only stores the views it receives. A subclass must
 * implement setViewModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountDetailInformation;
import de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton;

public abstract class InitialTopupBankaccountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout detailsContainer;

  @NonNull
  public final TextInputLayout ibanInputLayout;

  @NonNull
  public final EditText ibanEdit;

  @NonNull
  public final TextView ibanLabel;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final InitialTopUpBankAccountDetailInformation detailInformation;

  @NonNull
  public final TextView accountOwnerText;

  @NonNull
  public final MoreDetailButton moreDetailButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final AppCompatCheckBox sepaCheckBox;

  @NonNull
  public final TextView sepaText;

  @NonNull
  public final LinearLayout sepaContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so that subclasses can assign and read it; it is null until a view model has been
   * set.
   */
  @Bindable
  protected InitialTopUpBankAccountViewModel mViewModel;

  protected InitialTopupBankaccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, ImageView iconImage, Button nextButton,
      TextView titleText, TextView descriptionText, RelativeLayout detailsContainer,
      TextInputLayout ibanInputLayout, EditText ibanEdit, TextView ibanLabel, Button saveButton,
      ProgressBar loadingIndicator, InitialTopUpBankAccountDetailInformation detailInformation,
      TextView accountOwnerText, MoreDetailButton moreDetailButton, TextView infoText,
      AppCompatCheckBox sepaCheckBox, TextView sepaText, LinearLayout sepaContainer,
      Toolbar toolbar) {
    // The base class gets the component, root and number of observable slots before any view is
    // stored; every view field is final and set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.detailsContainer = detailsContainer;
    this.ibanInputLayout = ibanInputLayout;
    this.ibanEdit = ibanEdit;
    this.ibanLabel = ibanLabel;
    this.saveButton = saveButton;
    this.loadingIndicator = loadingIndicator;
    this.detailInformation = detailInformation;
    this.accountOwnerText = accountOwnerText;
    this.moreDetailButton = moreDetailButton;
    this.infoText = infoText;
    this.sepaCheckBox = sepaCheckBox;
    this.sepaText = sepaText;
    this.sepaContainer = sepaContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable InitialTopUpBankAccountViewModel viewModel);

  @Nullable
  public InitialTopUpBankAccountViewModel getViewModel() {
    // Returns the stored view model as it is, including null when none has been set.
    return mViewModel;
  }
}
