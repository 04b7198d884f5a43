// Stands in for the Firebase remote config settings and their builder.
package com.google.firebase.remoteconfig;

public class f_2 {
    private final boolean developerMode;

    private f_2(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public boolean c() {
        return developerMode;
    }

    public static class a_2 {
        private boolean developerMode;

        public a_2 a(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public f_2 a() {
            return new f_2(developerMode);
        }
    }
}
