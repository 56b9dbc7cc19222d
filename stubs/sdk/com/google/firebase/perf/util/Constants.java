// Stand-in for com.google.firebase:firebase-perf (not served by any registry): only the members the app calls.
// The counter names Firebase Performance gives the frame metrics of a screen trace.
package com.google.firebase.perf.util;

public class Constants {

    public enum CounterNames {
        FRAMES_TOTAL("_fr_tot"),
        FRAMES_SLOW("_fr_slo"),
        FRAMES_FROZEN("_fr_fzn");

        private final String name;

        CounterNames(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
