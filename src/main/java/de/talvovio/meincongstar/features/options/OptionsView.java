/*
 * Screen contract the options presenter drives: switch between mixer and tab layouts, set the
 * title from a resource or from text, build tabs, or close.
 */
package de.talvovio.meincongstar.features.options;

import androidx.annotation.StringRes;

import de.talvovio.meincongstar.shared.database.OptionGroupContent;

import java.util.List;

public interface OptionsView {

    void showMixerView();

    void showTabView();

    void close();

    void setTitle(@StringRes int resId);

    void setTitle(String name);

    void setUpTabs(List<OptionGroupContent> validOptionGroups);

}
