/*
 * The parcel carries no data. writeToParcel writes nothing, and CREATOR builds a new empty
 * instance without reading.
 */
package com.velreren.tv.client.feature.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Playback parameters sent with a media under EXTRA_MEDIA_PLAY_PARAMS; it carries no field yet.
 */
public class PlayParams implements Parcelable {

    public static final Creator<PlayParams> CREATOR = new Creator<PlayParams>() {
        @Override
        public PlayParams createFromParcel(Parcel in) {
            // Nothing is read here because nothing was written; any field added must be written
            // and read in the same order.
            return new PlayParams();
        }

        @Override
        public PlayParams[] newArray(int size) {
            return new PlayParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
