// Stand-in for the Alipay SDK's end-of-flow task of its payment web window (com.alipay.sdk.m.x.d_2), kind 1
// of the merged PlaybackTicker hub (the app's own kinds are u.PlaybackTicker). No Alipay page runs here, so
// there is no pay flow for it to end.
package worker;

import com.alipay.sdk.m.x.d_2;

public final class PlaybackTicker implements Runnable {
    public final d_2 owner;
    public final int kind;

    public PlaybackTicker(d_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
