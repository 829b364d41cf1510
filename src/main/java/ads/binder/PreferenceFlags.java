/*
 * Reads typed flag values from the FlagsStore preferences, retrying under a second stored type
 * when the first read throws ClassCastException.
 */
package ads.binder;

public final class PreferenceFlags implements FlagReader {

    public final FlagsStore flags;

    public PreferenceFlags(FlagsStore flags) {
        this.flags = flags;
    }

    @Override
    public final String getString(String name, String fallback) {
        return flags.preferences.getString(name, fallback);
    }

    @Override
    public final Double getDouble(String name, double fallback) {
        try {
            // The fallback passes through float, so a missing key with fallback 0.1 returns
            // 0.10000000149011612.
            return (double) flags.preferences.getFloat(name, (float) fallback);
        } catch (ClassCastException e) {
            return Double.valueOf(flags.preferences.getString(name, String.valueOf(fallback)));
        }
    }

    @Override
    public final Long getLong(String name, long fallback) {
        try {
            return flags.preferences.getLong(name, fallback);
        } catch (ClassCastException e) {
            // The fallback is narrowed to int here, so 5000000000 becomes 705032704.
            return (long) flags.preferences.getInt(name, (int) fallback);
        }
    }

    @Override
    public final Boolean getBoolean(String name, boolean fallback) {
        try {
            return flags.preferences.getBoolean(name, fallback);
        } catch (ClassCastException e) {
            // Parsed with Boolean.valueOf, so any string other than true, ignoring case, gives
            // false.
            return Boolean.valueOf(flags.preferences.getString(name, String.valueOf(fallback)));
        }
    }
}
