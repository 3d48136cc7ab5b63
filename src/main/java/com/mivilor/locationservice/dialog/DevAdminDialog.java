package com.mivilor.locationservice.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 设备管理页的对话框。The screen creates it and sets its window animation; its window exists
 * from construction on.
 */
public class DevAdminDialog extends Dialog {

    public DevAdminDialog(Context context) {
        super(context);
    }
}
