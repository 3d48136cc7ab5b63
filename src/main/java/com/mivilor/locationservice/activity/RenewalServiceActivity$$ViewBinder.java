/*
 * Binds the views of RenewalServiceActivity: bind looks up each required view in source by id,
 * casts it to its field type and stores it on the target, then returns an InnerUnbinder that later
 * clears those fields. The charge layout is bound both as the mCharge field and as a click source
 * whose debounced listener calls target.charge, and the unbinder keeps that view so the listener
 * can be removed. unbind can succeed once per bind; a second call throws.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;

public class RenewalServiceActivity$$ViewBinder<T extends RenewalServiceActivity> implements ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * listed id must exist in the activity's layout.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.<UIToolBar>castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.original_price, "field 'originalPrice'");
    target.originalPrice = finder.<TextView>castView(view, R.id.original_price, "field 'originalPrice'");
    view = finder.findRequiredView(source, R.id.txt_arguments, "field 'mTextRegArgument'");
    target.mTextRegArgument = finder.<TextView>castView(view, R.id.txt_arguments, "field 'mTextRegArgument'");
    view = finder.findRequiredView(source, R.id.present_price, "field 'presentPrice'");
    target.presentPrice = finder.<TextView>castView(view, R.id.present_price, "field 'presentPrice'");
    view = finder.findRequiredView(source, R.id.award_days, "field 'awardDays'");
    target.awardDays = finder.<TextView>castView(view, R.id.award_days, "field 'awardDays'");
    view = finder.findRequiredView(source, R.id.validity, "field 'validity'");
    target.validity = finder.<TextView>castView(view, R.id.validity, "field 'validity'");
    view = finder.findRequiredView(source, R.id.charge, "field 'mCharge' and method 'charge'");
    target.mCharge = finder.<RelativeLayout>castView(view, R.id.charge, "field 'mCharge'");
    // Kept on the unbinder because target.mCharge is nulled during unbind, yet the listener still
    // has to be detached from this same view.
    unbinder.chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.charge(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_pay, "field 'mGroupPay'");
    target.mGroupPay = finder.<RadioGroup>castView(view, R.id.radio_pay, "field 'mGroupPay'");
    view = finder.findRequiredView(source, R.id.radio_charge, "field 'mGroupCharge'");
    target.mGroupCharge = finder.<RadioGroup>castView(view, R.id.radio_charge, "field 'mGroupCharge'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RenewalServiceActivity> implements Unbinder {
    private T target;

    View chargeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBar = null;
      target.originalPrice = null;
      target.mTextRegArgument = null;
      target.presentPrice = null;
      target.awardDays = null;
      target.validity = null;
      // Removes the listener so the view stops holding the target through the anonymous class that
      // calls target.charge.
      chargeView.setOnClickListener(null);
      target.mCharge = null;
      target.mGroupPay = null;
      target.mGroupCharge = null;
    }
  }
}
