// Stand-in for ru.tinkoff.scrollingpagerindicator:scrollingpagerindicator (not served by any registry): only the members the app calls.
// A row of dots, one per page, the current page's dot in the selected colour; an attacher keeps it in step with a pager.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingPagerIndicator extends View {

    public interface PagerAttacher<T> {
        void attachToPager(ScrollingPagerIndicator indicator, T pager);

        void detachFromPager();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount;
    private int currentPosition;
    private float offset;
    private int dotColor = Color.LTGRAY;
    private int selectedDotColor = Color.DKGRAY;
    private PagerAttacher<?> currentAttacher;
    private Runnable attachRunnable;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotCount(int count) {
        dotCount = count;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        offset = 0f;
        invalidate();
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
        invalidate();
    }

    /** Moves the selection while the pager scrolls: the page and how far it has moved towards the next one. */
    public void onPageScrolled(int page, float pageOffset) {
        currentPosition = page;
        offset = pageOffset;
        invalidate();
    }

    public <T> void attachToPager(final T pager, final PagerAttacher<T> attacher) {
        detachFromPager();
        attacher.attachToPager(this, pager);
        currentAttacher = attacher;
        attachRunnable = () -> {
            dotCount = -1;
            attachToPager(pager, attacher);
        };
    }

    public void detachFromPager() {
        if (currentAttacher != null) {
            currentAttacher.detachFromPager();
            currentAttacher = null;
            attachRunnable = null;
        }
    }

    /** Attaches again to the same pager, e.g. after its adapter's data changed. */
    public void reattach() {
        if (attachRunnable != null) {
            attachRunnable.run();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotCount <= 0) {
            return;
        }
        float radius = getHeight() / 2f;
        float step = radius * 3f;
        float start = (getWidth() - step * (dotCount - 1)) / 2f;
        int selected = offset > 0.5f ? currentPosition + 1 : currentPosition;
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(i == selected ? selectedDotColor : dotColor);
            canvas.drawCircle(start + i * step, radius, radius, paint);
        }
    }
}
