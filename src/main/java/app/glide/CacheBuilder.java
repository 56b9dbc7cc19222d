package app.glide;

public class CacheBuilder extends l0.d_2 {
    private final CacheListener listener;

    public CacheBuilder(String path, int size, CacheListener listener) {
        super(path, size);
        this.listener = listener;
    }

    @Override
    public l0.a_2 build() {
        // With a null listener the built instance is returned unwrapped, and no callbacks fire.
        return listener != null
                ? CacheWithCallbacks.wrap(listener, super.build())
                : super.build();
    }
}
