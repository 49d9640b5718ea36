// Stand-in for the private Agile analytics library (com.ads.agile; not in any registry): the current local time as text.
package com.ads.agile.room;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogTime {
    public String getTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }
}
