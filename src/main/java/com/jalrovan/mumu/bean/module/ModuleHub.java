/*
 * Holds one lazily created instance per module in static fields. Each getter constructs its module
 * on the first call, stores it in the field, runs initialize through startModule and returns the
 * stored instance afterwards. initLevel warms up groups of modules in a fixed order. Several
 * getters exist under older names and forward to the same instance, so every name shares one
 * object.
 */
package com.jalrovan.mumu.bean.module;

import com.jalrovan.mumu.bean.net.CacheLoader;
import com.jalrovan.mumu.module.account.IntegrityManager;
import com.jalrovan.mumu.module.api.ServerApi;
import com.jalrovan.mumu.module.app.AppInfo;
import com.jalrovan.mumu.module.app.AppInfoProvider;
import com.jalrovan.mumu.module.center.CenterManager;
import com.jalrovan.mumu.module.center.HonestyResponse;
import com.jalrovan.mumu.module.chat.ChatManager;
import com.jalrovan.mumu.module.chat.LetterPresenter;
import com.jalrovan.mumu.module.command.MessageNotifier;
import com.jalrovan.mumu.module.config.ConfigManager;
import com.jalrovan.mumu.module.config.ConfigStore;
import com.jalrovan.mumu.module.discover.DiscoverPresenter;
import com.jalrovan.mumu.module.game.data.ActivityAwardModel;
import com.jalrovan.mumu.module.game.join.PlaneGameManager;
import com.jalrovan.mumu.module.login.LoginManager;
import com.jalrovan.mumu.module.privilege.PrivilegeManager;
import com.jalrovan.mumu.module.unread.UnreadCountManager;
import com.jalrovan.mumu.module.zone.TopicManager;

import java.util.LinkedList;

public final class ModuleHub {

    /**
     * Shared CacheLoader instance that is reachable without going through any module getter.
     */
    public static CacheLoader base = new CacheLoader();

    /**
     * Records each started module in the order its initialize ran.
     */
    private static LinkedList pending = new LinkedList();

    private static ConfigManager messageModule = null;

    private static AppInfo appModule = null;

    private static TopicManager zoneModule = null;

    private static LoginManager accountModule = null;

    private static DiscoverPresenter contactModule = null;

    private static IntegrityManager chatModule = null;

    private static CenterManager centerModule = null;

    private static ChatManager privilegeModule = null;

    private static ServerApi discoverModule = null;

    private static ActivityAwardModel gameModule = null;

    private static PlaneGameManager statusModule = null;

    private static LetterPresenter unreadModule = null;

    private static UnreadCountManager settingsModule = null;

    private static MessageNotifier noticeModule = null;

    private static PrivilegeManager securityModule = null;

    private static HonestyResponse userModule = null;

    /**
     * The getter pattern used throughout: the field is assigned before startModule runs, so an
     * initialize that calls this getter again gets the same object instead of building a second
     * one. The ConfigManager is handed out as a ConfigStore.
     */
    public static ConfigStore getMessageModule() {
        if (messageModule == null) {
            messageModule = new ConfigManager();
            startModule(messageModule);
        }
        return messageModule;
    }


    /**
     * Levels are cumulative. Level 2 starts the level 0 and level 1 modules first, in the order
     * written, then its own. A negative level starts nothing. Calling this again only creates
     * modules that do not exist yet, because each getter skips a module that is already set.
     */
    public static void initLevel(int level) {
        if (level >= 0) {
            getAppModule();
            getMessageModule();
        }
        if (level >= 1) {
            getPrivilegeModule();
            getUnreadModule();
            getNoticeModule();
            getSecurityModule();
        }
        if (level >= 2) {
            getAccountModule();
            getCenterModule();
            getZoneModule();
            getStatusModule();
            getSettingsModule();
        }
    }


    /**
     * initialize runs before the module is recorded, so an exception from initialize leaves it out
     * of pending even though its field is already set.
     */
    private static void startModule(Initializable module) {
        module.initialize();
        pending.add(module);
    }

    /**
     * Alias that returns the same CenterManager as getCenterModule.
     */
    public static CenterManager getInstance() {
        return getCenterModule();
    }

    /**
     * Alias for getDiscoverModule; both return the one ServerApi instance.
     */
    public static ServerApi getAuthModule() {
        return getDiscoverModule();
    }

    // The names the older account screens call.
    public static ConfigStore getPrefMgr() { return getMessageModule(); }
    public static LoginManager getLoginMgr() { return getAccountModule(); }
    public static AppInfo getAppInfo() { return getAppModule(); }
    public static CenterManager getUserMgr() { return getCenterModule(); }

    public static AppInfo getAppModule() {
        if (appModule == null) {
            appModule = new AppInfoProvider();
            startModule(appModule);
        }

        return appModule;
    }

    public static TopicManager getZoneModule() {
        if (zoneModule == null) {
            zoneModule = new TopicManager();
            startModule(zoneModule);
        }

        return zoneModule;
    }


    public static LoginManager getAccountModule() {
        if (accountModule == null) {
            accountModule = new LoginManager();
            startModule(accountModule);
        }

        return accountModule;
    }

    /**
     * No initLevel creates this module, nor the chat, discover, game or user modules. They exist
     * only after their getter or an alias is first called.
     */
    public static DiscoverPresenter getContactModule() {
        if (contactModule == null) {
            contactModule = new DiscoverPresenter();
            startModule(contactModule);
        }

        return contactModule;
    }

    public static IntegrityManager getChatModule() {
        if (chatModule == null) {
            chatModule = new IntegrityManager();
            startModule(chatModule);
        }

        return chatModule;
    }

    public static CenterManager getCenterModule() {
        if (centerModule == null) {
            centerModule = new CenterManager();
            startModule(centerModule);
        }

        return centerModule;
    }

    public static ChatManager getPrivilegeModule() {
        if (privilegeModule == null) {
            privilegeModule = new ChatManager();
            startModule(privilegeModule);
        }

        return privilegeModule;
    }

    public static ServerApi getDiscoverModule() {
        if (discoverModule == null) {
            discoverModule = new ServerApi();
            startModule(discoverModule);
        }

        return discoverModule;
    }

    public static ActivityAwardModel getGameModule() {
        if (gameModule == null) {
            gameModule = new ActivityAwardModel();
            startModule(gameModule);
        }

        return gameModule;
    }

    public static PlaneGameManager getStatusModule() {
        if (statusModule == null) {
            statusModule = new PlaneGameManager();
            startModule(statusModule);
        }

        return statusModule;
    }

    public static LetterPresenter getUnreadModule() {
        if (unreadModule == null) {
            unreadModule = new LetterPresenter();
            startModule(unreadModule);
        }

        return unreadModule;
    }

    public static UnreadCountManager getSettingsModule() {
        if (settingsModule == null) {
            settingsModule = new UnreadCountManager();
            startModule(settingsModule);
        }

        return settingsModule;
    }

    public static MessageNotifier getNoticeModule() {
        if (noticeModule == null) {
            noticeModule = new MessageNotifier();
            startModule(noticeModule);
        }

        return noticeModule;
    }

    public static PrivilegeManager getSecurityModule() {
        if (securityModule == null) {
            securityModule = new PrivilegeManager();
            startModule(securityModule);
        }

        return securityModule;
    }

    /**
     * Like the other getters, a second call returns the instance made by the first call.
     */
    public static HonestyResponse getUserModule() {
        if (userModule == null) {
            userModule = new HonestyResponse();
            startModule(userModule);
        }

        return userModule;
    }

}
