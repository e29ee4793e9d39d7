/*
 * Relays ranking filter choices between parts of the app: one shared instance holds a single
 * listener, and the four forwarding methods pass position, type and date to the matching listener
 * callback. Setting a new listener replaces the old one, and with no listener set, calls are
 * silently dropped.
 */
package com.belbetra.olegok.ApiInterface;

public class Filters {
    private static Filters FilterInstance;
    private boolean isChanged;
    private filterListener filterListener;
    public interface filterListener{
        void filterByDay(int position,String type,String date);
        void filterByWeek(int position,String type,String date);
        void filterByMonth(int position,String type,String date);
        void filterByDisplayAll(int position,String type,String date);
    }
    /**
     * Creates the instance on the first call, then returns that same object on every later call.
     */
    public static Filters getInstance() {
        if (FilterInstance == null)
            FilterInstance = new Filters();
        return FilterInstance;
    }
    /**
     * Passing null clears the listener, so later filter calls do nothing.
     */
    public void setListener(filterListener listener) {
        filterListener = listener;
    }

    /**
     * Forwards the arguments unchanged; the other three filter methods follow the same null check.
     */
    public void filterByDayFilter(int position,String type,String date) {
        if (filterListener != null) {
            filterListener.filterByDay(position,type,date);
        }
    }
    public void filterByWeekFilter(int position,String type,String date) {
        if (filterListener != null) {
            filterListener.filterByWeek(position,type,date);
        }
    }
    public void filterByMonthFilter(int position,String type,String date) {
        if (filterListener != null) {
            filterListener.filterByMonth(position,type,date);
        }
    }

    public void filterByDisplayAll(int position,String type,String date) {
        if (filterListener != null) {
            filterListener.filterByDisplayAll(position,type,date);
        }
    }
}
