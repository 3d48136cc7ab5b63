package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;

/**
 * Connects the activity's annotated fields and click methods to views in its layout.
 */
public class EquipmentDetailActivity$$ViewBinder<T extends EquipmentDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is missing from the layout. castView throws if the
        // view has a different type.
        view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
        target.toolBar = (UIToolBar) finder.castView(view, R.id.toolbar, "field 'toolBar'");
        view = (View) finder.findRequiredView(source, R.id.text_eqimei, "field 'mTextEqimei'");
        target.mTextEqimei = (TextView) finder.castView(view, R.id.text_eqimei, "field 'mTextEqimei'");
        view = (View) finder.findRequiredView(source, R.id.serviceperiod, "field 'period'");
        target.period = (TextView) finder.castView(view, R.id.serviceperiod, "field 'period'");
        view = (View) finder.findRequiredView(source, R.id.service_period, "field 'mServicePeriod'");
        target.mServicePeriod = (TextView) finder.castView(view, R.id.service_period, "field 'mServicePeriod'");
        // This view is both a field and a click target. It is also kept in the unbinder so its
        // listener can be removed later.
        view = (View) finder.findRequiredView(source, R.id.layout_modifypassword, "field 'layoutModifyPassword' and method 'setLayoutModifyPassword'");
        target.layoutModifyPassword = (RelativeLayout) finder.castView(view, R.id.layout_modifypassword, "field 'layoutModifyPassword'");
        unbinder.modifyPasswordView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutModifyPassword(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_serviceperiod, "field 'layoutServiceperiod' and method 'layoutServiceperiod'");
        target.layoutServiceperiod = (RelativeLayout) finder.castView(view, R.id.layout_serviceperiod, "field 'layoutServiceperiod'");
        unbinder.servicePeriodLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutServiceperiod(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_eqname, "field 'mTextEqname'");
        target.mTextEqname = (TextView) finder.castView(view, R.id.text_eqname, "field 'mTextEqname'");
        view = (View) finder.findRequiredView(source, R.id.text_eqnote, "field 'mTextEqnote'");
        target.mTextEqnote = (TextView) finder.castView(view, R.id.text_eqnote, "field 'mTextEqnote'");
        // The name and note rows have no field, only a click method. The unbinder therefore keeps
        // the only reference to them.
        view = (View) finder.findRequiredView(source, R.id.layout_modifyname, "method 'layoutModifyName'");
        unbinder.modifyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutModifyName(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_modifynote, "method 'layoutModifyNote'");
        unbinder.modifyNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutModifyNote(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and every view that received a listener. Unbinding needs these to clear
     * both the fields and the listeners.
     */
    protected static class InnerUnbinder<T extends EquipmentDetailActivity> implements Unbinder {
        private T target;
        View modifyPasswordView;
        View servicePeriodLayoutView;
        View modifyNameView;
        View modifyNoteView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind is rejected, because target is set to null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears every bound field and removes each click listener, so the views no longer
         * reference the activity.
         */
        protected void unbind(T target) {
            target.mMapView = null;
            target.toolBar = null;
            target.mTextEqimei = null;
            target.period = null;
            target.mServicePeriod = null;
            modifyPasswordView.setOnClickListener(null);
            target.layoutModifyPassword = null;
            servicePeriodLayoutView.setOnClickListener(null);
            target.layoutServiceperiod = null;
            target.mTextEqname = null;
            target.mTextEqnote = null;
            modifyNameView.setOnClickListener(null);
            modifyNoteView.setOnClickListener(null);
        }
    }
}
