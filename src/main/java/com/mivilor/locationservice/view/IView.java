/*
 * Declares the display callbacks a screen implements: showing and hiding loading and unlock
 * dialogs, and showing messages and toasts.
 */
package com.mivilor.locationservice.view;

public interface IView {

    void showLoadingDialog(boolean isCancelable);

    void showLoadingDialog(boolean isCancelable, String msg);

    void hideLoadingDialog();

    void hideUnlockDialog();

    void showMessage(String msg);

    void showToast(String msg);
}
