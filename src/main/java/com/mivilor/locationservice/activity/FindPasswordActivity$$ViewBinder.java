/*
 * Wires the find-password screen's views to its activity. bind looks up each view by id, stores it
 * in the matching field of the target, and attaches listeners that pass text changes and clicks on
 * to the activity's methods. The InnerUnbinder that bind returns keeps the views and watcher
 * objects it needs, so unbind can detach exactly those listeners and null every bound field.
 * unbind may be called once; a second call throws because the target has already been cleared.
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

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each listener can be recorded on it as its view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // every view bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mEtMobile' and method 'onMobileTextChanged'");
    target.mEtMobile = finder.castView(view, R.id.edit_mobile, "field 'mEtMobile'");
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
    // The code field is routed to the same onMobileTextChanged handler as the mobile field.
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEtCode' and method 'onMobileTextChanged'");
    target.mEtCode = finder.castView(view, R.id.edit_code, "field 'mEtCode'");
    unbinder.codeView = view;
    ((TextView) view).addTextChangedListener(unbinder.codeWatcher = new TextWatcher() {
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
    view = finder.findRequiredView(source, R.id.txt_get_code, "field 'mTextGetCode' and method 'requestMobileCode'");
    target.mTextGetCode = finder.castView(view, R.id.txt_get_code, "field 'mTextGetCode'");
    unbinder.getCodeView = view;
    // The debouncing listener collapses rapid repeat taps, so one quick double tap does not fire
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestMobileCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_find_pwd_btn, "field 'mBtnFindPwd' and method 'findPassword'");
    target.mBtnFindPwd = finder.castView(view, R.id.txt_find_pwd_btn, "field 'mBtnFindPwd'");
    unbinder.findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPassword(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FindPasswordActivity> implements Unbinder {
    private T target;

    View mobileView;

    TextWatcher mobileWatcher;

    View codeView;

    TextWatcher codeWatcher;

    View getCodeView;

    View findPwdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the target is nulled right after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so that a subclass's unbinder can extend the teardown. The toolbar got no
     * listener, so only its field is cleared.
     */
    protected void unbind(T target) {
      target.toolBar = null;
      ((TextView) mobileView).removeTextChangedListener(mobileWatcher);
      target.mEtMobile = null;
      ((TextView) codeView).removeTextChangedListener(codeWatcher);
      target.mEtCode = null;
      getCodeView.setOnClickListener(null);
      target.mTextGetCode = null;
      findPwdView.setOnClickListener(null);
      target.mBtnFindPwd = null;
    }
  }
}
