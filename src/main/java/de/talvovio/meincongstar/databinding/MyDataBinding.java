package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.mydata.MyDataViewModel;

/**
 * Base class for the my-data layout: nine included item bindings, two section headers, a toolbar
 * and a content layout, plus a bindable view model.
 */
public abstract class MyDataBinding extends ViewDataBinding {

  // views
  @NonNull
  public final MyDataItemBinding firstItem;
  @NonNull
  public final MyDataItemBinding secondItem;
  @NonNull
  public final MyDataItemBinding thirdItem;
  @NonNull
  public final MyDataItemBinding fourthItem;
  @NonNull
  public final MyDataItemBinding fifthItem;
  @NonNull
  public final TextView firstSectionHeader;
  @NonNull
  public final MyDataItemBinding sixthItem;
  @NonNull
  public final MyDataItemBinding seventhItem;
  @NonNull
  public final TextView secondSectionHeader;
  @NonNull
  public final MyDataItemBinding eighthItem;
  @NonNull
  public final MyDataItemBinding ninthItem;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RelativeLayout contentLayout;

  // variables
  @Bindable
  protected MyDataViewModel viewModel;

  protected MyDataBinding(DataBindingComponent _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          MyDataItemBinding firstItem,
                          MyDataItemBinding secondItem,
                          MyDataItemBinding thirdItem,
                          MyDataItemBinding fourthItem,
                          MyDataItemBinding fifthItem,
                          TextView firstSectionHeader,
                          MyDataItemBinding sixthItem,
                          MyDataItemBinding seventhItem,
                          TextView secondSectionHeader,
                          MyDataItemBinding eighthItem,
                          MyDataItemBinding ninthItem,
                          Toolbar toolbar,
                          RelativeLayout contentLayout
  ) {
    // _localFieldCount is the number of observed fields of the subclass and sizes its registration
    // table.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    // Each included item is registered as contained, so pending changes in it run with this
    // binding's rebinds; an item not registered this way would miss those updates.
    setContainedBinding(this.firstItem);
    this.secondItem = secondItem;
    setContainedBinding(this.secondItem);
    this.thirdItem = thirdItem;
    setContainedBinding(this.thirdItem);
    this.fourthItem = fourthItem;
    setContainedBinding(this.fourthItem);
    this.fifthItem = fifthItem;
    // Section headers are plain views and are not registered as contained bindings.
    this.firstSectionHeader = firstSectionHeader;
    setContainedBinding(this.fifthItem);
    this.sixthItem = sixthItem;
    setContainedBinding(this.sixthItem);
    this.seventhItem = seventhItem;
    this.secondSectionHeader = secondSectionHeader;
    setContainedBinding(this.seventhItem);
    this.eighthItem = eighthItem;
    setContainedBinding(this.eighthItem);
    this.ninthItem = ninthItem;
    setContainedBinding(this.ninthItem);
    // Toolbar and content layout are plain views, so they are only stored.
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  /**
   * Implemented by the generated subclass, which is expected to mark the binding dirty and request
   * a rebind.
   */
  public abstract void setViewModel(@Nullable MyDataViewModel viewModel);
}
