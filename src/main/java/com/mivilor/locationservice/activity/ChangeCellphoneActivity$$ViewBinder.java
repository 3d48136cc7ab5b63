/*
 * Connects ChangeCellphoneActivity to its layout. bind finds each required view in source, casts
 * it into the matching field, and routes clicks on the get-code text and the submit button to the
 * activity's mobile and submit methods. The returned InnerUnbinder keeps those two clickable views
 * so it can later detach their listeners and null all five fields, one time only.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;

public class ChangeCellphoneActivity$$ViewBinder<T extends ChangeCellphoneActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // missing view stops bind rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.edit_mobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.edit_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.txt_get_code, "field 'mTextGetCode' and method 'mobile'");
    target.mTextGetCode = finder.castView(view, R.id.txt_get_code, "field 'mTextGetCode'");
    unbinder.txtGetCodeView = view;
    // DebouncingOnClickListener ignores a second click arriving in quick succession, so a double
    // tap does not call mobile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobile(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnReg' and method 'submit'");
    target.mBtnReg = finder.castView(view, R.id.btn_submit, "field 'mBtnReg'");
    unbinder.btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangeCellphoneActivity> implements Unbinder {
    private T target;

    View txtGetCodeView;

    View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first pass, calling unbind a second time throws instead
      // of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBar = null;
      target.mEtMobile = null;
      target.mEtCode = null;
      txtGetCodeView.setOnClickListener(null);
      target.mTextGetCode = null;
      btnSubmitView.setOnClickListener(null);
      target.mBtnReg = null;
    }
  }
}
