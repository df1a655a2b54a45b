package com.jalrovan.mumu.module.service;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.SocketClient;
import com.jalrovan.mumu.bean.net.SocketEventType;
import com.jalrovan.mumu.bean.net.SocketListener;
import com.jalrovan.mumu.bean.net.SocketPacket;
import com.jalrovan.mumu.bean.util.StringUtils;
import com.jalrovan.mumu.module.app.App;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatClient implements SocketListener, LoginListener {

    private static ChatClient instance = new ChatClient();
    private SocketClient tcpClient = null;
    private ICSCallback callback = null;
    private long userId = 0;
    private String token = null;

    private double longitude = 0;
    private double latitude = 0;
    private int serverType = 0;

    private int retryDelay = 0;

    private LoginRequester keyRequest = null;
    private ChatServerInfo serverInfo = null;
    private boolean loggedIn = false;
    private Handler handler = new ChatHandler(this);

    /**
     * Private: the single instance is created eagerly in the static field below.
     */
    private ChatClient() {

    }

    public static ChatClient getInstance() {

        return instance;
    }

    private void notifyStatus(int status, int ecode, String desc) {
        LogUtils.logAuto(desc);
        try {
            if (callback != null) {
                callback.onStatusChanged(status, ecode, desc);
            }
        } catch (DeadObjectException e) {
            // A dead callback process means the client side is gone; restarting the service is
            // throttled by startCoreService.
            CoreService.startCoreService(App.appContext);
            LogUtils.logThrowable(e);
        } catch (RemoteException e) {
            LogUtils.logThrowable(e);
        }
    }

    private void notifyMessage(long uid, boolean team, String cmd, long time, String json) {
        try {
            if (callback != null) {
                callback.onMessageReceived(uid, team, cmd, time, json);
            }
        } catch (DeadObjectException e) {
            // keep the message until the receiver is back
            RecordPool.getInstance().enqueue(uid, team, cmd, time, json);
            CoreService.startCoreService(App.appContext);
            LogUtils.logThrowable(e);
        } catch (RemoteException e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Grows by 2000 ms per failure and wraps back to 2000 once past 60000, e.g. 2000, 4000, ...
     * 60000, then 2000 again.
     */
    private int nextRetryDelay() {
        retryDelay += 2000;
        if (retryDelay > (60 * 1000)) {
            retryDelay = 2000;
        }
        LogUtils.logAuto("" + retryDelay);
        return retryDelay;
    }

    final void requestServerKey() {

        // Dropping the old requester and socket first means late replies from them fail the
        // identity checks in onResult and the socket listeners.
        keyRequest = null;
        if (tcpClient != null) {
            SocketClient client = tcpClient;
            tcpClient = null;
            client.close();
        }
        keyRequest = new LoginRequester();
        keyRequest.request(token, serverType, this);
    }

    final void connectTcpClient() {

        tcpClient = new SocketClient();
        // Only reached through handler message 1, which onResult posts after serverInfo has been
        // set to a valid value.
        tcpClient.setEndpoint(serverInfo.getAddress(), serverInfo.getPort());
        tcpClient.setListener(this);
        tcpClient.connect();
    }

    private String buildLocationJson() {

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("lat", latitude);
            jObj.put("lng", longitude);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return jObj.toString();
    }

    public void setLocation(double longitude, double latitude) {

        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setServerType(int serverType) {

        this.serverType = serverType;
    }

    public void connect(long userId, String token) {

        // An empty or null token is treated as a logout request rather than a login.
        if (TextUtils.isEmpty(token)) {
            disconnect();
        } else {
            this.userId = userId;
            this.token = token;
            // Message 0 starts the chain: fetch the server key, then connect the socket.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onConnected(SocketClient socketClient) {

        // Events from a replaced or closed socket are ignored; only the current client counts.
        if (socketClient == tcpClient) {

            // The login packet body is "|" followed by the key JSON, matching the "cmd|json" split
            // used for incoming packets.
            ChatTCPData p = new ChatTCPData(0, userId, "|" + serverInfo.toKeyJson());
            tcpClient.send(p.toBytes());
            notifyStatus(2, 0, "IM 连接服务器成功");
        }
    }

    @Override
    public void onPacket(SocketClient socketClient, SocketPacket socketPacket, byte[] data, int length) {

        // A zero-length packet leaves content empty and still goes through the split below.
        if (socketClient == tcpClient && socketPacket != null && data != null && length >= 0) {
            String content = "";
            if (length > 0) {
                content = new String(data, 0, length);
                LogUtils.logAuto("header: " + LogUtils.dump(socketPacket));
                LogUtils.logAuto("content: " + content);
            }
            String[] fields = StringUtils.splitOnce(content, "|");
            if (fields != null) {
                // packet id 0 carries the login reply
                if (socketPacket.packetId == 0) {
                    // Indexing assumes splitOnce returns two fields whenever it returns non-null.
                    String s = fields[1];
                    LoginResponse lr = new LoginResponse();
                    lr.parseJson(s);
                    if ("ok".equals(lr.getStatus())) {

                        loggedIn = true;
                        // Resetting the delay makes the next failure start again from 2000 ms.
                        retryDelay = 0;
                        notifyStatus(0, 0, "IM 登录成功：" + s);
                        // Drains messages queued while the callback was dead; if it dies again,
                        // notifyMessage puts them back in the pool.
                        for (; ; ) {
                            if (callback != null && !callback.asBinder().isBinderAlive()) {
                                break;
                            }
                            Record r = RecordPool.getInstance().poll();
                            if (r == null) {
                                break;
                            }
                            LogUtils.logAuto("缓存的消息");
                            notifyMessage(r.uid, r.team, r.cmd, r.time, r.content);
                        }
                    } else {
                        notifyStatus(1, 0, "IM 登录失败：" + s);
                        handler.sendEmptyMessageDelayed(0, nextRetryDelay());
                    }
                } else {
                    // Packet type 2 marks a team message; packetId is passed as the uid and
                    // commandId as the time.
                    boolean team = socketPacket.packetType == 2;
                    notifyMessage(socketPacket.packetId, team, fields[0], socketPacket.commandId, fields[1]);
                }
            }
        }
    }

    @Override
    public void onEvent(SocketClient socketClient, SocketEventType socketEventType) {
        if (socketClient == tcpClient) {
            // Any socket event on the current client counts as a disconnect and schedules a retry
            // through a fresh key request.
            loggedIn = false;
            notifyStatus(3, 0, "IM 断开服务器连接");
            handler.sendEmptyMessageDelayed(0, nextRetryDelay());
        }
    }

    public void setCallback(ICSCallback cb) {

        callback = cb;
    }

    @Override
    public void onResult(LoginRequester lr, Response r) {

        // Replies from a superseded requester are ignored.
        if (lr == keyRequest) {
            if (r.isSuccess()) {
                ChatServerInfo csi = (ChatServerInfo) r.getData();
                if (csi.isValid()) {
                    serverInfo = csi;
                    handler.sendEmptyMessage(1);
                    notifyStatus(4, 0, "IM 获取Key成功");
                    return;
                }
            } else {
                LogUtils.logAuto(r.getErrorMessage());
                // Error code "2007" is passed to the listener as errorFlag 1; every other failure
                // passes 0.
                int errorFlag = ("2007".equals(r.getErrorCode())) ? 1 : 0;
                notifyStatus(5, errorFlag, "IM 获取Key失败");
            }
            // Reached on failure and also on a successful reply carrying invalid server info.
            handler.sendEmptyMessageDelayed(0, nextRetryDelay());
        }
    }

    public void disconnect() {
        LogUtils.logAuto("");
        // Cancels pending retries; a delayed connect message posted after this point would still
        // run.
        handler.removeMessages(0);
        handler.removeMessages(1);
        keyRequest = null;
        userId = 0L;
        token = "";
        if (tcpClient != null) {
            SocketClient client = tcpClient;
            // The field is cleared before close so events fired during close fail the tcpClient
            // identity checks.
            tcpClient = null;
            client.close();
        }
        this.token = null;
    }

    public void sendLocation() {

        LogUtils.logAuto("" + loggedIn);
        if (loggedIn) {
            // A logged-in flag with no socket is stale, so it is cleared instead of sending.
            if (tcpClient == null) {
                loggedIn = false;
            } else {
                ChatTCPData data = new ChatTCPData(0, 0, "|" + buildLocationJson());
                tcpClient.send(data.toBytes());
                LogUtils.logAuto(LogUtils.dump(data));
            }
        }
    }
}
