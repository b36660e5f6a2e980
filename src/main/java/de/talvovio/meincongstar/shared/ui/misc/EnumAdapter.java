/*
 * Spinner adapter whose items are enum constants, with an optional null entry at position zero.
 * Positions map to constants by subtracting nullOffset. Rows inflate the platform simple spinner
 * layouts and show toLabel of the item, which defaults to String.valueOf, so a null entry reads
 * "null".
 */
package de.talvovio.meincongstar.shared.ui.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * A {@link android.widget.SpinnerAdapter} backed by an enumeration.
 */
public class EnumAdapter<T extends Enum<T>> extends BindableAdapter {

  /**
   * Number of leading entries added ahead of the constants. getCount and getItemAt both shift by
   * it.
   */
  private int nullOffset;
  private T[] constants;
  private boolean allowNull;

  @SuppressWarnings("unchecked")
  @Override
  public void bindView(Object item, int position, View view) {
    // The raw BindableAdapter passes an Object. The cast sends it to the typed final overload
    // below.
    bindView((T) (Enum) item, position, view);
  }

  @Override
  public Object getItem(int position) {
    return getItemAt(position);
  }

  @Override
  public final int getCount() {
    return constants.length + nullOffset;
  }

  public final T getItemAt(int position) {
    // Example: with nullOffset 1 and three constants, getCount is 4, position 0 gives null and
    // position 2 gives constants[1].
    if (allowNull && position == 0) {
      return null;
    }
    return constants[position - nullOffset];
  }

  @Override
  public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    return inflater.inflate(android.R.layout.simple_spinner_item, container, false);
  }

  @SuppressWarnings("unchecked")
  public final void bindView(T item, int position, View view) {
    // Both platform spinner layouts used here contain android.R.id.text1.
    final TextView tv = view.findViewById(android.R.id.text1);
    tv.setText(toLabel(item));
  }

  @Override
  public final View newDropDownView(LayoutInflater inflater, int position, ViewGroup container) {
    return inflater.inflate(android.R.layout.simple_spinner_dropdown_item, container, false);
  }

  @SuppressWarnings("unchecked")
  protected String toLabel(T object) {
    return String.valueOf(object);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }
}
