package com.bravora.modulemain.dialog.date;

/**
 * Receives the day picked on a month page.
 */
public interface OnMonthClickListener {

    void onMonthClick(DateDayInfo dateInfo);
}
