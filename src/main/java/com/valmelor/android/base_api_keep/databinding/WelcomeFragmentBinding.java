/*
 * A binding for layout_welcom_fragment with no variables. It finds splash_container, tags the root
 * and requests one rebind, but its binding pass does nothing and it never reports pending work.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valmelor.android.base_api_keep.R;

/** The binding that AppDataBinderMapper builds for layout_welcom_fragment; it has no variables. */
public class WelcomeFragmentBinding extends LayoutWelcomFragmentBinding {

    public WelcomeFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.splash_container));
        // Tagging the root lets DataBindingUtil.getBinding return this object for the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
