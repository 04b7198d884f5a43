// Stands in for Glide's load.engine.GlideException: wraps the real one.
package com.bumptech.glide.load.b;

public class B extends Exception {
    public B(Throwable cause) {
        super(cause);
    }
}
