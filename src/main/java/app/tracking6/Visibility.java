package app.tracking6;

public interface Visibility {
    int getIndex();

    String getKey();

    int getOrder();

    boolean isEnabled();

    boolean isSelected();
}
