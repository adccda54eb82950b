// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served here): a plain
// ad request; the stand-in ads take no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
