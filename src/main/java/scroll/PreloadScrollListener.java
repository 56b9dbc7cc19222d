/*
 * Wraps a g_2 built from the request manager, both providers and the preload count in a
 * ScrollListenerAdapter, and passes RecyclerView scroll offsets to it.
 */
package scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.g_2;
import com.bumptech.glide.m_2;

public final class PreloadScrollListener extends RecyclerView.OnScrollListener {
    private final ScrollListenerAdapter delegate;

    public PreloadScrollListener(m_2 requestManager, g_2.a_2 sizeProvider, g_2.b_2 modelProvider, int maxPreload) {
        this.delegate = new ScrollListenerAdapter(new g_2(requestManager, sizeProvider, modelProvider, maxPreload));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only onScrolled is forwarded, so scroll state changes reach neither the adapter nor g_2.
        this.delegate.onScrolled(recyclerView, dx, dy);
    }
}
