/*
 * Keeps a list of pending Retrofit calls so they can be cancelled and dropped either by request
 * URL, through removeCall, or all at once.
 */
package com.mivilor.locationservice.dragger;

import com.mivilor.locationservice.result.BaseResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CallManager {

    private List<Call<? extends BaseResult>> mCallList = new ArrayList<>();

    public void addCall(Call<? extends BaseResult> call) {
        mCallList.add(call);
    }

    public void removeCall(Call<? extends BaseResult> call) {
        for (int i = 0; i < mCallList.size(); i++) {
            Call<? extends BaseResult> item = mCallList.get(i);
            // Matching compares full URL text, so every tracked call with that exact URL, query
            // included, is cancelled and removed.
            if (item.request().url().toString().equals(call.request().url().toString())) {
                item.cancel();
                // Stepping i back keeps the loop on the element that shifted into the removed
                // slot.
                mCallList.remove(i--);
            }
        }

    }

    public void cancelAllCall() {
        for (Call<? extends BaseResult> call : mCallList) {
            call.cancel();
        }

        mCallList.clear();
    }
}
