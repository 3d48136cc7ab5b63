/*
 * Retrofit callback that first drops the call from the shared CallManager, then routes the
 * outcome. A 2xx response goes to onSuccess, any other response goes to onFailure(Response), and a
 * transport error posts a FinishActivityResult on the default EventBus. The hook methods do
 * nothing here, so subclasses override the ones they need.
 */
package com.mivilor.locationservice.dragger;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.activity.LoginActivity;
import com.mivilor.locationservice.result.BaseResult;
import com.mivilor.locationservice.result.FinishActivityResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleCallback<T extends BaseResult> implements Callback<T> {

    private static final String TAG = SimpleCallback.class.getSimpleName();
    private Context mContext;
    private CallManager mCallManager;

    public SimpleCallback(Context context, CallManager callManager) {
        this.mContext = context;
        this.mCallManager = callManager;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Untracking comes before any branch, so the call leaves CallManager on every outcome.
        onFinish(call);
        if (response.isSuccessful()) {
            // A body result of -5 is treated as an expired token: the stored token is blanked,
            // LoginActivity is started with NEW_TASK, which Android requires when the context is
            // not an Activity, and a centred toast appears. onSuccess still runs afterwards.
            if (response.body().getResult() == -5) {
                //token失效
                UserRepository.saveTokenMessage(mContext, "");
                Intent data = new Intent(mContext, LoginActivity.class);
                data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(data);
                Toast toast = Toast.makeText(mContext, mContext.getString(R.string.time_out), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            onSuccess(response);
        }
        else {
            Log.e("ApiServiceModule", "接口名称：" + call.request().url().toString() + ",成功报错信息：" + response.message());
            onFailure(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFinish(call);
        Log.e("ApiServiceModule", "接口名称：" + call.request().url().toString() + ",失败报错信息：" + t.getMessage());
        t.printStackTrace();
        netUnavailable();
    }

    public void onSuccess(Response<T> response) {
    }

    public void onFailure(Response<T> response) {
    }

    public void onFinish(Call<T> call) {
        mCallManager.removeCall(call);
    }

    public void onClose(Call<T> call) {
    }

    /**
     * Subclasses can override this to replace the event post.
     */
    public void netUnavailable() {
        EventBus.getDefault().post(new FinishActivityResult());
    }
}
