/*
 * The base binding for layout_welcom_fragment. It keeps the splash_container FrameLayout that a
 * subclass finds, and passes 0 observable fields to ViewDataBinding.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_welcom_fragment as the welcome fragments hold it. */
public abstract class LayoutWelcomFragmentBinding extends ViewDataBinding {
    public final FrameLayout splashContainer;

    protected LayoutWelcomFragmentBinding(DataBindingComponent component, View root, FrameLayout splashContainer) {
        super(component, root, 0);
        this.splashContainer = splashContainer;
    }
}
