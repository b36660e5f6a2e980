package de.talvovio.meincongstar;

import androidx.databinding.BindingBuildInfo;

/**
 * Triggers data binding code generation for this module.
 */
@SuppressWarnings("unused")
@BindingBuildInfo
public class DataBindingTriggerClass {
}
