/*
 * A modal dialog that shows dialog_protocol and reports the user's choice to one listener. The
 * caller creates it with a theme, sets the listener and shows it. Each button dismisses the dialog
 * first, then calls onAgree or onDisagree.
 */
package com.ralterix.bc.accounts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.tools.box.R;

/** Asks the user to agree to the user and privacy agreements. */
public class ProtocolDialog extends Dialog {
    private ProtocolListener protocolListener;

    public interface ProtocolListener {
        void onAgree();

        void onDisagree();
    }

    public ProtocolDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setProtocolListener(ProtocolListener listener) {
        this.protocolListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        // Back presses and taps outside don't close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        findViewById(R.id.protocol_agree).setOnClickListener(v -> {
            dismiss();
            if (protocolListener != null) {
                protocolListener.onAgree();
            }
        });
        findViewById(R.id.protocol_disagree).setOnClickListener(v -> {
            dismiss();
            if (protocolListener != null) {
                protocolListener.onDisagree();
            }
        });
    }
}
