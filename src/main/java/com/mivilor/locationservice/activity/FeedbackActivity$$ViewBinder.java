/*
 * Binds the feedback screen's text box, submit button and toolbar into the target activity, and
 * routes submit clicks to textSubmit through a debouncing listener. The returned unbinder holds
 * the submit view, so unbind can remove its listener and null all three fields. Unbinding twice
 * throws.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.edit_feedback, "field 'mEditFeedback'");
        target.mEditFeedback = finder.castView(view, R.id.edit_feedback, "field 'mEditFeedback'");
        // One view is both a field and a click source, so it is cast into mTextSubmit and also
        // recorded on the unbinder for listener removal.
        view = finder.findRequiredView(source, R.id.text_submit, "field 'mTextSubmit' and method 'textSubmit'");
        target.mTextSubmit = finder.castView(view, R.id.text_submit, "field 'mTextSubmit'");
        unbinder.textSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textSubmit(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass of this binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
        private T target;
        View textSubmitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first unbind, so a repeated call fails here instead of
            // touching the released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mEditFeedback = null;
            textSubmitView.setOnClickListener(null);
            target.mTextSubmit = null;
            target.toolBar = null;
        }
    }
}
