// Stand-in for the ad download SDK's deep-link client (renamed to biz.DeepLinkClient, not served): its failure
// count. No ad opens a deep link here.
package biz;

import java.util.concurrent.atomic.AtomicInteger;

public class DeepLinkClient {
    public final AtomicInteger failureCount = new AtomicInteger();
}
