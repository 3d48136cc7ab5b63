/*
 * Connects MainMapActivity to its layout. bind looks up each required view in the source and casts
 * it into the activity's matching field. It also attaches click or item-click listeners that
 * forward to the activity's handler methods. Each view that gets a listener is also kept in an
 * InnerUnbinder field, so that unbind can later detach those listeners and null every bound field.
 * bind must run before any of those fields are read, and the returned Unbinder works once: a
 * second unbind throws.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

/**
 * Binding class for {@link com.mivilor.locationservice.activity.MainMapActivity}.
 */
public class MainMapActivity$$ViewBinder<T extends MainMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // equipment_name is both a field and a click target, so the same view is assigned to the
    // field, stored in the unbinder and then given its listener.
    view = finder.findRequiredView(source, R.id.equipment_name, "field 'equipmentName' and method 'isShowDevice'");
    target.equipmentName = finder.castView(view, R.id.equipment_name, "field 'equipmentName'");
    unbinder.view2131558589 = view;
    // The debouncing listener calls doClick, which passes the clicked view on to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isShowDevice(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.showDevice, "field 'showDevice'");
    target.showDevice = finder.castView(view, R.id.showDevice, "field 'showDevice'");
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = finder.castView(view, R.id.status_bar, "field 'statusBar'");
    view = finder.findRequiredView(source, R.id.task_textView, "field 'mTaskTextView'");
    target.mTaskTextView = finder.castView(view, R.id.task_textView, "field 'mTaskTextView'");
    view = finder.findRequiredView(source, R.id.text_lock, "field 'mTextLock' and method 'unlock'");
    target.mTextLock = finder.castView(view, R.id.text_lock, "field 'mTextLock'");
    unbinder.view2131558575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlock(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.device_show, "field 'deviceShow'");
    target.deviceShow = finder.castView(view, R.id.device_show, "field 'deviceShow'");
    view = finder.findRequiredView(source, R.id.image_user_head, "field 'roundedImageView'");
    target.roundedImageView = finder.castView(view, R.id.image_user_head, "field 'roundedImageView'");
    // The menu and device lists get item-click listeners instead of click listeners. The
    // AdapterView cast holds because castView has just succeeded in turning the same view into a
    // ListView field.
    view = finder.findRequiredView(source, R.id.menu_list, "field 'mMenuListView' and method 'onmenuItemClick'");
    target.mMenuListView = finder.castView(view, R.id.menu_list, "field 'mMenuListView'");
    unbinder.view2131558591 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onmenuItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.devicename_list, "field 'deviceNameList' and method 'ondeviceItemClick'");
    target.deviceNameList = finder.castView(view, R.id.devicename_list, "field 'deviceNameList'");
    unbinder.view2131558587 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.ondeviceItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.shadow_lauout, "field 'shadowLayout'");
    target.shadowLayout = finder.castView(view, R.id.shadow_lauout, "field 'shadowLayout'");
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    // layout_header and back have no field on the activity. They are looked up only to attach
    // listeners, and afterwards they can be reached only through the unbinder.
    view = finder.findRequiredView(source, R.id.layout_header, "method 'startUserInfoActivity'");
    unbinder.view2131558723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUserInfoActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    unbinder.view2131558571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook for subclasses to supply their own unbinder. bind records the listener-carrying views in
   * whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that got a listener in bind. Two of them, layout_header and
   * back, are stored nowhere else, so these fields are the only way unbind can reach them to clear
   * their listeners.
   */
  protected static class InnerUnbinder<T extends MainMapActivity> implements Unbinder {
    private T target;

    View view2131558589;

    View view2131558575;

    View view2131558591;

    View view2131558587;

    View view2131558723;

    View view2131558571;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of working on a
      // cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears each listener through the stored view and sets every bound field on the activity to
     * null. The AdapterView casts mirror those in bind.
     */
    protected void unbind(T target) {
      view2131558589.setOnClickListener(null);
      target.equipmentName = null;
      target.showDevice = null;
      target.statusBar = null;
      target.mTaskTextView = null;
      view2131558575.setOnClickListener(null);
      target.mTextLock = null;
      target.deviceShow = null;
      target.roundedImageView = null;
      ((AdapterView<?>) view2131558591).setOnItemClickListener(null);
      target.mMenuListView = null;
      ((AdapterView<?>) view2131558587).setOnItemClickListener(null);
      target.deviceNameList = null;
      target.shadowLayout = null;
      target.relative = null;
      target.title = null;
      target.mMapView = null;
      target.mDrawerLayout = null;
      view2131558723.setOnClickListener(null);
      view2131558571.setOnClickListener(null);
    }
  }
}
