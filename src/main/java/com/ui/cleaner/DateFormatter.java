/*
 * Thin wrappers over SimpleDateFormat in the default locale. Each call builds its own formatter,
 * so calls from several threads share no formatter state.
 */
package com.ui.cleaner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public static Date parse(String value, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
    }

    /**
     * The current time in the given pattern, e.g. "yyyy-MM-dd" gives "2024-05-01".
     */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
