/*
 * Contract for the settings store: typed preference reads and writes, lookups in the remote config
 * JSON, remote config loading, run counting and event logging, implemented by ConfigManager. The
 * default methods at the end only forward to those members under other names, so each alias
 * behaves exactly like its target. For example, save(key, long) is setLong and writes without a
 * change notification.
 */
package com.jalrovan.mumu.module.config;

import com.jalrovan.mumu.bean.module.Initializable;

public interface ConfigStore extends Initializable {
    long getLong(String key, long def);

    String getString(String key, String def);

    String getJsonString(String section, String key, String def);

    void logEvent(int action, String data);

    boolean getBoolean(String key, boolean def);

    /**
     * Only this form can dispatch a change event; the two-argument alias below always passes
     * false.
     */
    boolean putBoolean(String key, boolean value, boolean notify);

    void loadRemoteConfig();

    boolean setLong(String key, long value);

    boolean setString(String key, String value);
    void recordRunCount();

    // The names callers use for the members above.
    default String get(String key, String def) { return getString(key, def); }
    /**
     * Forwards to setString, so unlike ConfigManager's three-argument putString it never notifies.
     */
    default boolean putString(String key, String value) { return setString(key, value); }
    default boolean put(String key, String value) { return setString(key, value); }
    default boolean save(String key, String value) { return setString(key, value); }
    default boolean save(String key, long value) { return setLong(key, value); }
    default boolean putLong(String key, long value) { return setLong(key, value); }
    default boolean putBoolean(String key, boolean value) { return putBoolean(key, value, false); }
    default String getConfig(String section, String key, String def) { return getJsonString(section, key, def); }
    default String getConfigValue(String section, String key, String def) { return getJsonString(section, key, def); }
    /**
     * Despite the name, this three-string overload reads the remote config JSON, not preferences
     * like the two-argument getString.
     */
    default String getString(String section, String key, String def) { return getJsonString(section, key, def); }
    default void sendMessage(int action, String data) { logEvent(action, data); }
    default void sendRequest(int action, String data) { logEvent(action, data); }
    default void notifyMessage(int action, String data) { logEvent(action, data); }
    /**
     * Floats are stored as strings: putFloat("k", 1.5f) saves "1.5" and getFloat returns 1.5. A
     * missing key returns def, while a stored non-numeric string makes parseFloat throw
     * NumberFormatException.
     */
    default float getFloat(String key, float def) { return Float.parseFloat(getString(key, String.valueOf(def))); }
    default boolean putFloat(String key, float value) { return setString(key, String.valueOf(value)); }
}
