/*
 * Declares the views and view model slot for a create-customer form layout; setting the model and
 * running the bindings are left to a concrete subclass. That subclass's constructor hands every
 * located view to the protected constructor, which stores each one in a final public field for
 * direct access by screen code. Only the view model reference can change after construction.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class CreateCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final InfoTextView infoTextView1;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final EditText editText6;

  @NonNull
  public final InfoTextView infoTextView2;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final EditText editText7;

  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final TextInputLayout textInputLayout8;

  @NonNull
  public final EditText editText8;

  @Bindable
  protected CreateCustomerViewModel mCreateCustomerViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass's
   * bindings use. The views are assigned by position, so passing arguments out of order wires a
   * field to the wrong view.
   */
  protected CreateCustomerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout textInputLayout1, EditText editText1, Button button1,
      TextInputLayout textInputLayout2, EditText editText2, TextView textView1,
      TextInputLayout textInputLayout3, EditText editText3, TextInputLayout textInputLayout4,
      EditText editText4, TextView textView2, TextInputLayout textInputLayout5, EditText editText5,
      InfoTextView infoTextView1, TextInputLayout textInputLayout6, EditText editText6,
      InfoTextView infoTextView2, RadioGroup radioGroup1, TextView textView3,
      AppCompatRadioButton radioButton1, AppCompatRadioButton radioButton2, ScrollView scrollView1,
      TextInputLayout textInputLayout7, EditText editText7, Toolbar toolbar1,
      TextInputLayout textInputLayout8, EditText editText8) {
    // The base constructor has to run first, so the final view fields can only be assigned after
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputLayout1 = textInputLayout1;
    this.editText1 = editText1;
    this.button1 = button1;
    this.textInputLayout2 = textInputLayout2;
    this.editText2 = editText2;
    this.textView1 = textView1;
    this.textInputLayout3 = textInputLayout3;
    this.editText3 = editText3;
    this.textInputLayout4 = textInputLayout4;
    this.editText4 = editText4;
    this.textView2 = textView2;
    this.textInputLayout5 = textInputLayout5;
    this.editText5 = editText5;
    this.infoTextView1 = infoTextView1;
    this.textInputLayout6 = textInputLayout6;
    this.editText6 = editText6;
    this.infoTextView2 = infoTextView2;
    this.radioGroup1 = radioGroup1;
    this.textView3 = textView3;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.scrollView1 = scrollView1;
    this.textInputLayout7 = textInputLayout7;
    this.editText7 = editText7;
    this.toolbar1 = toolbar1;
    this.textInputLayout8 = textInputLayout8;
    this.editText8 = editText8;
  }

  public abstract void setCreateCustomerViewModel(@Nullable CreateCustomerViewModel CreateCustomerViewModel);
}
