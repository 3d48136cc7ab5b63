/*
 * Binds the five views of EquipmentAdapter's BaseHoler, the plain holder object stored as a
 * ListView row's tag. bind creates the unbinder, then resolves equipment_change, remove, modify,
 * device_name and device_note from the source through the Finder, casting each to the field's
 * declared type; the quoted field names describe the field in any lookup error. Views are bound
 * once per inflated row, when EquipmentAdapter calls setConvertView.
 */
package com.mivilor.locationservice.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class EquipmentAdapter$BaseHoler$$ViewBinder<T extends EquipmentAdapter.BaseHoler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.equipment_change, "field 'equipmentChange'");
    target.equipmentChange = finder.castView(view, R.id.equipment_change, "field 'equipmentChange'");
    view = finder.findRequiredView(source, R.id.remove, "field 'remove'");
    target.remove = finder.castView(view, R.id.remove, "field 'remove'");
    view = finder.findRequiredView(source, R.id.modify, "field 'modify'");
    target.modify = finder.castView(view, R.id.modify, "field 'modify'");
    view = finder.findRequiredView(source, R.id.device_name, "field 'mDeviceName'");
    target.mDeviceName = finder.castView(view, R.id.device_name, "field 'mDeviceName'");
    view = finder.findRequiredView(source, R.id.device_note, "field 'mDeviceNote'");
    target.mDeviceNote = finder.castView(view, R.id.device_note, "field 'mDeviceNote'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EquipmentAdapter.BaseHoler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: it clears the five fields through the protected unbind(T), then drops
      // the holder reference, so a repeated call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.equipmentChange = null;
      target.remove = null;
      target.modify = null;
      target.mDeviceName = null;
      target.mDeviceNote = null;
    }
  }
}
