package com.caldetec.iot.common.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;

/**
 * One file or folder shown by the file picker. size is the length in bytes as text; fileType is
 * null for folders and for files of no known type. The picked list is handed back under
 * "multimedia_file_name".
 */
public class FileEntity implements Parcelable, Serializable {

    public String name;
    public String path;
    public String size;
    public File mFile;
    public FileType fileType;
    public boolean isSelected;

    public FileEntity(File file, FileType fileType) {
        this.mFile = file;
        this.name = file.getName();
        this.path = file.getAbsolutePath();
        this.size = String.valueOf(file.length());
        this.fileType = fileType;
    }

    protected FileEntity(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readString();
        mFile = (File) in.readSerializable();
        fileType = (FileType) in.readSerializable();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(size);
        dest.writeSerializable(mFile);
        dest.writeSerializable(fileType);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel in) {
            return new FileEntity(in);
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };
}
