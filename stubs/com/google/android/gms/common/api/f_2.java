// Stands in for the Play services API client, for its connection-failed listener.
package com.google.android.gms.common.api;

public abstract class f_2 {
    public interface b_2 {
        void a(c.f.b.a.b.b_2 result);
    }
}
