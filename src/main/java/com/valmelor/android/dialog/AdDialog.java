/*
 * Shows the privacy layout as a dialog that the back key cannot close, and forwards its two
 * buttons to the listener handed to mShow. Skip dismisses the dialog before notifying. Confirm
 * only notifies, so closing the dialog after confirm is left to the listener, through diss or
 * destory.
 */
package com.valmelor.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valmelor.android.base_api_keep.R;

/** The privacy dialog of the welcome flow: confirm goes on, skip leaves. */
public class AdDialog extends DialogFragment {
    /**
     * Set only in mShow and not saved with the fragment, so an instance that the system recreates
     * has no listener and its buttons do nothing.
     */
    private AdDialogListener listener;

    public interface AdDialogListener {
        void onSkipped();

        void onConfirm();
    }

    public void mShow(FragmentManager manager, String tag, AdDialogListener listener) {
        this.listener = listener;
        setCancelable(false);
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        view.findViewById(R.id.privacy_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.privacy_skip).setOnClickListener(v -> {
            diss();
            if (listener != null) {
                listener.onSkipped();
            }
        });
        return view;
    }

    public void diss() {
        // The isAdded check makes repeated calls, and calls before the dialog is shown, do
        // nothing.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void destory() {
        diss();
        listener = null;
    }
}
