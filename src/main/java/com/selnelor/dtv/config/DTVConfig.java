package com.selnelor.dtv.config;

/**
 * DTV configuration items, read and written by key.
 */
public abstract class DTVConfig {
    /**
     * Get an int item.
     *
     * @param key item key.
     * @param defValue value when the item is not set.
     * @return the item value.
     */
    public abstract int getInt(String key, int defValue);

    /**
     * Set an int item.
     *
     * @param key item key.
     * @param value item value.
     * @return 0 on success, -1 if failed.
     */
    public abstract int setInt(String key, int value);

    /**
     * Get a string item.
     *
     * @param key item key.
     * @param defValue value when the item is not set.
     * @return the item value.
     */
    public abstract String getString(String key, String defValue);

    /**
     * Set a string item.
     *
     * @param key item key.
     * @param value item value.
     * @return 0 on success, -1 if failed.
     */
    public abstract int setString(String key, String value);

    /**
     * Restore the default configuration.
     *
     * @return 0 on success, -1 if failed.
     */
    public abstract int restoreDefaultConfig();
}
