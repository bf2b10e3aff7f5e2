// Stand-in for com.ess.filepicker.model.EssFile (not served): a picked file, passed back as a Parcelable.
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class EssFile implements Parcelable {
    private final String path;

    public EssFile(String path) {
        this.path = path;
    }

    public EssFile(File file) {
        this(file.getAbsolutePath());
    }

    public String getAbsolutePath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EssFile && path.equals(((EssFile) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            return new EssFile(in.readString());
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
