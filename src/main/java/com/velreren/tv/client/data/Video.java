package com.velreren.tv.client.data;

import android.os.Parcel;

/**
 * A single video, such as a film or one episode (media type 1).
 */
public class Video extends Media {

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public Video(String name, String title, String picUrl) {
        super(1, name, title, picUrl);
    }
}
