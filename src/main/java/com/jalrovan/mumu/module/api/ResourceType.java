/*
 * Lists the resource kinds as bare constants that carry no values or behaviour.
 */
package com.jalrovan.mumu.module.api;

/**
 * 上传文件的类型
 */
public enum ResourceType {

    avatar, avatar_big, photo,
    chat,
    video_certify,
    topic,
    voice
}
