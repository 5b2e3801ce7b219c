/*
 * A playlist of media type 3. CREATOR reads name, title and picUrl in Media.writeToParcel's order,
 * and the constructor supplies the type, which is not parcelled.
 */
package com.velreren.tv.client.data;

import android.os.Parcel;

/**
 * A playlist of videos (media type 3).
 */
public class Playlist extends Media {

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            return new Playlist(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };

    public Playlist(String name, String title, String picUrl) {
        super(3, name, title, picUrl);
    }
}
