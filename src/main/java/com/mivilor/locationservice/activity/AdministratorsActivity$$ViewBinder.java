/*
 * Connects the views of AdministratorsActivity's layout to its annotated fields and click methods,
 * and returns an object that can later undo that link. bind looks up each view by id, casts it to
 * the field's type and assigns it to the target. For the four clickable views it also attaches a
 * click listener that forwards to the matching activity method, and records the view in the
 * unbinder. Calling unbind once clears every field and detaches those listeners; a second call
 * throws.
 */
package com.mivilor.locationservice.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;

/**
 * Type parameter T lets a subclass of AdministratorsActivity reuse the same bindings.
 */
public class AdministratorsActivity$$ViewBinder<T extends AdministratorsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field in
    // that error, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.slidingdrawer, "field 'slidingDrawer'");
    target.slidingDrawer = finder.castView(view, R.id.slidingdrawer, "field 'slidingDrawer'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.show_drawer, "field 'showDrawer'");
    target.showDrawer = finder.castView(view, R.id.show_drawer, "field 'showDrawer'");
    view = finder.findRequiredView(source, R.id.text_eqname, "field 'mTextEqName'");
    target.mTextEqName = finder.castView(view, R.id.text_eqname, "field 'mTextEqName'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.equipment_showbg, "field 'equipmentShowBg' and method 'equipmentShowBg'");
    target.equipmentShowBg = finder.castView(view, R.id.equipment_showbg, "field 'equipmentShowBg'");
    // The view is kept in the unbinder because unbind needs it to detach the listener after the
    // target field has been set to null.
    unbinder.equipmentShowBgView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls equipmentShowBg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.equipmentShowBg(view);
      }
    });
    // The forwarded method name startTme is spelled exactly as the activity declares it.
    view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'startTme'");
    target.mStartTime = finder.castView(view, R.id.start_time, "field 'mStartTime'");
    unbinder.startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.startTme(view);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'endTime'");
    target.mEndTime = finder.castView(view, R.id.end_time, "field 'mEndTime'");
    unbinder.endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.endTime(view);
      }
    });
    view = finder.findRequiredView(source, R.id.query_tra, "field 'mQueryTra' and method 'queryTra'");
    target.mQueryTra = finder.castView(view, R.id.query_tra, "field 'mQueryTra'");
    unbinder.queryTraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.queryTra(view);
      }
    });
    // The tab strip and pager take no listeners here; the activity attaches those itself.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewpager, "field 'mPager'");
    return unbinder;
  }

  /**
   * Subclasses can override this factory to return their own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdministratorsActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View equipmentShowBgView;

    View startTimeView;

    View endTimeView;

    View queryTraView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The work is delegated to the overridable unbind(T); target is cleared only after it
      // returns.
      unbind(target);
      target = null;
    }

    /**
     * Sets every bound field to null and removes the four click listeners so the views no longer
     * hold references back to the activity.
     */
    protected void unbind(T target) {
      target.toolBar = null;
      target.slidingDrawer = null;
      target.mMapView = null;
      target.showDrawer = null;
      target.mTextEqName = null;
      equipmentShowBgView.setOnClickListener(null);
      target.equipmentShowBg = null;
      target.mStartTime = null;
      target.mEndTime = null;
      target.mQueryTra = null;
      target.mTabLayout = null;
      target.mPager = null;
      startTimeView.setOnClickListener(null);
      endTimeView.setOnClickListener(null);
      queryTraView.setOnClickListener(null);
    }
  }
}
