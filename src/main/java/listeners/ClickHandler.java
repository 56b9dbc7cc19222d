package listeners;

/**
 * A binding's click listener: forwards each click to the binding that created it, with the id that tells
 * the binding which view's listener fired.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    final ClickCallback callback;
    final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, android.view.View view);
    }
}
