/*
 * Finds each view the device detail screen uses in the given source, stores it in the matching
 * field of the target activity, and routes four rows to the activity's click methods through
 * debouncing listeners. bind has to run before any of those fields are read. It returns an
 * InnerUnbinder that keeps the clickable views, so that unbind can later detach their listeners
 * and null every field that bind set. The unbinder works only once; a second unbind call throws.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class EquipmentDetailActivity$$ViewBinder<T extends EquipmentDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the source, and the description
        // string names the field in the message, so a layout lacking any of these ids stops
        // binding here.
        view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.text_eqimei, "field 'mTextEqimei'");
        target.mTextEqimei = finder.castView(view, R.id.text_eqimei, "field 'mTextEqimei'");
        view = finder.findRequiredView(source, R.id.serviceperiod, "field 'period'");
        target.period = finder.castView(view, R.id.serviceperiod, "field 'period'");
        view = finder.findRequiredView(source, R.id.service_period, "field 'mServicePeriod'");
        target.mServicePeriod = finder.castView(view, R.id.service_period, "field 'mServicePeriod'");
        view = finder.findRequiredView(source, R.id.layout_modifypassword, "field 'layoutModifyPassword' and method 'setLayoutModifyPassword'");
        target.layoutModifyPassword = finder.castView(view, R.id.layout_modifypassword, "field 'layoutModifyPassword'");
        // The view is kept on the unbinder because unbind needs it to clear the listener after the
        // activity's field has been nulled.
        unbinder.modifyPasswordView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick
        // double tap starts the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutModifyPassword(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_serviceperiod, "field 'layoutServiceperiod' and method 'layoutServiceperiod'");
        target.layoutServiceperiod = finder.castView(view, R.id.layout_serviceperiod, "field 'layoutServiceperiod'");
        unbinder.servicePeriodLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutServiceperiod(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_eqname, "field 'mTextEqname'");
        target.mTextEqname = finder.castView(view, R.id.text_eqname, "field 'mTextEqname'");
        view = finder.findRequiredView(source, R.id.text_eqnote, "field 'mTextEqnote'");
        target.mTextEqnote = finder.castView(view, R.id.text_eqnote, "field 'mTextEqnote'");
        // This row has a click method but no field on the activity, so the unbinder is the only
        // holder of the view reference.
        view = finder.findRequiredView(source, R.id.layout_modifyname, "method 'layoutModifyName'");
        unbinder.modifyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutModifyName(p0);
            }
        });
        // Same wiring as the name row; both activity methods open the same editing screen.
        view = finder.findRequiredView(source, R.id.layout_modifynote, "method 'layoutModifyNote'");
        unbinder.modifyNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutModifyNote(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass of this binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound activity until unbind, plus the four views whose click listeners must be
     * removed at that point.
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
            // target is nulled after the first unbind, so this check makes a repeated call fail
            // instead of writing into a released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the fields in bind order and detaches the four click listeners. The views stay in
         * the layout.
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
