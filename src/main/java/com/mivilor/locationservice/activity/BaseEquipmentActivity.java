/*
 * Base for device screens. initInject builds the equipment component from the application
 * component and a module holding this view, and that component injects mEquipmentPresenter.
 * getPresenters hands that presenter to the base class so it is destroyed. Every view callback is
 * an empty default for subclasses to override, except startWXPayEntryActivity, which turns a
 * signed order result into a payment request.
 */
package com.mivilor.locationservice.activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.mivilor.locationservice.dragger.component.DaggerEquipmentComponent;
import com.mivilor.locationservice.dragger.contract.EquipmentContract;
import com.mivilor.locationservice.dragger.moduel.EquipmentModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.result.EquipmentPositionResilt;
import com.mivilor.locationservice.result.RechargeListResult;
import com.mivilor.locationservice.result.SignResult;
import com.mivilor.locationservice.result.SimLifeResult;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseEquipmentActivity extends BaseActivity implements EquipmentContract.IEquipmentView{

    private final static int REQUEST_WX_PAY = 1;

    @Inject
    protected EquipmentContract.IEquipmentPresenter mEquipmentPresenter;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    protected void initInject() {
        // mEquipmentPresenter is set by this inject call, so it is null until this runs.
        DaggerEquipmentComponent.builder().applicationComponent(getApplicationComponent())
                .equipmentModule(new EquipmentModule(this)).build().inject(this);
    }

    @Override
    public IPresenter[] getPresenters() {
        // The array is built on each call, so it holds whatever presenter is injected at that
        // moment.
        return new IPresenter[]{mEquipmentPresenter};
    }

    @Override
    public void showDevice(List<DevicelistResult.UserLinkEqmtListOut> userLinkEqmtListOuts) {

    }

    @Override
    public void addDeviceSuccess() {

    }

    @Override
    public void updateEquipmentPs(EquipmentPositionResilt data){

    }

    @Override
    public void startWXPayEntryActivity(SignResult result,IWXAPI mWxapi){
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        // A null result sends nothing, although registerApp has already been called above.
        if (result != null){
            // Each request field is copied from the signed order result, except appId and
            // packageValue, which are fixed strings.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = result.getPartnerId();
            req.prepayId = result.getPrePayId();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = result.getNonceStr();
            req.timeStamp = result.getTimestamp();
            req.sign = result.getSign();
            mWxapi.sendReq(req);
        }
    }

    @Override
    public void updateChargeList(List<RechargeListResult.RechargeDetail> rechargeDetails){

    }

    @Override
    public void alterPasswordSuccess() {

    }

    @Override
    public void alterPasswordFinish() {

    }

    @Override
    public void chargeFinish() {

    }

    @Override
    public void updateRightText() {

    }

    @Override
    public void updateServicePeriod(SimLifeResult data){ }
}
