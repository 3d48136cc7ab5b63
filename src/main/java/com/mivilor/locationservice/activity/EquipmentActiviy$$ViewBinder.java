/*
 * Wires EquipmentActiviy to its layout. The equipment list gets item-click and long-click
 * listeners that forward to the activity, the toolbar goes into its field, and clicks on the add
 * view go to addEquipment. The returned InnerUnbinder keeps the list and add views so it can later
 * detach all three listeners and clear both fields, one time only.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.MyListView;
import com.mivilor.locationservice.utils.UIToolBar;

public class EquipmentActiviy$$ViewBinder<T extends EquipmentActiviy> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.equipment_list, "field 'equipmentList', method 'onItemClick', and method 'onItemLongClick'");
    target.equipmentList = finder.castView(view, R.id.equipment_list, "field 'equipmentList'");
    // The raw view is kept so the unbinder can cast it back to AdapterView to remove both item
    // listeners.
    unbinder.equipmentListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Item taps are forwarded directly, without the debouncing used for the add view's click.
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The activity's boolean is passed back to the list. Returning true marks the long press
          // as consumed, so no ordinary item click follows it.
          return target.onItemLongClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.add, "method 'addEquipment'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEquipment(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EquipmentActiviy> implements Unbinder {
    private T target;

    View equipmentListView;

    View addView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was cleared on the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((AdapterView<?>) equipmentListView).setOnItemClickListener(null);
      ((AdapterView<?>) equipmentListView).setOnItemLongClickListener(null);
      target.equipmentList = null;
      target.toolBar = null;
      addView.setOnClickListener(null);
    }
  }
}
