// Stands in for the AdMob mediation adapter, named by ad requests for their extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
