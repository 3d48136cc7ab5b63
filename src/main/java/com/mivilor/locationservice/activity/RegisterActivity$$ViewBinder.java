/*
 * Wires RegisterActivity's registration form: it assigns six view fields by id and attaches three
 * text watchers and three click listeners that forward to the activity's methods. The
 * InnerUnbinder keeps each view and watcher it attached, because unbind must remove exactly those
 * listener objects while it nulls the activity's fields. The password and code watchers both call
 * onPasswordOrCodeTextChanged. The gologin view gets a listener but no field.
 */
package com.mivilor.locationservice.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class RegisterActivity$$ViewBinder<T extends com.mivilor.locationservice.activity.RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // This is typed as InnerUnbinder rather than Unbinder so the view and watcher slots below can
    // be filled during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mEtMobile' and method 'onMobileTextChanged'");
    target.mEtMobile = finder.castView(view, R.id.edit_mobile, "field 'mEtMobile'");
    // Kept so unbind can still reach the view after target.mEtMobile has been cleared.
    unbinder.mMobileView = view;
    ((TextView) view).addTextChangedListener(unbinder.mMobileWatcher = new TextWatcher() {
      // Only onTextChanged is forwarded; the before and after callbacks are left empty.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMobileTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEtPassword' and method 'onPasswordOrCodeTextChanged'");
    target.mEtPassword = finder.castView(view, R.id.edit_password, "field 'mEtPassword'");
    unbinder.mPasswordView = view;
    ((TextView) view).addTextChangedListener(unbinder.mPasswordWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordOrCodeTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // The code field shares the password field's handler, so typing in either one re-enables the
    // register button.
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEtCode' and method 'onPasswordOrCodeTextChanged'");
    target.mEtCode = finder.castView(view, R.id.edit_code, "field 'mEtCode'");
    unbinder.mCodeView = view;
    ((TextView) view).addTextChangedListener(unbinder.mCodeWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordOrCodeTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.txt_get_code, "field 'mTextGetCode' and method 'requestMobileCode'");
    target.mTextGetCode = finder.castView(view, R.id.txt_get_code, "field 'mTextGetCode'");
    unbinder.mGetCodeView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // pending, so a quick double tap reaches requestMobileCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.requestMobileCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_login_btn, "field 'mBtnReg' and method 'go'");
    target.mBtnReg = finder.castView(view, R.id.text_login_btn, "field 'mBtnReg'");
    unbinder.mGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.go(p0);
      }
    });
    // The agreement text gets a field but no listener, so unbind only nulls it.
    view = finder.findRequiredView(source, R.id.txt_reg_arguments, "field 'mTextRegArgument'");
    target.mTextRegArgument = finder.castView(view, R.id.txt_reg_arguments, "field 'mTextRegArgument'");
    // Bound by method only: no activity field exists for this view, so the unbinder's reference is
    // the one way to detach its listener.
    view = finder.findRequiredView(source, R.id.gologin, "method 'goLogin'");
    unbinder.mGologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goLogin(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mivilor.locationservice.activity.RegisterActivity> implements Unbinder {
    private T target;

    View mMobileView;

    TextWatcher mMobileWatcher;

    View mPasswordView;

    TextWatcher mPasswordWatcher;

    View mCodeView;

    TextWatcher mCodeWatcher;

    View mGetCodeView;

    View mGoView;

    View mGologinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the activity fields, since those
     * fields are set to null in the same pass.
     */
    protected void unbind(T target) {
      ((TextView) mMobileView).removeTextChangedListener(mMobileWatcher);
      target.mEtMobile = null;
      ((TextView) mPasswordView).removeTextChangedListener(mPasswordWatcher);
      target.mEtPassword = null;
      ((TextView) mCodeView).removeTextChangedListener(mCodeWatcher);
      target.mEtCode = null;
      // Clearing the click listeners lets these views stop referring back to the activity.
      mGetCodeView.setOnClickListener(null);
      target.mTextGetCode = null;
      mGoView.setOnClickListener(null);
      target.mBtnReg = null;
      target.mTextRegArgument = null;
      mGologinView.setOnClickListener(null);
    }
  }
}
