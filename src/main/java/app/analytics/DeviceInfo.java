/*
 * Caches the timezone offset and locale tag that refreshLocale() fills in; each getter calls
 * checkInitialized() and then returns the cached value.
 */
package app.analytics;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfo extends CoreComponent {
    public long timezoneOffset;
    public String locale;
    public AccountManager accountManager;
    public Boolean enabled;
    public long lastCheckedTime;

    public DeviceInfo(MeasurementCore core) {
        super(core);
    }

    @Override
    public final boolean refreshLocale() {
        // Example: a ZONE_OFFSET of 3600000 ms plus a DST_OFFSET of 0 gives 60 minutes, and the
        // conversion truncates any leftover milliseconds.
        Calendar calendar = Calendar.getInstance();
        // Zone offset plus daylight saving offset, in minutes
        this.timezoneOffset = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Language and country are lowercased with the English locale, so en and US give en-us,
        // and an empty country leaves a trailing dash, as in en-.
        this.locale = locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH);
        return false;
    }

    public final long getTimezoneOffset() {
        checkInitialized();
        return this.timezoneOffset;
    }

    public final String getLocale() {
        checkInitialized();
        return this.locale;
    }
}
