/*
 * Keeps chat messages newest first: addMessage parses JSON into a ChatMessage, removes an older
 * one with the same sender=receiver key and inserts the new one at the head. parseJson is empty.
 */
package com.jalrovan.mumu.module.game.bean;

import java.util.ArrayList;

import com.jalrovan.mumu.bean.net.JsonBean;

public class ChatHistory extends JsonBean {

    /** 聊天消息列表*/
    private ArrayList messages = new ArrayList<ChatMessage>();
    
    /**
     * Matches on toString, the "fUid=tUid" key, so a message from sender 12 to receiver 34 matches
     * any stored "12=34"; returns null when none match.
     */
    public ChatMessage findMessage(ChatMessage message) {
        
    	ChatMessage msg=null;
    	for(ChatMessage cm:(ArrayList<ChatMessage>)messages){
    		if(cm.toString().equals(message.toString())){
    			msg=cm;
    			break;
    		}
			
		}
        
        return msg;
    }

    public ArrayList getMessages() {
        return messages;
    }

    /** 消息列表头部添加新消息 */
    public ArrayList addMessage(String msg) {
        // 解析新加消息
        ChatMessage message = new ChatMessage(this);
        message.parseJson(msg);

        // 删除重复
        ChatMessage old = findMessage(message);
        if (old != null) {
            messages.remove(old);
        }

        // 头部插入
        messages.add(0, message);

        return messages;
    }

    public boolean removeMessage(long fUid) {

        for (ChatMessage message : (ArrayList<ChatMessage>)messages) {

            if (fUid == message.fUid) {
                messages.remove(message);
                // Returning right after the removal stops the loop before the changed list is
                // iterated again; only the first message from fUid is removed.
                return true;
            }
        }

        return false;
    }

    public void clearMessages() {
        messages.clear();
    }

    @Override
    public void parseJson(String json) {


    }
}
