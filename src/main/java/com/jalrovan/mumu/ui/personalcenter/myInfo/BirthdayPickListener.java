/*
 * Writes the zodiac, star index, age and formatted birthday into the age activity's fields for
 * each picked date, then calls refreshAgeText so the screen shows the new values.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import com.jalrovan.mumu.ui.utils.AgeStarUtils;
import com.jalrovan.mumu.ui.utils.DateUtils;
import com.jalrovan.mumu.ui.utils.TripleIntListener;

import java.util.Calendar;

/**
 * Computes star sign, age and birthday text from the picked date.
 */
class BirthdayPickListener implements TripleIntListener {

    final MyAgeActivity activity;

    private final Calendar calendar;

    BirthdayPickListener(MyAgeActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onResult(int year, int month, int day) {
        activity.zodiac = AgeStarUtils.getZodiac(month, day);
        activity.starIndex = AgeStarUtils.getStarIndex(activity.zodiac);

        // Age is only the difference of the year numbers, with the current year read from the
        // calendar passed in. Month and day do not enter it, so every date picked in the same year
        // gives the same age.
        final int thisYear = calendar.get(Calendar.YEAR);
        activity.age = thisYear - year;
        activity.birthday = DateUtils.formatDate(year, month, day);
        activity.refreshAgeText();
    }
}
