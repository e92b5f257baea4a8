// Stand-in for the vivo ad SDK's ad parameters (the ad service is not rebuilt here).
package com.vivo.mobilead.unified.base;

public class AdParams {
    public final String positionId;
    public final int refreshIntervalSeconds;

    private AdParams(Builder builder) {
        positionId = builder.positionId;
        refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public static class Builder {
        private final String positionId;
        private int refreshIntervalSeconds;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
