// Stand-in chat server: a plain socket on 127.0.0.1 speaking the app's chat framing (17-byte header, "cmd|json" body).
package com.jalrovan.mumu.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * A client logs in with the key the API server issued for its uid ({@link #issueKey}); the API
 * server then hands each stored message to {@link #deliver} (one receiver) or {@link #broadcast}
 * (the members of a team/room channel), which writes it to the receiver's socket in call order:
 * packetId = msgid, commandId = sender uid, packetType 2 for a channel message, body "tag|content".
 * Messages for a user who is not online wait and go out, in order, after the user's next login.
 */
public class ChatServer {

    private final ServerSocket server;
    private final Map<Long, Long> keys = new HashMap<>();
    private final Map<Long, OutputStream> online = new HashMap<>();
    private final Map<Long, List<byte[]>> waiting = new HashMap<>();
    private final Map<String, Set<Long>> channels = new HashMap<>();
    private final Set<Socket> connections = new HashSet<>();
    /** Last location each user reported, {lat, lng}. */
    public final Map<Long, double[]> locations = new HashMap<>();
    private final Random random = new Random();

    public ChatServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "chat-server");
        t.setDaemon(true);
        t.start();
    }

    public String getAddress() {
        return "127.0.0.1";
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** A new login key for uid; it replaces the one issued before. */
    public synchronized long issueKey(long uid) {
        long key = 1 + random.nextInt(Integer.MAX_VALUE);
        keys.put(uid, key);
        return key;
    }

    public synchronized boolean isOnline(long uid) {
        return online.containsKey(uid);
    }

    public synchronized void join(String tag, long uid) {
        channels.computeIfAbsent(tag, k -> new LinkedHashSet<>()).add(uid);
    }

    public synchronized void leave(String tag, long uid) {
        Set<Long> members = channels.get(tag);
        if (members != null) members.remove(uid);
    }

    /** A private message (tag empty) or a whisper inside a channel (tag set) to one user. */
    public synchronized void deliver(long to, long msgid, long sender, String tag, String content) {
        send(to, packet(msgid, sender, 0, (tag == null ? "" : tag) + "|" + content));
    }

    /** A channel message to every member of tag except its sender. */
    public synchronized void broadcast(String tag, long msgid, long sender, String content) {
        Set<Long> members = channels.get(tag);
        if (members == null) return;
        byte[] p = packet(msgid, sender, 2, tag + "|" + content);
        for (Long uid : members) {
            if (uid != sender) send(uid, p);
        }
    }

    public void close() throws IOException {
        server.close();
        hangUp();
    }

    /** Closes every client's connection, as the end of the clients' process would. */
    public synchronized void hangUp() {
        for (Socket s : connections) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        connections.clear();
        online.clear();
    }

    private void send(long uid, byte[] p) {
        OutputStream out = online.get(uid);
        if (out != null) {
            try {
                // Header and body in one write: the client reads the header with a single read.
                out.write(p);
                out.flush();
                return;
            } catch (IOException e) {
                online.remove(uid);
            }
        }
        waiting.computeIfAbsent(uid, k -> new ArrayList<>()).add(p);
    }

    static byte[] packet(long id, long command, int type, String body) {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeLong(id);
            out.writeInt((int) command);
            out.writeInt(b.length);
            out.writeByte(type);
            out.write(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "chat-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the client's packets: msgId(8) sender(4) length(4) flag(1), then "cmd|json". */
    private void serve(Socket s) {
        long uid = 0;
        OutputStream out = null;
        try (Socket socket = s) {
            synchronized (this) {
                connections.add(socket);
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            while (true) {
                in.readLong();
                int sender = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readByte();
                in.readFully(body);
                String text = new String(body, StandardCharsets.UTF_8);
                org.json.JSONObject json = new org.json.JSONObject(text.substring(text.indexOf('|') + 1));
                if (uid == 0) {
                    Long key;
                    synchronized (this) {
                        key = keys.get((long) sender);
                    }
                    boolean ok = sender != 0 && key != null && key == json.optLong("key");
                    if (!ok) {
                        out.write(packet(0, 0, 0, "|{\"status\":\"fail\",\"ecode\":\"2007\",\"edesc\":\"bad key\"}"));
                        return;
                    }
                    uid = sender;
                    synchronized (this) {
                        out.write(packet(0, 0, 0, "|{\"status\":\"ok\"}"));
                        online.put(uid, out);
                        List<byte[]> queued = waiting.remove(uid);
                        if (queued != null) for (byte[] p : queued) send(uid, p);
                    }
                } else if (json.has("lat")) {
                    synchronized (this) {
                        locations.put(uid, new double[]{json.optDouble("lat"), json.optDouble("lng")});
                    }
                }
            }
        } catch (IOException | org.json.JSONException e) {
            // the client went away
        } finally {
            synchronized (this) {
                if (uid != 0 && online.get(uid) == out) online.remove(uid);
                connections.remove(s);
            }
        }
    }
}
