// Stand-in for ru.tinkoff.scrollingpagerindicator:scrollingpagerindicator (not served by any registry): only the members the app calls.
// Base of the pager attachers: turns a pager's scroll callback into the indicator's position.
package ru.tinkoff.scrollingpagerindicator;

public abstract class AbstractViewPagerAttacher<T> implements ScrollingPagerIndicator.PagerAttacher<T> {

    public void updateIndicatorOnPagerScrolled(ScrollingPagerIndicator indicator, int position, float positionOffset) {
        // Offsets are clamped to [0, 1], as a pager may overshoot while flinging.
        float offset = positionOffset < 0 ? 0 : Math.min(positionOffset, 1);
        indicator.onPageScrolled(position, offset);
    }
}
