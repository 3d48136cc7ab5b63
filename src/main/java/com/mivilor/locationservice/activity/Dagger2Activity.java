/*
 * Shows the dagger2 layout and has a component built with a new DaggerModule fill daggerPresenter.
 * A click then asks that presenter to produce its output.
 */
package com.mivilor.locationservice.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.component.DaggerDaggerComponent;
import com.mivilor.locationservice.dragger.moduel.DaggerModule;
import com.mivilor.locationservice.dragger.presenter.DaggerPresenter;

import javax.inject.Inject;

public class Dagger2Activity extends AppCompatActivity {

    @Inject
    DaggerPresenter daggerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dagger2);


        // The presenter is only assigned here, after setContentView, and click relies on it being
        // set by then.
        DaggerDaggerComponent.builder()
                .daggerModule(new DaggerModule())
                .build().inject(this);
    }

    /**
     * The method is public and takes a View, which is the form a layout's android:onClick
     * attribute calls.
     */
    public void click(View view) {
        daggerPresenter.output();
    }
}
