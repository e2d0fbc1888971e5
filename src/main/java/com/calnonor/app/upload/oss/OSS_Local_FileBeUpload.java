/*
 * Holds one local file queued for upload to OSS together with the result of that upload, and moves
 * between Android components as a Parcelable. The Parcel constructor reads fields back in the same
 * order writeToParcel writes them: functionType, uuid, fileName, localFileUri, fileOSSUrl,
 * fileType, fileExtension, createTime, the uploaded and success flags, then ossRequestId.
 * relativeId, relativeType and file are not written, so an object rebuilt through CREATOR has them
 * as 0, 0 and null. The remaining members are plain accessors.
 */
package com.calnonor.app.upload.oss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.system.FileParamWarehouse;

import java.io.File;

public class OSS_Local_FileBeUpload implements FileParamWarehouse, Parcelable {
    /**
     * Written as -0, which is just 0 for an int, so a new object reports function type 0 until
     * setFunctionType is called.
     */
    private int functionType = -0;

    /**
     * 一个页面有可能有不同的业务，功能，物理标识（给个uuid）
     */
    private String uuid;

    /**
     * 关联上传成功后的对象（单位：一条数据库数据；一条消息）
     */
    private long relativeId;
    /*
     * 本地上传文件对象的类型
     */
    private int relativeType;
    /**
     * 文件
     */
    private File file;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 本地url uri
     */
    private String localFileUri;
    /**
     * oss上的文件地址
     */
    private String fileOSSUrl;
    /**
     * 文件类型
     */
    private int fileType;
    /**
     * 文件后缀名
     */
    private String fileExtension;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 是否上传过了
     */
    private boolean uploaded;
    /**
     * 是否上传成功了
     */
    private boolean isSuccess = false;
    /**
     * OSS唯一请求ID
     */
    private String ossRequestId;

    public OSS_Local_FileBeUpload() {
    }


    /**
     * Used by CREATOR; each read must sit at the same position as its write in writeToParcel,
     * since a Parcel carries no field names and one swapped or extra read shifts every later
     * value.
     */
    protected OSS_Local_FileBeUpload(Parcel in) {
        functionType = in.readInt();
        uuid = in.readString();
        fileName = in.readString();
        localFileUri = in.readString();
        fileOSSUrl = in.readString();
        fileType = in.readInt();
        fileExtension = in.readString();
        createTime = in.readLong();
        // Each flag comes back from a single byte: writeToParcel stores 1 for true and 0 for
        // false, and any nonzero byte reads as true.
        uploaded = in.readByte() != 0;
        isSuccess = in.readByte() != 0;
        ossRequestId = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read at the same place in the Parcel constructor;
        // relativeId, relativeType and file are not written, so they are lost in the round trip.
        dest.writeInt(functionType);
        dest.writeString(uuid);
        dest.writeString(fileName);
        dest.writeString(localFileUri);
        dest.writeString(fileOSSUrl);
        dest.writeInt(fileType);
        dest.writeString(fileExtension);
        dest.writeLong(createTime);
        dest.writeByte((byte) (uploaded ? 1 : 0));
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeString(ossRequestId);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public long getRelativeId() {
        return relativeId;
    }

    public void setRelativeId(long relativeId) {
        this.relativeId = relativeId;
    }

    public int getRelativeType() {
        return relativeType;
    }

    public void setRelativeType(int relativeType) {
        this.relativeType = relativeType;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Creator<OSS_Local_FileBeUpload> CREATOR = new Creator<OSS_Local_FileBeUpload>() {
        @Override
        public OSS_Local_FileBeUpload createFromParcel(Parcel in) {
            return new OSS_Local_FileBeUpload(in);
        }

        @Override
        public OSS_Local_FileBeUpload[] newArray(int size) {
            return new OSS_Local_FileBeUpload[size];
        }
    };

    public static Creator<OSS_Local_FileBeUpload> getCREATOR() {
        return CREATOR;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Not parcelled, so after crossing a Parcel this returns null even when the sender had set a
     * File, whereas localFileUri is carried.
     */
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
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

    public String getFileOSSUrl() {
        return fileOSSUrl;
    }

    public void setFileOSSUrl(String fileOSSUrl) {
        this.fileOSSUrl = fileOSSUrl;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getOssRequestId() {
        return ossRequestId;
    }

    public void setOssRequestId(String ossRequestId) {
        this.ossRequestId = ossRequestId;
    }
}
