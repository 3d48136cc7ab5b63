/*
 * Binds MainActivity's layout views to its fields and click handlers. bind looks up each view by
 * id, casts it into the matching field on the target, and attaches listeners that forward clicks
 * or list item clicks to target methods. Each view that gets a listener is also stored in an
 * InnerUnbinder. Its unbind later detaches those listeners and nulls every bound field, so the
 * activity no longer points at views after teardown.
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
 * T is any MainActivity subtype, so a subclass can reuse these bindings while keeping its own type
 * for the listeners' target.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view that gets a listener can be recorded
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using this description string, when the id is absent from the
    // source. The description names both the field and the method because this view fills a field
    // and also gets a click handler.
    view = finder.findRequiredView(source, R.id.equipment_name, "field 'equipmentName' and method 'isShowDevice'");
    target.equipmentName = finder.castView(view, R.id.equipment_name, "field 'equipmentName'");
    // Only views that carry a listener are kept on the unbinder, so unbind can clear that listener
    // later; views that only fill a field are not stored.
    unbinder.equipmentNameView = view;
    // The debouncing listener drops rapid repeated clicks and then calls isShowDevice with the
    // clicked view; the listener captures target, so it keeps the activity reachable until unbind
    // clears it.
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
    // This is the hold-to-lock label (tv_lock_temp), not the text_lock view that is wired to
    // unlock further down.
    view = finder.findRequiredView(source, R.id.tv_lock_temp, "field 'mTextLock'");
    target.mTextLock = finder.castView(view, R.id.tv_lock_temp, "field 'mTextLock'");
    view = finder.findRequiredView(source, R.id.device_show, "field 'deviceShow'");
    target.deviceShow = finder.castView(view, R.id.device_show, "field 'deviceShow'");
    view = finder.findRequiredView(source, R.id.image_user_head, "field 'roundedImageView'");
    target.roundedImageView = finder.castView(view, R.id.image_user_head, "field 'roundedImageView'");
    // The menu list is stored on the unbinder because its item listener must be removed; the cast
    // to AdapterView assumes the layout's view really is a list-type view.
    view = finder.findRequiredView(source, R.id.menu_list, "field 'mMenuListView' and method 'onmenuItemClick'");
    target.mMenuListView = finder.castView(view, R.id.menu_list, "field 'mMenuListView'");
    unbinder.menuListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four item-click arguments are forwarded unchanged, so onmenuItemClick receives the
        // same position that the list reported.
        target.onmenuItemClick(p0, p1, p2, p3);
      }
    });
    // The device list follows the same pattern as the menu list, with its item clicks routed to
    // ondeviceItemClick.
    view = finder.findRequiredView(source, R.id.devicename_list, "field 'deviceNameList' and method 'ondeviceItemClick'");
    target.deviceNameList = finder.castView(view, R.id.devicename_list, "field 'deviceNameList'");
    unbinder.deviceNameListView = view;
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
    // The back view both fills a field and opens or closes the drawer through back(View).
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.round_menu, "field 'roundMenuView'");
    target.roundMenuView = finder.castView(view, R.id.round_menu, "field 'roundMenuView'");
    view = finder.findRequiredView(source, R.id.image_view_top, "field 'viewImg'");
    target.viewImg = finder.castView(view, R.id.image_view_top, "field 'viewImg'");
    view = finder.findRequiredView(source, R.id.rl_menu, "field 'rl_menu'");
    target.rl_menu = finder.castView(view, R.id.rl_menu, "field 'rl_menu'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
    target.tvMileage = finder.castView(view, R.id.tv_mileage, "field 'tvMileage'");
    view = finder.findRequiredView(source, R.id.tv_battery, "field 'tvBattery'");
    target.tvBattery = finder.castView(view, R.id.tv_battery, "field 'tvBattery'");
    view = finder.findRequiredView(source, R.id.iv_battery, "field 'ivBattery'");
    target.ivBattery = finder.castView(view, R.id.iv_battery, "field 'ivBattery'");
    view = finder.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm'");
    target.ivAlarm = finder.castView(view, R.id.iv_alarm, "field 'ivAlarm'");
    // layout_header is looked up only for its click handler; no field on the target is assigned,
    // so the view lives only in the unbinder.
    view = finder.findRequiredView(source, R.id.layout_header, "method 'startUserInfoActivity'");
    unbinder.layoutHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUserInfoActivity(p0);
      }
    });
    // text_lock is likewise bound only for its handler; it must exist in the layout even though
    // MainActivity keeps no reference to it.
    view = finder.findRequiredView(source, R.id.text_lock, "method 'unlock'");
    unbinder.textLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlock(p0);
      }
    });
    // The caller must keep this unbinder and call unbind() exactly once to release the views.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views that received listeners; these are the only references
   * unbind needs beyond the target's own fields.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Non-null until unbind() runs; null marks the bindings as already cleared.
     */
    private T target;

    View equipmentNameView;

    View menuListView;

    View deviceNameListView;

    View backView;

    View layoutHeaderView;

    View textLockView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call throws instead of running on a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overload runs first, while target is still set, and the field is nulled only
      // afterwards.
      unbind(target);
      target = null;
    }

    /**
     * For each listener-bearing view, the listener is removed before the field is nulled. Views
     * without listeners only have their field nulled. Subclasses overriding this should call it so
     * all of these are cleared.
     */
    protected void unbind(T target) {
      equipmentNameView.setOnClickListener(null);
      target.equipmentName = null;
      target.showDevice = null;
      target.statusBar = null;
      target.mTaskTextView = null;
      target.mTextLock = null;
      target.deviceShow = null;
      target.roundedImageView = null;
      ((AdapterView<?>) menuListView).setOnItemClickListener(null);
      target.mMenuListView = null;
      ((AdapterView<?>) deviceNameListView).setOnItemClickListener(null);
      target.deviceNameList = null;
      target.shadowLayout = null;
      target.relative = null;
      target.title = null;
      backView.setOnClickListener(null);
      target.back = null;
      target.mMapView = null;
      target.mDrawerLayout = null;
      target.roundMenuView = null;
      target.viewImg = null;
      target.rl_menu = null;
      target.tvMileage = null;
      target.tvBattery = null;
      target.ivBattery = null;
      target.ivAlarm = null;
      layoutHeaderView.setOnClickListener(null);
      textLockView.setOnClickListener(null);
    }
  }
}
