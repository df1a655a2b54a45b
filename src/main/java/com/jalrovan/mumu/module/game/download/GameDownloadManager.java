/*
 * Singleton that runs the game download flow: startGame shows a loading dialog and asks
 * showDownloadDialog whether to launch directly, otherwise that method builds a GameDownloadDialog
 * wired to this package's listener classes. Downloads are shared per url, with callbacks stored in
 * listeners and the manager itself receiving transfer events and fanning them out. The static
 * downloading flag keeps a second dialog from opening until a listener clears it.
 */
package com.jalrovan.mumu.module.game.download;

import android.content.Context;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.net.DownloadCallback;
import com.jalrovan.mumu.bean.util.DirType;
import com.jalrovan.mumu.bean.util.DirUtils;
import com.jalrovan.mumu.bean.util.PackageUtil;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseDialog;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DownloadStage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.GameDownloadDialog;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GameDownloadManager implements DownloadCallback {

    private GameDownloadManager() { }

    private static GameDownloadManager instance = new GameDownloadManager();

    public static GameDownloadManager getInstance() {
        return instance;
    }


    private Map<String, Set<DownloadCallback>> listeners = new HashMap<String, Set<DownloadCallback>>();

    public int getInstalledVersion(String packageName, int defaultValue) {
        return PackageUtil.getVersionCode(App.appContext, packageName, defaultValue);
    }

    /**
     * take true removes the url's set so later events find null; take false leaves it in place.
     * Returns null when nothing is registered.
     */
    public Set<DownloadCallback> takeListeners(String url, boolean take) {
        synchronized (this) {
            return take ? listeners.remove(url) : listeners.get(url);
        }
    }

    public void startGame(Context context, GameDownloadInfo info) {
        LoadingDialog.show(context, "正在进入");

        // Every path dismisses the loading dialog after 500 ms; only a true result from
        // showDownloadDialog also runs ConfirmDownloadCallback.
        if (info == null) {
            LoadingDialog.dismissDelayed(500);
            ToastUtils.showText("进入游戏失败。");
        } else if (showDownloadDialog(context, info)) {
            LoadingDialog.dismissDelayed(500, new ConfirmDownloadCallback(this, info));
        } else {
            LoadingDialog.dismissDelayed(500);
        }
    }

    @Override
    public void onProgress(String url, int progress, long size) {
        Set<DownloadCallback> listeners = takeListeners(url, false);
        if (listeners != null) {
            for (DownloadCallback dl : listeners) {
                dl.onProgress(url, progress, size);
            }
        }
    }

    @Override
    public void onComplete(String url, String filepath) {
        LogUtils.logAuto("url: " + url + "; fileName: " + filepath);

        Set<DownloadCallback> listeners = takeListeners(url, false);
        if (listeners != null) {
            for (DownloadCallback dl : listeners) {
                dl.onComplete(url, filepath);
            }
        }
    }

    @Override
    public void onStatusChanged(String url, String filepath, int status) {
        LogUtils.logAuto("status: " + status + "; url: " + url + "; fileName: " + filepath);

        // The status event removes the entry, so a later download of the same url starts a new
        // transfer.
        Set<DownloadCallback> listeners = takeListeners(url, true);
        if (listeners != null) {
            for (DownloadCallback dl : listeners) {
                dl.onStatusChanged(url, filepath, status);
            }
        }
    }

    public void downloadFile(String url, String filename, DownloadCallback listener) {
        // The target path is the APK cache directory plus the current timestamp and .apk; it is
        // used only if this call starts the transfer.
        addDownloadListener(url, filename, DirUtils.getDirPath(DirType.DT_SD_EXT_Cache_APK) + DateUtils.getTimestamp() + ".apk", listener);
    }

    public void addDownloadListener(String url, String packageName, String filepath, DownloadCallback listener) {
        Set<DownloadCallback> callbacks;
        synchronized (this){
            callbacks = listeners.get(url);
            // A url that already has a set is already downloading, so the listener joins it and no
            // second transfer starts.
            if (callbacks != null) {
                if (listener != null) callbacks.add(listener);
                return;
            }

            callbacks = new HashSet<DownloadCallback>();
            listeners.put(url, callbacks);
            if (listener != null) callbacks.add(listener);
        }

        ModuleHub.getDiscoverModule().downloadVoice(url, filepath, packageName, this);
    }

    public boolean isInstalled(String packageName){
        return  PackageUtil.isInstalled(App.appContext, packageName);
    }

    //小飞机游戏安装控制,返回值为是否直接进入已经安装好的游戏
    public boolean showDownloadDialog(Context context, GameDownloadInfo info) {
        if (context == null || info == null) return false;
        int version = getInstalledVersion(info.getPackageName(), info.getVer());
        // The info's ver is the fallback for getVersionCode; a result of 0 returns true with no
        // dialog, so startGame runs ConfirmDownloadCallback.
        if (version == 0) {
            return true;
        }
        // While an earlier dialog holds the downloading flag, nothing opens.
        if (downloading)
            return false;

        EventTracker.reportWithType(EventType.Game_download_game, "" + ModuleHub.getGameModule().gameType);

        final GameDownloadDialog dialog = new GameDownloadDialog(context);
        downloading = true;
        BaseDialog.dismissDialog();
        // A result of 1 gets the download wording, any other value the update wording.
        if (version == 1) {
            dialog.setMessage("下载" + info.getSize() + "的资源包");
        } else {
            dialog.setMessage("更新需要" + info.getSize() + "的资源包");
        }
        // The buttons form the stage graph: download tip leads to cancel tip or download, exit tip
        // to return home or back, cancel tip to flight home or download with install.
        dialog.setDownloadTipClickListeners(new CancelTipClickListener(this, dialog), new DownloadClickListener(this, dialog, info));
        dialog.setInsClickListener(new RetryClickListener(this, info, dialog));
        dialog.setDownloadClickListener(new ExitTipClickListener(this, dialog));
        dialog.setExitTipClickListeners(new ReturnHomeClickListener(this, dialog), new DownloadTipClickListener(this, dialog));
        dialog.setCancelTipClickListeners(new ReturnToFlightHomeClickListener(this, dialog), new DownloadAndListenClickListener(this, dialog, info));
        // Starts at the check stage; ShowTipRunnable moves it to the download tip 500 ms later.
        dialog.showStage(DownloadStage.GDT_Check, true);
        dialog.showContent();
        EventBus.getInstance().postDelayed(new ShowTipRunnable(this, dialog), 500L);

        return false;
    }

    public boolean installIfNeeded(String pkgName, String packageFile) {
        // installApk runs only if launchApp returns false.
        return PackageUtil.launchApp(App.appContext, pkgName) || PackageUtil.installApk(App.appContext, packageFile);
    }

    /**
     * Set when a dialog opens; cleared by the return listeners, a passing RetryClickListener check
     * and InstallProgressListener on status 0.
     */
    static boolean downloading = false;
}
