// Stand-in for the Google Mobile Ads SDK, which the registries here do not serve.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
