/*
 * Shows a title-less waiting dialog with a spinner and a title line, using its own layout. The
 * title view is null until onCreate has run.
 */
package com.mivilor.locationservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.mivilor.locationservice.R;

/**
 * 开关锁等待对话框：转圈和一行标题。getTitle() is set once the dialog has been shown.
 */
public class UnlockDialog extends Dialog {
    private TextView mTitle;

    public UnlockDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since Android rejects feature requests once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unlock);
        mTitle = (TextView) findViewById(R.id.text_unlock_title);
    }

    /**
     * Hands out the view itself, letting callers update the text while the dialog is visible.
     */
    public TextView getTitle() {
        return mTitle;
    }
}
