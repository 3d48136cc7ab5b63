/*
 * Custom title bar that inflates toolbar_layout into itself and reads the UIToolBar XML attributes
 * to set the left image and text, the title, the right image and text, and the colours and sizes.
 * Clicks on the back area go to onLeftClick, and clicks on the show area or the right text go to
 * onRightClick, on a single listener. Whether the right area is clickable depends on both the
 * right text and the right image, tracked through mRightImageRes, so the order of setRightImage
 * and setRightText calls matters. onMeasure lets AutoLayoutHelper rescale the children before the
 * normal FrameLayout measure.
 */
package com.mivilor.locationservice.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivilor.locationservice.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * Title bar with an optional left image/text, a title and an optional right image/text.
 */
public class UIToolBar extends FrameLayout implements View.OnClickListener {
    /**
     * Passed as the getResourceId default, so an unset image attribute comes through as -1 and the
     * image is hidden.
     */
    private static final int INVALID_RES = -1;
    /**
     * The last value given to setRightImage; setRightText reads it to decide whether clearing the
     * text may also disable the right area.
     */
    private int mRightImageRes = INVALID_RES;

    // 监听TooBar按钮点击事件
    public interface OnToolButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }

    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    /**
     * Null until setToolButtonClickListener is called; clicks are ignored while it is null.
     */
    private OnToolButtonClickListener mToolButtonClickListener;

    private ImageView mImageLeft;
    private TextView mTextLeft;
    private TextView mTextTitle;
    private ImageView mImageRight;
    private TextView mTextRight;
    /**
     * Clickable area for the left side; it is enabled only while a left image is set, and left
     * text alone does not enable it.
     */
    private RelativeLayout back;
    private RelativeLayout showmessage;


    public void setToolButtonClickListener(OnToolButtonClickListener toolButtonClickListener) {
        mToolButtonClickListener = toolButtonClickListener;
    }

    /**
     * attrs is null here, so obtainStyledAttributes returns no values and every attribute takes
     * its default in init.
     */
    public UIToolBar(Context context) {
        this(context, null);
    }

    public UIToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Children inflated into this view get AutoLayout's LayoutParams, which mHelper.adjustChildren
     * reads when it rescales them.
     */
    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor preview; otherwise the children are adjusted before every
        // measure pass.
        if (!isInEditMode()) mHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become direct children of this FrameLayout,
        // where the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.toolbar_layout, this, true);

        mImageLeft = (ImageView) findViewById(R.id.image_left);
        mTextLeft = (TextView) findViewById(R.id.txt_left);
        mTextTitle = (TextView) findViewById(R.id.txt_title);
        mImageRight = (ImageView) findViewById(R.id.image_right);
        mTextRight = (TextView) findViewById(R.id.txt_right);
        // The right text is clickable on its own as well as inside showmessage, and onClick treats
        // both ids as a right click.
        mTextRight.setOnClickListener(this);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        showmessage = (RelativeLayout) findViewById(R.id.show);
        showmessage.setOnClickListener(this);




        // The TypedArray must be released through recycle once all attributes are read, as is done
        // at the end of this method.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIToolBar);
        setLeftImage(typedArray.getResourceId(R.styleable.UIToolBar_leftImage, INVALID_RES));
        setLeftText(typedArray.getString(R.styleable.UIToolBar_leftText));

        setTitle(typedArray.getString(R.styleable.UIToolBar_title));
        // Sizes come in pixels and the setters take sp; the defaults are 18sp and 15sp, white.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        setTitleColor(typedArray.getColor(R.styleable.UIToolBar_titleColor, 0xFFFFFFFF));
        // The pixel dimension is divided back to sp; for example, titleSize 40px at scaledDensity
        // 2.0 gives setTitleSize(20).
        setTitleSize(typedArray.getDimension(R.styleable.UIToolBar_titleSize, 18 * scaledDensity) / scaledDensity);

        // The image is set before the text so that setRightText already sees mRightImageRes when
        // it decides whether to disable the right area.
        setRightImage(typedArray.getResourceId(R.styleable.UIToolBar_rightImage, INVALID_RES));
        setRightText(typedArray.getString(R.styleable.UIToolBar_rightText));

        // One colour and one size apply to both the left and the right text.
        setNavTextColor(typedArray.getColor(R.styleable.UIToolBar_navTextColor, 0xFFFFFFFF));
        setNavTextSize(typedArray.getDimension(R.styleable.UIToolBar_navTextSize, 15 * scaledDensity) / scaledDensity);

        typedArray.recycle();
    }




    /**
     * A null or empty title hides the view but keeps its space.
     */
    public void setTitle(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mTextTitle.setText(text);
            setVisible(mTextTitle, true);
        } else {
            setVisible(mTextTitle, false);
        }
    }

    /**
     * Affects only the text view; the showmessage area stays as it was.
     */
    public void setRightTextEnable(boolean enable) {
        mTextRight.setEnabled(enable);
    }

    public void setTitleColor(int color) {
        mTextTitle.setTextColor(color);
    }

    public void setTitleSize(float textSize) {
        // TextView.setTextSize(float) reads the value as sp.
        mTextTitle.setTextSize(textSize);
    }

    public void setNavTextColor(int color) {
        mTextLeft.setTextColor(color);
        mTextRight.setTextColor(color);
    }

    public void setNavTextSize(float textSize) {
        mTextLeft.setTextSize(textSize);
        mTextRight.setTextSize(textSize);
    }

    public void setLeftText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mTextLeft.setText(text);
            setVisible(mTextLeft, true);
        } else {
            setVisible(mTextLeft, false);
        }
    }

    /**
     * The image is applied as a background resource, and back is enabled or disabled to match, so
     * with no left image a left click never fires.
     */
    public void setLeftImage(int resId) {
        if (resId != INVALID_RES) {
            mImageLeft.setBackgroundResource(resId);
            setVisible(mImageLeft, true);
            back.setEnabled(true);
        } else {
            setVisible(mImageLeft, false);
            back.setEnabled(false);
        }
    }

    /**
     * Setting text always enables the right area, but clearing the text disables it only when no
     * right image is set.
     */
    public void setRightText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mTextRight.setText(text);
            setVisible(mTextRight, true);
            showmessage.setEnabled(true);
        } else {
            setVisible(mTextRight, false);
            if (mRightImageRes==INVALID_RES){
                showmessage.setEnabled(false);
            }
        }
    }

    /**
     * Unlike setRightText, clearing the image disables the right area without checking whether
     * right text is shown.
     */
    public void setRightImage(int resId) {
        mRightImageRes=resId;
        if (resId != INVALID_RES) {
            mImageRight.setBackgroundResource(resId);
            setVisible(mImageRight, true);
            showmessage.setEnabled(true);
        } else {
            setVisible(mImageRight, false);
            showmessage.setEnabled(false);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so a hidden view still takes up its space in the layout.
     */
    private void setVisible(View v, boolean visible) {
        if (visible) {
            v.setVisibility(VISIBLE);
        } else {
            v.setVisibility(INVISIBLE);
        }
    }

    /**
     * Each click is routed by view id; a view that is disabled delivers no click, so the enabled
     * flags set above decide which callbacks can fire.
     */
    @Override
    public void onClick(View v) {
        if (mToolButtonClickListener != null){
            if (v.getId() == R.id.back) {
                mToolButtonClickListener.onLeftClick();
            } else if (v.getId() == R.id.show || v.getId() == R.id.txt_right) {
                mToolButtonClickListener.onRightClick();
            }
        }
    }

    /**
     * Toggles only the right text and image views; the enabled state of the showmessage area is
     * left as it was, so clicks on it still reach onRightClick.
     */
    public void enableRight(boolean enable) {
        mTextRight.setEnabled(enable);
        mImageRight.setEnabled(enable);
    }


}
