/*
 * Parcelable record of one OSS download, holding the remote URL, the local path, the name, a type
 * code, an extension, a creation time and two status flags. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must always change together.
 * The extension getter derives the suffix from the type code and ignores the stored extension
 * field.
 */
package com.calnonor.app.upload.oss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.system.FileParamWarehouse;

/**
 * OSS下载对象
 */

public class OSS_Local_FileBeDownload implements FileParamWarehouse , Parcelable{

    //远程下载的目标路径
    private String fileOSSUrl;

    //本地下载后的路径
    private String localFileUri;

    //本地文件名字
    private String fileName;

    //type标签，用于下面extension的标注
    private int fileType;

    //文件后缀
    private String fileExtension;

    //文件创建时间
    private long createTime;

    //是否下载过了，如果下载过了就不要在下载了。
    private boolean downloaded;

    //是否已经成功
    private boolean isSuccess = false;

    public OSS_Local_FileBeDownload() {
    }

    /**
     * The read order is name, local URI, URL, type, extension, time, downloaded and success, which
     * differs from the field declaration order but matches writeToParcel.
     */
    protected OSS_Local_FileBeDownload(Parcel in) {
        fileName = in.readString();
        localFileUri = in.readString();
        fileOSSUrl = in.readString();
        fileType = in.readInt();
        fileExtension = in.readString();
        createTime = in.readLong();
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        downloaded = in.readByte() != 0;
        isSuccess = in.readByte() != 0;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalFileUri() {
        return localFileUri;
    }

    public void setLocalFileUri(String localFileUri) {
        this.localFileUri = localFileUri;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * The result depends only on fileType, so a value passed to setFileExtension is stored and
     * parceled but never returned here. Example: type 302 gives .mp3, and type 0 gives an empty
     * suffix.
     */
    public String getFileExtension() {
        final int extensionCode = getFileType();
        switch (extensionCode) {
            case 401:
                return ".mp4";
            case 202:
                return ".jpg";
            case 302:
                return ".mp3";
            case 201:
                return ".png";
            case 203:
                return ".gif";
            case 301:
                return ".wav";
            default:
                return "";
        }
    }

    /**
     * The stored value is only written to the parcel and is never read by getFileExtension.
     */
    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getFileOSSUrl() {
        return fileOSSUrl;
    }

    public void setFileOSSUrl(String fileOSSUrl) {
        this.fileOSSUrl = fileOSSUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(localFileUri);
        dest.writeString(fileOSSUrl);
        dest.writeInt(fileType);
        dest.writeString(fileExtension);
        dest.writeLong(createTime);
        // Writing 1 or 0 lets the constructor's non-zero test restore each flag.
        dest.writeByte((byte) (downloaded ? 1 : 0));
        dest.writeByte((byte) (isSuccess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<OSS_Local_FileBeDownload> CREATOR = new Creator<OSS_Local_FileBeDownload>() {
        @Override
        public OSS_Local_FileBeDownload createFromParcel(Parcel in) {
            return new OSS_Local_FileBeDownload(in);
        }

        @Override
        public OSS_Local_FileBeDownload[] newArray(int size) {
            return new OSS_Local_FileBeDownload[size];
        }
    };
}
