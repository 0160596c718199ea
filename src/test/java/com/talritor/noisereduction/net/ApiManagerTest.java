/*
 * Runs two API calls on the Robolectric main looper and checks both outcome paths of ApiObserver.
 * The price list request's data ends up in onSuccess as Price beans. The member lookup for an
 * unknown id reaches onFailure with code 404.
 */
package com.talritor.noisereduction.net;


import com.talritor.noisereduction.TestHost;
import com.talritor.noisereduction.bean.Price;
import com.talritor.noisereduction.bean.VipBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's API calls through the LiveData call adapter to the backend stand-in and back to their observers. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    @Test
    public void priceListArrivesAsBeansAndAnUnknownMemberReachesOnFailure() throws Exception {
        // Called before either request is made, because observeForever below is what sets each
        // call going.
        TestHost.backend();
        List<Price> prices = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();

        ApiManager.getPrice2().observeForever(new ApiObserver<List<Price>>() {
            @Override
            public void onSuccess(ApiResponse<List<Price>> response) {
                prices.addAll(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                codes.add(code);
            }
        });
        // onSuccess records 200, so an unexpected success also lands in codes and fails the final
        // equality check.
        ApiManager.getVipMember("nobody").observeForever(new ApiObserver<VipBean>() {
            @Override
            public void onSuccess(ApiResponse<VipBean> response) {
                codes.add(200);
            }

            @Override
            public void onFailure(int code, String message) {
                codes.add(code);
            }
        });
        // Both callbacks come asynchronously; the wait ends once each list has an entry, or after
        // 10000 ms, and the assertions then report what was reached.
        TestHost.idleUntil(() -> !prices.isEmpty() && !codes.isEmpty(), 10000);

        assertFalse(prices.isEmpty());
        assertTrue(prices.get(0).getName() != null && prices.get(0).getAmount() > 0);
        // Exactly one code is expected: a failure of the price call would add its own code to the
        // same list.
        assertEquals(List.of(404), codes);
    }
}
