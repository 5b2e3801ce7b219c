/*
 * Holds a rectangle as four ints (x, y, width, and the height kept in reccH) and carries it across
 * an Android Parcel, reading and writing the fields in one fixed order.
 */
package com.selnelor.android.tv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class HSRectInfo implements Parcelable {

    /**
     * This is the only constructor, so every instance starts from a Parcel. It reads the four ints
     * in the order writeToParcel writes them; reordering either side would put values into the
     * wrong fields.
     */
    public HSRectInfo(Parcel in) {
        rectX = in.readInt();
        rectY = in.readInt();
        rectW = in.readInt();
        reccH = in.readInt();
    }

    private int rectX;

    private int rectY;

    private int rectW;

    private int reccH;

    public int getX() {
        return rectX;
    }

    /**
     * No range check is made, so any int, negative included, is stored as given.
     */
    public void setX(int x) {
        rectX = x;
    }

    public int getY() {
        return rectY;
    }

    public void setY(int y) {
        rectY = y;
    }

    public int getW() {
        return rectW;
    }

    public void setW(int w) {
        rectW = w;
    }

    public int getH() {
        return reccH;
    }

    public void setH(int h) {
        reccH = h;
    }

    @Override
    public String toString() {
        return "HSRectInfo [x=" + rectX + ", y=" + rectY
                + ", w=" + rectW + ", h=" + reccH + "]";
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag is ignored, and the write order must stay the same as the reads in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(rectX);
        out.writeInt(rectY);
        out.writeInt(rectW);
        out.writeInt(reccH);
    }

    /**
     * Parcelable requires this public static CREATOR for unmarshalling. newArray returns an array
     * of the given size whose elements are all null.
     */
    public static final Creator<HSRectInfo> CREATOR = new Creator<HSRectInfo>() {

        @Override
        public HSRectInfo createFromParcel(Parcel in) {
            return new HSRectInfo(in);
        }

        @Override
        public HSRectInfo[] newArray(int size) {
            return new HSRectInfo[size];
        }
    };
}
