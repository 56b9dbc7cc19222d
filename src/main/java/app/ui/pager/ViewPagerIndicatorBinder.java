/*
 * Mirrors a ViewPager2's page count and current page onto a ScrollingPagerIndicator. Attaching
 * stores the pager's adapter, which must already be set, syncs the indicator once, and registers
 * an adapter observer and a page callback; detaching unregisters both. Scroll offsets are
 * forwarded to the base class. The dot count and position are refreshed only on selections that
 * happen while the pager is idle.
 */
package app.ui.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Keeps a ScrollingPagerIndicator in step with a ViewPager2. detachFromPager() must run only after
 * attachToPager2, because it dereferences the stored adapter, pager and listeners.
 */
public class ViewPagerIndicatorBinder extends ru.tinkoff.scrollingpagerindicator.AbstractViewPagerAttacher<ViewPager2> {

    private ViewPager2 pager;

    private RecyclerView.Adapter adapter;

    private RecyclerView.AdapterDataObserver dataObserver;

    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Example: 5 items with current item 2 give 5 dots at position 2. With 3 items and a current
     * item of 5, the count changes to 3 but the position is left as it was, and an empty adapter
     * gets 0 dots.
     */
    private void refreshIndicator(final ScrollingPagerIndicator indicator) {
        int itemCount = this.adapter.getItemCount();
        indicator.setDotCount(itemCount);
        int position = Math.max(this.pager.getCurrentItem(), 0);
        if (position < itemCount) {
            indicator.setCurrentPosition(position);
        }
    }

    @Override // ru.tinkoff.scrollingpagerindicator.AbstractViewPagerAttacher
    public void detachFromPager() {
        this.adapter.unregisterAdapterDataObserver(this.dataObserver);
        this.pager.unregisterOnPageChangeCallback(this.pageChangeCallback);
    }

    @Override // ru.tinkoff.scrollingpagerindicator.AbstractViewPagerAttacher
    public void attachToPager(ScrollingPagerIndicator indicator, ViewPager2 attachable) {
        attachToPager2(indicator, attachable);
    }

    public void attachToPager2(final ScrollingPagerIndicator indicator, ViewPager2 viewPager) {
        this.adapter = viewPager.getAdapter();
        // Throws before any observer or callback is registered, so a failed attach leaves nothing
        // listening.
        if (this.adapter == null) {
            throw new IllegalStateException("Set adapter before call attachToPager() method");
        }
        this.pager = viewPager;
        refreshIndicator(indicator);
        this.dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
            public void onChanged() {
                // Only onChanged is overridden, so only full data-set changes reattach the
                // indicator; item-range notifications leave it as it is.
                indicator.reattach();
            }
        };
        this.adapter.registerAdapterDataObserver(this.dataObserver);
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            // true while the pager is idle
            private boolean settled = true;

            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageScrollStateChanged(int state) {
                this.settled = state == 0;
            }

            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ViewPagerIndicatorBinder.this.updateIndicatorOnPagerScrolled(indicator, position, positionOffset);
            }

            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int position) {
                // Selections during a drag or settle are skipped, because onPageScrolled already
                // moves the indicator at those times.
                if (this.settled) {
                    refreshIndicator(indicator);
                }
            }
        };
        viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
    }
}
