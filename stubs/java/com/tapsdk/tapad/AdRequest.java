/* Stand-in for the TapAd SDK (an ad service): it keeps what the app hands it. */
package com.tapsdk.tapad;

public class AdRequest {
    public final int spaceId;

    private AdRequest(int spaceId) {
        this.spaceId = spaceId;
    }

    public static class Builder {
        private int spaceId;

        public Builder withSpaceId(int spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(spaceId);
        }
    }
}
