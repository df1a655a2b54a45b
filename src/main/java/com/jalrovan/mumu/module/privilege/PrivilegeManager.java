package com.jalrovan.mumu.module.privilege;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.app.App;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 权限模块: holds the privileges the server grants the logged-in user ({"pri_chat":1, ...}; 1 is
 * granted, anything else or a missing key is withheld). They come from getPrivilege and from the
 * server's pushed "privilege" object; each change dispatches MT_Privilege_Change.
 */
public class PrivilegeManager extends BaseModule implements EventListener, ResultListener {

    private JSONObject privileges = new JSONObject();

    @Override
    public void initialize() {
        EventBus.getInstance().register(EventType.MT_App_Login, this);
        refresh();
    }

    /**
     * 重新向服务器取权限列表
     */
    public void refresh() {
        if (App.loggedIn) {
            fetchWithoutCache(ServerApi.getPrivilege, null, null, this);
        }
    }

    public void onNetworkConnected() {
        refresh();
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            handlePrivilege(response.getJson());
        }
    }

    @Override
    public void onEvent(EventType type, ValueHolder value) {
        // A login loads the new user's privileges; a logout withdraws them all.
        if ((Boolean) value.getValue()) {
            refresh();
        } else {
            handlePrivilege(new JSONObject());
        }
    }

    /**
     * 更新权限列表
     */
    public void handlePrivilege(JSONObject privilege) {
        if (privilege == null) return;
        privileges = privilege;
        EventBus.getInstance().dispatch(EventType.MT_Privilege_Change, (ValueHolder) null);
    }

    /**
     * Whether the server grants the privilege; nothing is shown.
     */
    public boolean hasPrivilege(PrivilegeType type, String nickname) {
        return privileges.optInt(type.name()) == 1;
    }

    /**
     * Like hasPrivilege, but a withheld privilege tells the user why the action stays shut.
     */
    public boolean checkPrivilege(PrivilegeType type, String nickname) {
        if (hasPrivilege(type, nickname)) return true;
        ToastUtils.showText(String.format(type.hint, nickname == null ? "TA" : nickname));
        return false;
    }
}
