// Stand-in for the AdColony video ad: no ad network exists here, so it shows nothing.
package com.jirbo.adcolony;

public class AdColonyVideoAd {
    public AdColonyVideoAd(String zoneId) {
    }

    public void show() {
    }
}
