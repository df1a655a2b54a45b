/*
 * Carries out each queued database request on the worker thread, choosing the branch by the
 * message's what code and working on the letter, message and profile tables of the worker's open
 * database. Branches read their arguments from the Bundle under the keys DataCenter wrote and add
 * any result to that same Bundle. Most then report through DataCenter.notifyListeners with the
 * same code and a success flag, so listeners see request and result together. A -1 from a table
 * write counts as failure. Many message writes first insert or update the conversation's letter
 * row, then the message row.
 */
package com.jalrovan.mumu.bean.database;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.chat.MapHolder;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Created in DataCenterThread.run after Looper.prepare, so it is bound to the worker's looper and
 * handles one request at a time, in arrival order.
 */
class DataCenterHandler extends Handler {

    /**
     * Source of the tables and of the DataCenter that receives results.
     */
    final DataCenterThread thread;

    DataCenterHandler(DataCenterThread trd) {
        thread = trd;
    }

    /**
     * Runs one request to completion, listener callbacks included, before the next queued one
     * starts.
     */
    @Override
    public final void handleMessage(Message msg) {

        Bundle bundle = msg.getData();
        Object mapObject = null;
        switch (msg.what) {

            // On a miss only the userid goes back, with false; on a hit the profile map goes under
            // queryProfile.
            case 9:
                long queryUserId = bundle.getLong("userid");
                mapObject = thread.profileTable.getProfile(queryUserId);

                if (mapObject == null) {
                    bundle.putLong("userid", queryUserId);
                    thread.dataCenter.notifyListeners(9, false, bundle);
                } else {
                    bundle.putSerializable("queryProfile", (MapHolder) mapObject);
                    thread.dataCenter.notifyListeners(9, true, bundle);
                }

                break;

            // Upsert: a null from getProfile picks insertProfile, anything else picks
            // updateProfile.
            case 10:
                long userid = bundle.getLong("userid");
                String name = bundle.getString("name");
                int gender = bundle.getInt("gender");
                String avatar = bundle.getString("avatar");
                String aboutme = bundle.getString("aboutme");
                int isVip = bundle.getInt("isVip");
                int rating = bundle.getInt("rating");
                long time = bundle.getLong("time");

                // The map stores userid under the key channelID.
                MapHolder profileMap = new MapHolder();
                Map map = new HashMap();
                map.put("channelID", userid);
                map.put("name", name);
                map.put("gender", gender);
                map.put("avatar", avatar);
                map.put("aboutme", aboutme);
                map.put("isVip", isVip);
                map.put("rating", rating);
                map.put("time", time);
                profileMap.setMap(map);
                // The map is placed before the write, so listeners get the values on failure too.
                bundle.putSerializable("userProfile", profileMap);
                long profile_result = 0l;

                if (thread.profileTable.getProfile(userid) == null) {
                    profile_result = thread.profileTable.insertProfile(userid, name, gender, avatar, aboutme, isVip, rating, time);
                } else {
                    profile_result = thread.profileTable.updateProfile(userid, name, gender, avatar, aboutme, isVip, rating, time);
                }

                if (profile_result == -1l) {
                    thread.dataCenter.notifyListeners(10, false, bundle);
                } else {
                    thread.dataCenter.notifyListeners(10, true, bundle);
                }

                break;

            // Only the letter table's user columns change, and the bundle is returned as sent.
            case 3:
                long userID = bundle.getLong("userid");
                String avatar1 = bundle.getString("avatar");
                String nickName = bundle.getString("nickname");
                String aboutMe = bundle.getString("aboutme");
                int isVip1 = bundle.getInt("isVip");

                long user_flag = thread.letterTable.updateUser(userID, avatar1, nickName, aboutMe, isVip1);
                if (user_flag == -1) {
                    thread.dataCenter.notifyListeners(3, false, bundle);
                } else {
                    thread.dataCenter.notifyListeners(3, true, bundle); // 发送结果
                }
                break;

            case 4:  // 插入收到的消息
                ChatMessage msg1 = (ChatMessage) bundle.getSerializable("message");
                String chaID = msg1.getChannelId();
                String whiID = msg1.getWhisperId();
                long senderId = msg1.getSenderId();
                long msgId = msg1.getLocalId();
                // Status 3 is set on the message object before either write.
                msg1.setStatus(3);
                String content = msg1.getContentJson();
                long createAt = msg1.getTime();
                String msgUUID = msg1.getType();

                // A channel message (channel id set, whisper id empty) goes straight to the
                // message table and reports under message. Anything else is a whisper: its letter
                // row is upserted first and the message reports under mapMessage.
                if (!TextUtils.isEmpty(chaID) && TextUtils.isEmpty(whiID)) {
                    bundle.putSerializable("message", msg1);
                    mapObject = thread.messageTable.insertReceived(chaID, whiID, senderId, msgId, msgUUID, createAt, content);
                    // insertReceived's result passes through the shared Object variable and is
                    // unboxed as Long here.
                    if (((Long) mapObject).longValue() == -1l) {
                        thread.dataCenter.notifyListeners(4, false, bundle);
                    } else {
                        thread.dataCenter.notifyListeners(4, true, bundle);
                    }
                } else {
                    // 更新letter表
                    long letter_result = 0;
                    // A null from findLetter picks insert, otherwise update, for the letter row of
                    // this whisper id.
                    if (thread.letterTable.findLetter(whiID) == null) {
                        letter_result = thread.letterTable.insertLetter(whiID, null, null, null, -1, content, createAt, msgUUID);
                    } else {
                        letter_result = thread.letterTable.updateLetter(whiID, null, null, null, -1, content, createAt, msgUUID);
                    }
                    bundle.putSerializable("mapMessage", msg1);
                    // When the letter write fails, the message row is not inserted at all.
                    if (letter_result == -1l) {
                        thread.dataCenter.notifyListeners(4, false, bundle);
                    } else {
                        mapObject = thread.messageTable.insertReceived(chaID, whiID, senderId, msgId,
                                msgUUID, createAt, content);
                        if (((Long) mapObject).longValue() == -1l) {
                            thread.dataCenter.notifyListeners(4, false, bundle);
                        } else {
                            thread.dataCenter.notifyListeners(4, true, bundle);
                        }
                    }
                }
                break;

            // Finds the row by channel, whisper and local id and sets the server id, status and
            // time from the message.
            case 5:
                ChatMessage mapMessage = (ChatMessage) bundle.getSerializable("message");
                bundle.putSerializable("message", mapMessage);
                String whiID1 = mapMessage.getWhisperId();
                long sendID1 = mapMessage.getLocalId();

                long newID = mapMessage.getMsgId();
                long time1 = mapMessage.getTime(); // 更新时间

                long deleteResult = thread.messageTable.updateMessage(mapMessage.getChannelId(), whiID1, sendID1, newID, mapMessage.getStatus(), time1);
                // A message that failed to send (status 2) is reported like any other update, so
                // the chat shows its failure.
                if (deleteResult == -1l) {
                    thread.dataCenter.notifyListeners(5, false, bundle); // 返回发送失败的消息
                } else {
                    thread.dataCenter.notifyListeners(5, true, bundle);
                }
                break;

            // Only the content changes, on the row matched by channel, whisper and local id.
            case 6:
                ChatMessage mapMessage3 = (ChatMessage) bundle.getSerializable("message");
                long result = thread.messageTable.updateContent(mapMessage3.getChannelId(), mapMessage3.getWhisperId(), mapMessage3.getLocalId(), mapMessage3.getContentJson());
                bundle.putSerializable("message", mapMessage3);
                if (result == -1l) {
                    thread.dataCenter.notifyListeners(6, false, bundle);
                } else {
                    thread.dataCenter.notifyListeners(6, true, bundle);
                }
                break;

            // The letter write result is ignored; success depends only on the message insert
            // below.
            case 13:
                ChatMessage mapMessage2 = (ChatMessage) bundle.getSerializable("message");

                // 更新letter表
                if (thread.letterTable.findLetter(mapMessage2.getWhisperId()) == null) {
                    thread.letterTable.insertLetter(mapMessage2.getWhisperId(), null, null, null, -1,
                            mapMessage2.getContentJson(), mapMessage2.getTime(), mapMessage2.getType());
                } else {
                    thread.letterTable.updateLetter(mapMessage2.getWhisperId(), null, null, null, -1,
                            mapMessage2.getContentJson(), mapMessage2.getTime(), mapMessage2.getType());
                }

                // The server id from getMsgId keys this row, while code 4 uses the local id.
                if (thread.messageTable.insertReceivedByMsgid(mapMessage2.getChannelId(), mapMessage2.getWhisperId(), mapMessage2.getSenderId(),
                        mapMessage2.getMsgId(), mapMessage2.getType(), mapMessage2.getTime(), mapMessage2.getContentJson()) == -1l) {
                    thread.dataCenter.notifyListeners(13, false, bundle);
                } else {
                    thread.dataCenter.notifyListeners(13, true, bundle);
                }
                break;

            // Always reports true, whatever list the query returns.
            case 1:
                String sql = bundle.getString("sql");
                ArrayList<MapHolder> letter_list = (ArrayList<MapHolder>) thread.letterTable.queryLettersBySql(sql);
                bundle.putSerializable("query_letterlist", letter_list);
                thread.dataCenter.notifyListeners(1, true, bundle);
                break;

            // Always reports true; the letter for userid goes under queryletteritem.
            case 2:
                long userId = bundle.getLong("userid");
                MapHolder map_holder = thread.letterTable.getLetterByUserId(userId);
                bundle.putSerializable("queryletteritem", map_holder);
                thread.dataCenter.notifyListeners(2, true, bundle); // 返回查询结果
                break;

            // Reads from row 0 with a limit of number and always reports true; channelID and
            // whisperID are written back unchanged.
            case 8:
                String channelID = bundle.getString("channelID");
                String whisperID = bundle.getString("whisperID");
                int number = bundle.getInt("number");
                ArrayList<ChatMessage> list = (ArrayList<ChatMessage>) thread.messageTable.listMessages(channelID, whisperID, 0, number);
                bundle.putSerializable("messageList", list);
                bundle.putString("channelID", channelID);
                bundle.putString("whisperID", whisperID);
                thread.dataCenter.notifyListeners(8, true, bundle); // 返回查询结果
                break;

            // Skips start * offset rows, for example start 3 and offset 10 skip 30.
            case 14:
                String channelID_paged = bundle.getString("channelID");
                String whisperID_paged = bundle.getString("whisperID");
                int start = bundle.getInt("start");
                int offset = bundle.getInt("offset");
                // The page comes back under messageList with the ids written back, and true is
                // always reported.
                ArrayList<ChatMessage> list_paged = (ArrayList<ChatMessage>) thread.messageTable.listMessages(channelID_paged, whisperID_paged, start * offset, offset);
                bundle.putSerializable("messageList", list_paged);
                bundle.putString("channelID", channelID_paged);
                bundle.putString("whisperID", whisperID_paged);
                thread.dataCenter.notifyListeners(14, true, bundle); // 返回查询结果
                break;

            // result1 only holds markAsRead's return for the -1 test.
            case 20:
                long msgID = bundle.getLong("msgID");
                long result1 = -1l;
                if ((result1 = thread.messageTable.markAsRead(msgID)) == -1l) {
                    thread.dataCenter.notifyListeners(20, false, bundle);
                } else {
                    thread.dataCenter.notifyListeners(20, true, bundle);
                }
                break;

            // userid is put back for both outcomes, so listeners can tell which user the call was
            // for.
            case 16:
                String channelID3 = bundle.getString("channelID");
                long userid3 = bundle.getLong("userid");
                long result4 = 0;
                if ((result4 = thread.messageTable.markPendingSentFor(channelID3, userid3)) == -1l) {
                    bundle.putLong("userid", userid3);
                    thread.dataCenter.notifyListeners(16, false, bundle);
                } else {
                    bundle.putLong("userid", userid3);
                    thread.dataCenter.notifyListeners(16, true, bundle);
                }
                break;

            // Works like code 4 with two differences: the status is not touched, and the letter
            // row gets only the last message through insertLastMessage or updateLastMessage.
            case 7:
                ChatMessage message4 = (ChatMessage) bundle.getSerializable("message");
                String channelID4 = message4.getChannelId();
                String whisperID4 = message4.getWhisperId();
                long sender_id = message4.getSenderId();

                String content_update = message4.getContentJson();
                long createAt_update = message4.getTime();
                long msgId_update = message4.getLocalId();
                String uid_update = message4.getType();

                // 略过消息status
                if (!TextUtils.isEmpty(channelID4) && TextUtils.isEmpty(whisperID4)) {
                    // Channel messages skip the letter table and the duplicate check below.
                    mapObject = thread.messageTable.insertReceived(channelID4, whisperID4, sender_id, msgId_update,
                            uid_update, createAt_update, content_update);

                    if (((Long) mapObject).longValue() == -1l) {
                        thread.dataCenter.notifyListeners(7, false, bundle);
                    } else {
                        thread.dataCenter.notifyListeners(7, true, bundle);
                    }
                } else {
                    // 更新letter表
                    long letter_result2 = 0;
                    if (thread.letterTable.findLetter(whisperID4) == null) {
                        letter_result2 = thread.letterTable.insertLastMessage(whisperID4, content_update, createAt_update, uid_update);
                    } else {
                        letter_result2 = thread.letterTable.updateLastMessage(whisperID4, content_update, createAt_update, uid_update);
                    }

                    // A failed letter write stops here with false, before the message table is
                    // touched.
                    if (letter_result2 != -1l) {
                        bundle.putSerializable("message", message4);

                        // A message already stored for this whisper and local id counts as success
                        // without a second insert, so saving the same message twice writes one
                        // row.
                        MapHolder message5 = thread.messageTable.getMessage(whisperID4, msgId_update);
                        if (message5 == null) {
                            mapObject = thread.messageTable.insertReceived(channelID4, whisperID4, sender_id, msgId_update,
                                    uid_update, createAt_update, content_update);

                            if (((Long) mapObject).longValue() == -1l) {
                                thread.dataCenter.notifyListeners(7, false, bundle);
                            } else {
                                thread.dataCenter.notifyListeners(7, true, bundle);
                            }
                        } else {
                            thread.dataCenter.notifyListeners(7, true, bundle);
                        }
                    } else {
                        thread.dataCenter.notifyListeners(7, false, bundle);
                    }
                }
                break;

            // Keyed by the whisper id. It uses getContent rather than getContentJson for both the
            // letter row and the message.
            case 15:
                ChatMessage msg2 = (ChatMessage) bundle.getSerializable("message");
                String msg2ChannelID = msg2.getWhisperId();
                String msg2Content = msg2.getContent();
                long msg2CreateTime = msg2.getTime();
                String msg2uuid = msg2.getType();

                // 更新letter表
                long letter_result3 = 0;
                if (thread.letterTable.findLetter(msg2ChannelID) == null) {
                    letter_result3 = thread.letterTable.insertLastMessage(msg2ChannelID, msg2Content, msg2CreateTime, msg2uuid);
                } else {
                    letter_result3 = thread.letterTable.updateLastMessage(msg2ChannelID, msg2Content, msg2CreateTime, msg2uuid);
                }

                if (letter_result3 == -1l) {
                    thread.dataCenter.notifyListeners(15, false, bundle);
                } else {
                    // The message row takes the server id and a null channel id, and it is written
                    // only if the letter write did not fail.
                    if (thread.messageTable.insertReceivedByMsgid(null, msg2.getWhisperId(), msg2.getSenderId(), msg2.getMsgId(), msg2.getType(),
                            msg2.getTime(), msg2.getContent()) == -1l) {
                        thread.dataCenter.notifyListeners(15, false, bundle);
                    } else {
                        thread.dataCenter.notifyListeners(15, true, bundle);
                    }
                }
                break;

            // Stores an outgoing message through insertSent; DataCenter reaches this only through
            // sendMessage with code 11.
            case 11:
                ChatMessage sentMessage = (ChatMessage) bundle.getSerializable("message");
                if (thread.messageTable.insertSent(sentMessage.getChannelId(), sentMessage.getWhisperId(), sentMessage.getSenderId(),
                        sentMessage.getMsgId(), sentMessage.getType(), sentMessage.getTime(), sentMessage.getContentJson()) == -1l) {
                    thread.dataCenter.notifyListeners(11, false, bundle);
                } else {
                    thread.dataCenter.notifyListeners(11, true, bundle);
                }
                break;

            // A received message: the letter write result is ignored, and success depends only on
            // storing the message unread (status 10).
            case 12:
                ChatMessage msg3 = (ChatMessage) bundle.getSerializable("message");
                String msg3ChannelID = msg3.getWhisperId();
                String msg3Content = msg3.getContentJson();
                long msg3CreateTime = msg3.getTime();
                String msg3uuid = msg3.getType(); // 消息类型

                // 更新letter表
                if (thread.letterTable.findLetter(msg3ChannelID) == null) {
                    thread.letterTable.insertLetter(msg3ChannelID, null, null, null, -1,
                            msg3Content, msg3CreateTime, msg3uuid);
                } else {
                    thread.letterTable.updateLetter(msg3ChannelID, null, null, null, -1,
                            msg3Content, msg3CreateTime, msg3uuid);
                }

                // The message row takes the server id from getMsgId, while the letter row above is
                // keyed by the whisper id.
                if (thread.messageTable.insertPending(msg3.getChannelId(), msg3.getWhisperId(), msg3.getSenderId(),
                        msg3.getMsgId(), msg3.getType(), msg3.getTime(), msg3.getContentJson()) == -1l) {
                    thread.dataCenter.notifyListeners(12, false, bundle);
                } else {
                    thread.dataCenter.notifyListeners(12, true, bundle);
                }
                break;

            // Runs markPendingSent over the message table and always reports true; its return
            // value is not read.
            case 21:
                thread.messageTable.markPendingSent();
                thread.dataCenter.notifyListeners(21, true, bundle);
                break;

            // markFailed must succeed and the row must be found again before anything is reported;
            // otherwise listeners get no callback at all.
            case 17:
                long msgid_obtain = bundle.getLong("msgid");
                if (thread.messageTable.markFailed(msgid_obtain) != -1l) {
                    MapHolder msgHolder = thread.messageTable.getMessageByMsgid(msgid_obtain);
                    if (msgHolder != null) {
                        bundle.putSerializable("msg", msgHolder);
                        thread.dataCenter.notifyListeners(17, true, bundle);
                    }
                }
                break;

            // Empties the letter table and always reports true.
            case 18:
                thread.letterTable.clearLetters();
                thread.dataCenter.notifyListeners(18, true, bundle);
                break;

            // The long under userid is passed to deleteLetter, and success is reported without a
            // check.
            case 19:
                long whisperID5 = bundle.getLong("userid");
                thread.letterTable.deleteLetter(whisperID5);
                thread.dataCenter.notifyListeners(19, true, bundle);
                break;

            // Unknown codes are only logged; no listener is told.
            default:
                LogUtils.logError("TMS", "error in dataCenter operation msgType!!!");
        }
    }
}
