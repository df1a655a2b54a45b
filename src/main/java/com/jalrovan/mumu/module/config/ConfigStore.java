package com.jalrovan.mumu.module.config;

import com.jalrovan.mumu.bean.module.Initializable;

/**
 * Getters take a default returned when the key is absent; put and set methods return the commit
 * result.
 */
public interface ConfigStore extends Initializable {
    long getLong2(String key, long def);

    String getString2(String key, String def);

    String getJsonString(String section, String key, String def);

    void logEvent(int action, String data);

    boolean getBoolean2(String key, boolean def);

    /**
     * notify controls whether a config change event is dispatched after the write.
     */
    boolean putBoolean2(String key, boolean value, boolean notify);

    void loadRemoteConfig();

    boolean setLong(String key, long value);

    boolean setString(String key, String value);
    void recordRunCount();
}
