/*
 * Builds each calendar day cell by inflating a day layout into it and handing the cell that
 * layout's day-number TextView, where the calendar writes the date.
 */
package app.consent.navigation;

import calendar.LayoutIds;
import calendar.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class CalendarCellInflater implements DayViewAdapter {
   @Override
   public void makeCellView(CalendarCellView view) {
      Context context = view.getContext();
      // attachToRoot is false, so the cell only supplies layout params here, and the view is added
      // explicitly below.
      ViewGroup dayViewContainer = (ViewGroup)LayoutInflater.from(context).inflate(LayoutIds.calendar_day_item, view, false);
      TextView dayOfMonth = (TextView)dayViewContainer.findViewById(ViewIds.tv_day);
      view.addView(dayViewContainer);
      view.setDayOfMonthTextView(dayOfMonth);
   }
}
