// Stand-in for the vivo ad SDK's interstitial parameters.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {

    public static class Builder {
        public Builder(String posId) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
