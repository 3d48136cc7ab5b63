/*
 * Finds the toolbar, progress bar and web view in a source through a Finder and casts each into
 * MessageDetailActivity's field, in that order. The returned unbinder later nulls all three. A
 * missing view stops binding at that point and leaves the earlier fields set.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

/**
 * Binds the toolbar, progress bar and web view of MessageDetailActivity and clears them on unbind.
 */
public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // As in the other view binders, the protected createUnbinder lets a subclass supply an
    // InnerUnbinder subtype that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The field is webview while the layout id is go_webView; the text names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.go_webView, "field 'webview'");
    target.webview = finder.castView(view, R.id.go_webView, "field 'webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBar = null;
      target.progressBar = null;
      target.webview = null;
    }
  }
}
