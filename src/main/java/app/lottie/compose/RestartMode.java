package app.lottie.compose;

import enums.EntryList;

import enums.EntryLists;

public enum RestartMode {
    Immediately,
    OnIterationFinish;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EntryList ENTRIES = EntryLists.of(values());
}
