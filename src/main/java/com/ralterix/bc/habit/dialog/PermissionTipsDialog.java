/*
 * A modal dialog on dialog_permission_tips that hands the user's choice to one PermissionListener.
 * It is built with a theme, given its listener and shown. Both buttons dismiss it and then call
 * onAgree or onDisagree; nothing is called if no listener was set.
 */
package com.ralterix.bc.habit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ralterix.bc.habit.R;

/**
 * Tells why the app asks for permissions; agree or disagree closes it.
 */
public class PermissionTipsDialog extends Dialog {

    private PermissionListener permissionListener;

    public PermissionTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_tips);
        // Back presses and taps outside don't close it, so the user has to press one of the two
        // buttons.
        setCancelable(false);
        findViewById(R.id.permission_agree).setOnClickListener(v -> {
            dismiss();
            if (permissionListener != null) {
                permissionListener.onAgree();
            }
        });
        findViewById(R.id.permission_disagree).setOnClickListener(v -> {
            dismiss();
            if (permissionListener != null) {
                permissionListener.onDisagree();
            }
        });
    }

    public interface PermissionListener {
        void onAgree();

        void onDisagree();
    }
}
