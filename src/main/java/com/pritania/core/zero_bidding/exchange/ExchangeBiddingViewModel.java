/*
 * Holds the bidding product list in LiveData for observers and refills it on each getBiddingList
 * call. Code 1 hands the body to observers. Anything else, and any transport error, leaves the
 * last value in place.
 */
package com.pritania.core.zero_bidding.exchange;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;

import java.util.List;

import okhttp3.Call;

public class ExchangeBiddingViewModel extends ViewModel {
    private final MutableLiveData<List<BiddingProduct>> biddingListResult = new MutableLiveData<>();

    /**
     * Returned as MutableLiveData, so callers can also set the value themselves.
     */
    public MutableLiveData<List<BiddingProduct>> getBiddingListResult() {
        return biddingListResult;
    }

    /**
     * Fetches the products on offer for bidding into getBiddingListResult(); a failure leaves it
     * unchanged.
     */
    public void getBiddingList() {
        MyHttpUtil.get(HttpAPI.URL_GET_BIDDING_PRODUCT).execute(new ClassCallBack<Result<List<BiddingProduct>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Result<List<BiddingProduct>> result, int id) {
                if (result != null && result.getResultCode() == 1) {
                    // The body is set even when it is null, so observers must allow a null list on
                    // success.
                    biddingListResult.setValue(result.getResultBody());
                }
            }
        });
    }

    /**
     * One product for bidding: an id and a name, read by nothing in this class.
     */
    public static class BiddingProduct {
        private String id;
        private String name;
    }
}
