package com.caltelix.nettv.nettvapp.ott;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatDate {

    private SimpleDateFormat dateFormat, dateParse;
    private Date dates;

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into day, short month, year and 12-hour time. For example,
     * 09:30:00 becomes "… @ 09:30 AM".
     */
    public String changeDateFormat(String date) {
        // The English locale keeps month names and AM/PM the same on every device language.
        dateParse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        dateFormat = new SimpleDateFormat("d MMM yyyy @ hh:mm aa", Locale.ENGLISH);
        try {
            dates = dateParse.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        return dateFormat.format(dates);
    }
}
