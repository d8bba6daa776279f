package com.lorrorex.courser.studycenter.widget.calendar;

import java.io.Serializable;

/**
 * One day of the calendar view, with an optional mark: the scheme text (the timetable uses the
 * class date, e.g. "2024-03-05") and the colour of the mark. Months are 1-based.
 */
public class CalendarScheme implements Serializable {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** True when both stand for the same day, whatever their marks. */
    public boolean isSameDay(CalendarScheme other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    /**
     * The day as yyyyMMdd, e.g. "20240305". The calendar view looks marks up by this key, so
     * the map given to setSchemeDate must be keyed by it.
     */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
