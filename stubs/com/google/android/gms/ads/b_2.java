// Stands in for the ad listener: closed a(), failed to load a(int), loaded d().
package com.google.android.gms.ads;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
