// Stand-in for the vivo ad SDK's ad parameters (the ad service is not rebuilt here). The
// stand-in serves one plain ad for every position and does not refresh, so it keeps none of them.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
