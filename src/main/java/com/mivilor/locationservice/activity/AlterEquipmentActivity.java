/*
 * Edits a device's name and note, starting from the "name" and "note" intent extras. Each clear
 * button is shown only while its field has focus and holds text; the focus listeners and the
 * text-change callbacks both apply this rule. A right toolbar click checks that both fields are
 * filled, then sends the id extra, the two texts and the "admin" flag to the inherited presenter.
 * On success, addDeviceSuccess posts an admin or a user update event on the default EventBus, then
 * closes the screen.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.bean.AdminUpdateEquipment;
import com.mivilor.locationservice.bean.UpdateEquipment;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class AlterEquipmentActivity extends BaseEquipmentActivity implements UIToolBar.OnToolButtonClickListener {


    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.edit_name)
    EditText mDename;

    @BindView(R.id.edit_note)
    EditText mDenote;

    @BindView(R.id.clear_name)
    TextView clearName;
    @BindView(R.id.clear_note)
    TextView clearNote;
    /**
     * Holds the intent that started the screen, read once in initInject, for the "id" extra used
     * on submit.
     */
    private Intent intent;

    @Override
    protected void initInject() {
        // Binding first means the view fields are set before the base setup and the lines below
        // run.
        ButterKnife.bind(this);
        super.initInject();
        toolBar.setToolButtonClickListener(this);

        intent = getIntent();

        // A missing extra gives null, which setText shows as an empty field. These setText calls
        // also fire onNameTextChanged and onNoteTextChanged, but the focus check there keeps the
        // clear buttons unchanged.
        mDename.setText(intent.getStringExtra("name"));
        mDenote.setText(intent.getStringExtra("note"));

        mDenote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && mDenote.length() > 0) {
                    clearNote.setVisibility(View.VISIBLE);
                } else {
                    clearNote.setVisibility(View.INVISIBLE);
                }
            }
        });
        mDename.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && mDename.length() > 0) {
                    clearName.setVisibility(View.VISIBLE);
                } else {
                    clearName.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.clear_name)
    public void clearName(View v) {
        // Clearing fires onNameTextChanged, but that only acts while the field has focus. Setting
        // the button invisible here covers the case where it does not.
        mDename.setText("");
        clearName.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(value = R.id.edit_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNameTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing one character into the focused name field makes the length 1 and shows
        // the button; deleting it makes the length 0 and hides it again.
        if (mDename.hasFocus()) {
            clearName.setVisibility(mDename.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick(R.id.clear_note)
    public void clearNote(View v) {
        mDenote.setText("");
        clearNote.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(value = R.id.edit_note, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNoteTextChanged(CharSequence s, int start, int before, int count) {
        if (mDenote.hasFocus()) {
            clearNote.setVisibility(mDenote.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.alterequipment_activity;
    }


    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // The keyboard is closed before validation, so a toast for an empty field is not hidden
        // behind it.
        Utils.closeInputMethod(this, toolBar.getWindowToken());
        if (TextUtils.isEmpty(mDename.getText())) {
            showToast(getString(R.string.input_name));
        } else if (TextUtils.isEmpty(mDenote.getText())) {
            showToast(getString(R.string.input_eqnote));
        } else {

            // The "admin" extra defaults to false. The same flag picks the event type in
            // addDeviceSuccess.
            mEquipmentPresenter.alterDevice(getApplicationContext(), intent.getStringExtra("id"), mDename.getText().toString(), mDenote.getText().toString(), getIntent().getBooleanExtra("admin", false));
        }
    }


    @Override
    public void addDeviceSuccess() {
        showToast(getString(R.string.alter_equipment_success));
        if (getIntent().getBooleanExtra("admin", false)) {
            // The texts are read from the fields, not from the intent, so the event carries the
            // values that were just sent.
            EventBus.getDefault().post(new AdminUpdateEquipment(mDename.getText().toString(), mDenote.getText().toString()));

        } else

            EventBus.getDefault().post(new UpdateEquipment(mDename.getText().toString(), mDenote.getText().toString()));
        finish();
    }
}
