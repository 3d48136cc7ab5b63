/*
 * Wires the login screen's views to its activity. The navigation bar and header layout are stored
 * as plain fields. The mobile and password fields get text watchers that forward to separate
 * handlers. The login, forgot-password, registration and three social-login buttons get click
 * listeners. Five of the clicked views have no field on the activity, so only the unbinder holds
 * them, and unbind uses them to clear their listeners. The InnerUnbinder keeps every watcher and
 * listened view, so a single unbind can undo all of it; a second unbind throws.
 */
package com.mivilor.locationservice.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each view and watcher can be recorded on it as soon as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // These two views only fill fields and get no listener, so the unbinder does not need to track
    // them.
    view = finder.findRequiredView(source, R.id.navigationbar, "field 'navigationbar'");
    target.navigationbar = finder.castView(view, R.id.navigationbar, "field 'navigationbar'");
    view = finder.findRequiredView(source, R.id.image_high, "field 'imageHigh'");
    target.imageHigh = finder.castView(view, R.id.image_high, "field 'imageHigh'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mEditMobile' and method 'onMobileTextChanged'");
    target.mEditMobile = finder.castView(view, R.id.edit_mobile, "field 'mEditMobile'");
    unbinder.mobileView = view;
    ((TextView) view).addTextChangedListener(unbinder.mobileWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMobileTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // Password edits go to a different activity handler than mobile edits.
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEditPassword' and method 'onPasswordOrCodeTextChanged'");
    target.mEditPassword = finder.castView(view, R.id.edit_password, "field 'mEditPassword'");
    unbinder.passwordView = view;
    ((TextView) view).addTextChangedListener(unbinder.passwordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordOrCodeTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.text_login_btn, "field 'mBtnLogin' and method 'beginLogin'");
    target.mBtnLogin = finder.castView(view, R.id.text_login_btn, "field 'mBtnLogin'");
    unbinder.loginBtnView = view;
    // The debouncing listener collapses rapid repeat taps into one call to beginLogin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginLogin(p0);
      }
    });
    // Method-only binding: no activity field is assigned, so the view is kept on the unbinder just
    // to clear its listener later.
    view = finder.findRequiredView(source, R.id.forgotPassword, "method 'forgotPassword'");
    unbinder.forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registration, "method 'registration'");
    unbinder.registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registration(p0);
      }
    });
    // Each of the three social buttons calls its own activity method, and that method picks the
    // platform.
    view = finder.findRequiredView(source, R.id.qq, "method 'shareToQQ'");
    unbinder.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQQ(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat, "method 'shareToWechat'");
    unbinder.wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWechat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sina, "method 'shareToSina'");
    unbinder.sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToSina(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View mobileView;

    TextWatcher mobileWatcher;

    View passwordView;

    TextWatcher passwordWatcher;

    View loginBtnView;

    View forgotView;

    View wechatView;

    View qqView;

    View sinaView;

    View registrationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard makes any later call fail
      // instead of acting on stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both text watchers and all six click listeners, and nulls the five fields bound on
     * the activity.
     */
    protected void unbind(T target) {
      target.navigationbar = null;
      target.imageHigh = null;
      ((TextView) mobileView).removeTextChangedListener(mobileWatcher);
      target.mEditMobile = null;
      ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
      target.mEditPassword = null;
      loginBtnView.setOnClickListener(null);
      target.mBtnLogin = null;
      forgotView.setOnClickListener(null);
      registrationView.setOnClickListener(null);
      qqView.setOnClickListener(null);
      wechatView.setOnClickListener(null);
      sinaView.setOnClickListener(null);
    }
  }
}
