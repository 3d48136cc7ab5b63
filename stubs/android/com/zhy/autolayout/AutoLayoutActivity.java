// Stand-in for AutoLayout's com.zhy.autolayout.AutoLayoutActivity: the app's activities' base, an
// AppCompatActivity. Sizes are scaled where the app asks (AutoUtils, AutoLayoutHelper).
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
