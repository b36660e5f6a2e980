/*
 * Contract for a layout inflater factory that also receives an AppCompatDelegate before use.
 */
package de.talvovio.meincongstar.shared.ui;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDelegate;

public interface LayoutInflaterFactory extends LayoutInflater.Factory2 {

    void setAppCompatDelegate(AppCompatDelegate appCompatDelegate);
}
