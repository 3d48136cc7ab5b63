/*
 * Runs the form for adding a device: name, IMEI, password and an optional note, each with a clear
 * button. A clear button is visible only while its field has text. On a focus change it is also
 * hidden when the field loses focus. The toolbar's right button checks the three required fields
 * in order and shows a prompt for the first empty one. When all three are filled, it hides the
 * keyboard, shows a loading dialog and passes the values to mEquipmentPresenter.addDevice.
 * addDeviceSuccess then shows a toast and closes the screen.
 */
package com.mivilor.locationservice.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

public class AddEquipmentActivity extends BaseEquipmentActivity implements UIToolBar.OnToolButtonClickListener{
    @BindView(R.id.toolbar)
    UIToolBar toolBar;

    @BindView(R.id.edit_name)
    EditText mDename;

    @BindView(R.id.edit_imei)
    EditText mDeimei;

    @BindView(R.id.edit_password)
    EditText mDepassword;

    @BindView(R.id.edit_note)
    EditText mDenote;

    @BindView(R.id.clear_note)
    TextView clearNote;

    @BindView(R.id.clear_imei)
    TextView clearImei;

    @BindView(R.id.clear_name)
    TextView clearName;

    @BindView(R.id.clear_password)
    TextView clearPassword;

    /**
     * Set only in onRightClick just before addDevice; holds either the typed note or, if that is
     * empty, the IMEI.
     */
    private String note;

    @Override
    public int getContentView() {
        return R.layout.addequipment_activity;
    }

    @Override
    protected void initInject() {
        // Binding must come first, because every line below dereferences toolBar or one of the
        // edit fields and would throw on a null field.
        ButterKnife.bind(this);
        super.initInject();
        toolBar.setToolButtonClickListener(this);
        mDenote.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both conditions are required: a note field that loses focus hides its button
                // even with text in it, and a focused empty field shows none.
                if(hasFocus && mDenote.length()>0){
                    clearNote.setVisibility(View.VISIBLE);
                }else{
                    clearNote.setVisibility(View.INVISIBLE);
                }
            }
        });
        mDename.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus&&mDename.length()>0){
                    clearName.setVisibility(View.VISIBLE);
                }else{
                    clearName.setVisibility(View.INVISIBLE);
                }
            }
        });
        mDeimei.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus&&mDeimei.length()>0){
                    clearImei.setVisibility(View.VISIBLE);
                }else{
                    clearImei.setVisibility(View.INVISIBLE);
                }
            }
        });
        mDepassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus&&mDepassword.length()>0){
                    clearPassword.setVisibility(View.VISIBLE);
                }else{
                    clearPassword.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.clear_name)
    public void clearName(View v){
        // setText("") also fires onNameTextChanged, which hides the button because the length is
        // now 0; the explicit call gives the same result directly.
        mDename.setText("");
        clearName.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.clear_imei)
    public void clearImei(View v){
        mDeimei.setText("");
        clearImei.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.clear_password)
    public void clearPassword(View v){
        mDepassword.setText("");
        clearPassword.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.clear_note)
    public void clearNote(View v){
        mDenote.setText("");
        clearNote.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(R.id.edit_name)
    public void onNameTextChanged(CharSequence text, int start, int before,
                                  int count){
        // Checks only the length, not focus, so any text change, including a programmatic setText,
        // shows the button when the field holds at least one character.
        if(mDename.length()>0){
            clearName.setVisibility(View.VISIBLE);
        }else{
            clearName.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.edit_note)
    public void onNoteTextChanged(CharSequence text, int start, int before,
                                  int count){
        if(mDenote.length()>0){
            clearNote.setVisibility(View.VISIBLE);
        }else{
            clearNote.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.edit_password)
    public void onPasswordTextChanged(CharSequence text, int start, int before,
                                      int count){
        if(mDepassword.length()>0){
            clearPassword.setVisibility(View.VISIBLE);
        }else{
            clearPassword.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.edit_imei)
    public void onImeiTextChanged(CharSequence text, int start, int before,
                                  int count){
        if(mDeimei.length()>0){
            clearImei.setVisibility(View.VISIBLE);
        }else{
            clearImei.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateRightText() {

    }

    @Override
    public void addDeviceSuccess() {
        // The toast is shown before finish so the message appears as the screen closes.
        showToast(getString(R.string.add_equipment_success));
        finish();
    }

    /*
     * (non-Javadoc)
	 *
     * @see com.mivilor.locationservice.utils.UIToolBar.OnToolButtonClickListener#onLeftClick()
	 */
    @Override
    public void onLeftClick() {
        // The toolbar's left button behaves exactly like the system back button.
        onBackPressed();
    }

    /*
     * (non-Javadoc)
	 *
	 * @see
     * com.mivilor.locationservice.utils.UIToolBar.OnToolButtonClickListener
	 * #onRightClick()
	 */
    @Override
    public void onRightClick() {
        // Only the first empty field is reported. For example, with both name and password empty,
        // only the input_name prompt appears. TextUtils.isEmpty is true for null or zero length,
        // so a field holding only spaces passes.
        if (TextUtils.isEmpty(mDename.getText())) {
            showToast(getString(R.string.input_name));
        }else if (TextUtils.isEmpty(mDeimei.getText())) {
            showToast(getString(R.string.input_imei));
        } else if (TextUtils.isEmpty(mDepassword.getText())) {
            showToast(getString(R.string.input_password));
        }else {
            // Without a note, the IMEI is used as the note
            if (TextUtils.isEmpty(mDenote.getText())) {
                note = mDeimei.getText().toString();
            } else {
                note = mDenote.getText().toString();
            }

            // The keyboard is closed with the toolbar's window token before the loading dialog
            // appears.
            Utils.closeInputMethod(AddEquipmentActivity.this,
                    toolBar.getWindowToken());
            showLoadingDialog(false);
            // Name, IMEI and password are read from the fields at call time; note is the value
            // chosen above, so an empty note field sends the IMEI twice.
            mEquipmentPresenter.addDevice(getApplicationContext(),mDename.getText().toString(), mDeimei.getText()
                        .toString(), mDepassword.getText().toString() , note);
        }

    }

}
