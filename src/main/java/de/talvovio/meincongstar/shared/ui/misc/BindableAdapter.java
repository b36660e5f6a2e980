package de.talvovio.meincongstar.shared.ui.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

/**
 * Splits view creation from binding so recycled views skip inflation and are only rebound with the
 * item at their position.
 */
public abstract class BindableAdapter<T> extends BaseAdapter {
  private LayoutInflater inflater;

  @Override
  public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
    // A non-null convertView is reused as is and only rebound, so bindView must reset every part
    // of the view it changes.
    if (convertView == null) {
      if (inflater == null) {
        inflater = LayoutInflater.from(parent.getContext());
      }
      convertView = newView(inflater, position, parent);
      // A null result from newView would make the framework fail later, so it is rejected here
      // with a clear message.
      if (convertView == null) {
        throw new IllegalStateException("newView result must not be null.");
      }
    }

    T item = getItem(position);
    bindView(item, position, convertView);

    return convertView;
  }

  @Override
  public final View getDropDownView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      if (inflater == null) {
        inflater = LayoutInflater.from(parent.getContext());
      }
      convertView = newDropDownView(inflater, position, parent);
      if (convertView == null) {
        throw new IllegalStateException("newDropDownView result must not be null.");
      }
    }

    T item = getItem(position);
    //noinspection ConstantConditions
    bindDropDownView(item, position, convertView);

    return convertView;
  }

  /**
   * By default the drop-down uses the same view as the closed state; override to give the open
   * list its own layout.
   */
  public View newDropDownView(LayoutInflater inflater, int position, ViewGroup parent) {
    return newView(inflater, position, parent);
  }

  public void bindDropDownView(T item, int position, View view) {
    bindView(item, position, view);
  }

  /**
   * Should create a new view.
   *
   * Implementations should not return null.
   */
  public abstract View newView(LayoutInflater inflater, int position, ViewGroup parent);

  /**
   * Bind an object to the specified view.
   *
   * @param item     Object to bind.
   * @param position The position of the view in the list
   * @param view     View to bind object to.
   */
  public abstract void bindView(T item, int position, View view);

  @Override
  public abstract T getItem(int position);
}
