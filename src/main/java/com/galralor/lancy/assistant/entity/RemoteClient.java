/*
 * Mutable record of a controlling phone. It has fields for both routes, address and port or
 * openId, plus a nickname and avatar. Only getters, setters and toString act on them.
 */
package com.galralor.lancy.assistant.entity;

/**
 * A phone that controls the box: on the local network by its address and port (table
 * remote_client), or through the applet server by its openId (table applet_remote_client).
 */
public class RemoteClient {

    /**
     * Primitive, so a client whose id was never set reads 0 rather than null.
     */
    private int id;
    private String ip;
    /**
     * Primitive like id, so it reads 0 until setPort is called.
     */
    private int port;
    private String nickName;
    private String openId;
    private String avatarUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Prints every field, with strings in single quotes, so a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "RemoteClient{" +
                "id=" + id +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", nickName='" + nickName + '\'' +
                ", openId='" + openId + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
