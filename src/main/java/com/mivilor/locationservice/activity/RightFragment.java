/*
 * Supplies a fragment whose view is inflated from R.layout.right and kept in mContentView.
 */
package com.mivilor.locationservice.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivilor.locationservice.R;

public class RightFragment extends Fragment {
    private View mContentView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, while container still supplies
        // layout parameters.
        mContentView = inflater.inflate(R.layout.right, container, false);
        return mContentView;

    }

}
