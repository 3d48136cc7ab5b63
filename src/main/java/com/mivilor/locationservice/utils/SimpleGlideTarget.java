/*
 * Glide target that draws load results into the held view only when that view is an ImageView. It
 * shows the placeholder on start and on clear, the error drawable on failure, and the decoded
 * bitmap once it is ready. For any other view, or for null, each callback does nothing beyond the
 * superclass call.
 */
package com.mivilor.locationservice.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class SimpleGlideTarget extends SimpleTarget<Bitmap> {
    /**
     * Typed as View, so any view can be passed in; the instanceof checks below decide whether it
     * is drawn into.
     */
    private View mView;

    public SimpleGlideTarget(View imageView) {
        this.mView = imageView;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        if (mView != null && mView instanceof ImageView) {
            ((ImageView) mView).setImageDrawable(placeholder);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        if (mView != null && mView instanceof ImageView) {
            ((ImageView) mView).setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        if (mView != null && mView instanceof ImageView) {
            ((ImageView) mView).setImageDrawable(placeholder);
        }
    }

    /**
     * glideAnimation is ignored, so the bitmap appears with no transition, and no superclass call
     * is made here.
     */
    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        if (mView != null && mView instanceof ImageView) {
            ((ImageView) mView).setImageBitmap(bitmap);
        }
    }
}
