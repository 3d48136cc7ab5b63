/*
 * Shows a title-less dialog whose two buttons both route into its own onClick. Cancel closes it,
 * and confirm forwards BUTTON_POSITIVE to the stored listener. Layout inflation and view lookup
 * happen in onCreate, so the tip view field is null until then.
 */
package com.mivilor.locationservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivilor.locationservice.R;

/**
 * 确认对话框：一行提示，取消与确定两个按钮。
 * The views exist once the dialog has been shown, so callers set the tip after show().
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until onCreate runs. setTextTip throws NullPointerException if called earlier.
     */
    private TextView mTextTip;
    /**
     * Optional. When it is null, confirm clicks are ignored and the dialog stays open.
     */
    private DialogInterface.OnClickListener mOnClickListener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView. Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        mTextTip = (TextView) findViewById(R.id.text_tip);
        findViewById(R.id.text_cancel).setOnClickListener(this);
        findViewById(R.id.text_confirm).setOnClickListener(this);
    }

    public void setTextTip(String tip) {
        mTextTip.setText(tip);
    }

    /**
     * Confirming hands BUTTON_POSITIVE to this listener; the listener decides whether to dismiss.
     */
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view reaches the listener. Every other view wired to this handler, here
        // only cancel, falls through to dismiss.
        if (v.getId() == R.id.text_confirm) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        } else {
            // Cancel closes the dialog without telling the listener, so the caller sees no
            // callback for it.
            dismiss();
        }
    }
}
