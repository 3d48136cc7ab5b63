/*
 * Fills the four view fields of an alarm list row holder from its item view and clears them again
 * on request. bind creates the unbinder first, then for each field looks the view up by id through
 * the Finder and casts it to the field's type, the quoted field name serving as the description
 * Finder uses when a view is missing or of the wrong type. The returned unbinder holds the same
 * holder, and its unbind may run only once.
 */
package com.mivilor.locationservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class AlarmCenterAdapter$AlarmCenterHolder$$ViewBinder<T extends AlarmCenterAdapter.AlarmCenterHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_type, "field 'mImageType'");
    target.mImageType = finder.castView(view, R.id.image_type, "field 'mImageType'");
    view = finder.findRequiredView(source, R.id.text_equipmentname, "field 'mEquipmentName'");
    target.mEquipmentName = finder.castView(view, R.id.text_equipmentname, "field 'mEquipmentName'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'mTextType'");
    target.mTextType = finder.castView(view, R.id.text_type, "field 'mTextType'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.text_time, "field 'mTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AlarmCenterAdapter.AlarmCenterHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each binding can be released
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImageType = null;
      target.mEquipmentName = null;
      target.mTextType = null;
      target.mTime = null;
    }
  }
}
