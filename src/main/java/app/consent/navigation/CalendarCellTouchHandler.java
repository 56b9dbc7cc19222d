/*
 * Makes the day container of each calendar cell pass its touches on to the cell view as well, and
 * reports clicks on the container, with the cell's date, to one optional listener. decorate
 * captures the cell and date on each call, and the listener is read only when a click happens, so
 * it can be set or replaced at any time.
 */
package app.consent.navigation;

import calendar.ViewIds;

import android.view.MotionEvent;
import android.view.View;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Date;

public class CalendarCellTouchHandler implements CalendarCellDecorator {
   private CalendarCellTouchHandler.DayClickListener listener;

   private static boolean dispatchTouch(CalendarCellView calendarCellView, View container, MotionEvent event) {
      // The container's own result decides whether the touch is consumed, which keeps its click
      // detection working; the cell sees every event too, but its return value is ignored.
      boolean consumed = container.onTouchEvent(event);
      calendarCellView.onTouchEvent(event);
      return consumed;
   }

   private void dispatchClick(CalendarCellView calendarCellView, Date date, View view) {
      // Read once into a local, so the null check and the call use the same listener.
      CalendarCellTouchHandler.DayClickListener currentListener = this.listener;
      if (currentListener != null) {
         currentListener.onDayClick(calendarCellView, date);
      }

   }

   @Override
   public void decorate(final CalendarCellView calendarCellView, final Date date) {
      View container = calendarCellView.findViewById(ViewIds.container_day);
      container.setOnTouchListener((view, event) -> {
         return dispatchTouch(calendarCellView, view, event);
      });
      container.setSoundEffectsEnabled(false);
      container.setOnClickListener((view) -> {
         this.dispatchClick(calendarCellView, date, view);
      });
   }

   public void setDayClickListener(CalendarCellTouchHandler.DayClickListener dayClickListener) {
      this.listener = dayClickListener;
   }

   public interface DayClickListener {
      void onDayClick(CalendarCellView cellView, Date date);
   }
}
