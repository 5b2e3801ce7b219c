/*
 * An album of media type 2. CREATOR reads name, title and picUrl in the order Media.writeToParcel
 * writes them, and the type comes from this constructor, not from the parcel.
 */
package com.velreren.tv.client.data;

import android.os.Parcel;

/**
 * An album, such as the episodes of a series (media type 2).
 */
public class Album extends Media {

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public Album(String name, String title, String picUrl) {
        super(2, name, title, picUrl);
    }
}
