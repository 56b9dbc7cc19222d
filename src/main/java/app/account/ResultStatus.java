package app.account;

public enum ResultStatus {
    SUCCESS("success"),
    ERROR("error");

    private static final sf.a_2 entries = sf.b_2.a(values());

    /**
     * The label is the lowercase name, so SUCCESS carries "success".
     */
    private final String label;

    ResultStatus(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
