package com.velreren.tv.client.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media item of the TV video app. getType() tells the kind: 1 video, 2 album, 3 playlist.
 */
public abstract class Media implements Parcelable {

    private final int type;
    private final String name;
    private final String title;
    private final String picUrl;

    protected Media(int type, String name, String title, String picUrl) {
        this.type = type;
        this.name = name;
        this.title = title;
        this.picUrl = picUrl;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The subclasses' CREATORs read the three strings back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(picUrl);
    }
}
