/*
 * Callback for the remote config request. On success it replaces the manager's config with the
 * parsed ConfigData; on failure the previous config stays in place.
 */
package com.jalrovan.mumu.module.config;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;

class ConfigLoadListener implements ResultListener {
    final ConfigManager manager;

    ConfigLoadListener(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            manager.config = (ConfigData) response.getData();
        }
    }

}
