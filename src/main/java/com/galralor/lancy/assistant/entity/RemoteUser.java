/*
 * Mutable record of an authorised user's id, nickname and avatar. The two-argument constructor
 * leaves the id null, which marks a user not yet saved.
 */
package com.galralor.lancy.assistant.entity;

/**
 * A phone user that the box's owner has authorised (table remote_user). The id is null until the
 * user is saved.
 */
public class RemoteUser {

    /**
     * Boxed, unlike RemoteClient's int id, so null can mark an unsaved user. Unboxing it while it
     * is null throws.
     */
    private Integer id;
    private String nickName;
    private String avatarUrl;

    public RemoteUser() {
    }

    /**
     * Sets only the nickname and avatar; setId must be called before the id can be read as a
     * number.
     */
    public RemoteUser(String nickName, String avatarUrl) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "RemoteUser{" +
                "id=" + id +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
