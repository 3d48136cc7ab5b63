/*
 * Shows the network layout with a toolbar whose left button goes back and whose right button does
 * nothing.
 */
package com.mivilor.locationservice.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;
import com.zhy.autolayout.AutoLayoutActivity;

public class NetworkActivity extends AutoLayoutActivity implements UIToolBar.OnToolButtonClickListener {

	@BindView(R.id.toolbar)
	UIToolBar toolBar;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.network_activity);
		// Binding must follow setContentView, since the toolbar is looked up in the layout just
		// set.
		ButterKnife.bind(this);
		toolBar.setToolButtonClickListener(this);
	}

	@Override
	public void onLeftClick() {
		onBackPressed();
	}

	@Override
	public void onRightClick() {

	}
}
