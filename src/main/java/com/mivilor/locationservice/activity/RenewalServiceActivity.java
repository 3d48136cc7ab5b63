/*
 * Shows the service renewal screen: initInject binds the views, builds the clickable payment
 * agreement text, hooks up the toolbar and payment radio group, and asks mEquipmentPresenter for
 * the recharge options. updateChargeList receives those options and fills the price, award-day and
 * validity fields through updateCharegeMessage, which also records the chosen plan's months in
 * configFlag. Tapping charge sends the intent's "id", the selected pay way and configFlag to the
 * presenter, and keeps the button disabled until chargeFinish.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.result.RechargeListResult;
import com.mivilor.locationservice.utils.UIToolBar;

import java.util.List;

/**
 * =================================================
 *
 * @Description : 续费服务界面
 * =================================================
 */
public class RenewalServiceActivity extends BaseEquipmentActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.txt_arguments)
    TextView mTextRegArgument;
    @BindView(R.id.present_price)
    TextView presentPrice;
    @BindView(R.id.award_days)
    TextView awardDays;
    @BindView(R.id.validity)
    TextView validity;
    @BindView(R.id.charge)
    RelativeLayout mCharge;
    @BindView(R.id.radio_pay)
    RadioGroup mGroupPay;
    @BindView(R.id.radio_charge)
    RadioGroup mGroupCharge;

    /**
     * Pay way sent with each charge; the payment radio group switches it between "ZFB" and "WX".
     */
    private String mPayWay = "ZFB";
    /**
     * Months of the currently displayed plan as a string; stays "1" until updateCharegeMessage
     * runs.
     */
    private String configFlag = "1";

    @Override
    public int getContentView() {
        return R.layout.renewalservice_activity;
    }

    @Override
    protected void initInject() {
        // Binding comes first because the lines below dereference the bound view fields.
        ButterKnife.bind(this);
        super.initInject();
        SpannableString spanAgreement = new SpannableString(getString(R.string.payment_agreement));
        spanAgreement.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.theme_primary)), 0, spanAgreement.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Only characters 12 to 18 of the agreement text are clickable; a tap opens
        // AppArgumentActivity with a title extra and type "05", and that range is drawn in the
        // agreement color.
        spanAgreement.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                Intent intent = new Intent(RenewalServiceActivity.this, AppArgumentActivity.class);
                intent.putExtra("title",getString(R.string.payment));
                intent.putExtra("type","05");
                startActivity(intent);
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.agreement));
            }

        }, 12, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTextRegArgument.setText(spanAgreement);
        // LinkMovementMethod lets the ClickableSpan receive taps.
        mTextRegArgument.setMovementMethod(LinkMovementMethod.getInstance());
        toolBar.setToolButtonClickListener(this);
        // setFlags replaces the paint's existing flags, leaving only strike-through and
        // anti-aliasing so the original price shows crossed out.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mEquipmentPresenter.getRechargeList(getApplicationContext());

        mGroupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_alipay) {
                    mPayWay = "ZFB";
                } else {
                    mPayWay = "WX";
                }
            }
        });

    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }


    @OnClick(R.id.charge)
    public void charge(View view) {
        // Disabled until chargeFinish re-enables it, so repeated taps don't start another charge
        // while one is pending.
        mCharge.setEnabled(false);
        showLoadingDialog(false);
        mEquipmentPresenter.charge(getApplicationContext(),getIntent().getStringExtra("id"),mPayWay,configFlag);
    }

    @Override
    public void chargeFinish() {
        mCharge.setEnabled(true);
    }

    @Override
    public void updateChargeList(final List<RechargeListResult.RechargeDetail> rechargeDetails) {
        // An empty list leaves the plan group at its layout visibility and the price fields
        // unchanged.
        if (rechargeDetails.size() > 0) {
            mGroupCharge.setVisibility(View.VISIBLE);
            updateCharegeMessage(rechargeDetails.get(0));
            mGroupCharge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Any checked id other than mounth_card and season_card selects the third
                    // entry.
                    if (checkedId == R.id.mounth_card) {
                        updateCharegeMessage(rechargeDetails.get(0));
                    } else if (checkedId == R.id.season_card) {
                        updateCharegeMessage(rechargeDetails.get(1));
                    } else {
                        updateCharegeMessage(rechargeDetails.get(2));
                    }
                }
            });
        }

    }


    private void updateCharegeMessage(RechargeListResult.RechargeDetail rechargeDetail) {
        // For example, months 3 sets configFlag to "3", which the next charge sends.
        configFlag = String.valueOf(rechargeDetail.getMonths());
        awardDays.setText(String.format(getString(R.string.award_days),String.valueOf(rechargeDetail.getAwardDays())));
        awardDays.setPadding(6,2,6,2);
        // Prices are scaled by 0.01 and shown with two decimals, so 1999 displays as 19.99.
        presentPrice.setText(getString(R.string.present_price )+String.format("%.2f",rechargeDetail.getPresentPrice() * 0.01));
        originalPrice.setText(getString(R.string.price) + String.format("%.2f",rechargeDetail.getPrice() * 0.01));
        // Validity is award days plus 30 per month: 5 award days and 3 months give 5 + 90 = 95.
        validity.setText(rechargeDetail.getAwardDays() + rechargeDetail.getMonths() * 30 + "");
    }
}
