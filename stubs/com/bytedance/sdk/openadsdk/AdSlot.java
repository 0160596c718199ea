// Stand-in for the ad SDK's ad request description (not served): only the size the app asks for.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public final float widthDp;
    public final float heightDp;

    AdSlot(float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static final class Builder {
        private float widthDp;
        private float heightDp;

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(widthDp, heightDp);
        }
    }
}
