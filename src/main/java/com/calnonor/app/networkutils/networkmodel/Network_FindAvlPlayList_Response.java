/*
 * Response describing one play together with its labels, images and role entries, usable as an
 * Android Parcelable so it can be passed through Bundles and Intents. The Parcel constructor and
 * writeToParcel must stay in lockstep. writeToParcel emits play, then the label list, then the
 * image list, and the Parcel constructor reads them back in that same order. Reordering or adding
 * a field on one side alone misaligns every later read. Android uses the static CREATOR to rebuild
 * single instances and arrays from a Parcel.
 */
package com.calnonor.app.networkutils.networkmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.datamodel.base.Object_Label;

import java.util.List;

public class Network_FindAvlPlayList_Response extends BaseHttpResponseEntity implements Parcelable {

    /**
     * play : {"playId":"","playName":"","playDescription":"","playType":"","countryId":"","languageId":"","coopStudioId":"","overview":"","productionYear":"","heat":"","parentheticalMark":"","commentCount":""}
     * playLabelList : [{"labelId":"","labelCode":"","labelName":"","targetCode":"","targetType":"","riskFlag":""},{"labelId":"","labelCode":"","labelName":"","targetCode":"","targetType":"","riskFlag":""}]
     * imagesList : [{"sourceId":"","sourceType":"","imgCode":"","imgUrl":"","imgWidth":"","imgHeight":"","coverFlag":""},{"sourceId":"","sourceType":"","imgCode":"","imgUrl":"","imgWidth":"","imgHeight":"","coverFlag":""}]
     */

    private Entity_Play play;
    private List<Object_Label> playLabelList;
    private List<Entity_Image> imagesList;
    private List<Network_FindPlayRoleModelListByPlayId_Response> playRoles;

    /**
     * No-arg constructor for building the object outside parcel reading; every field starts null.
     */
    public Network_FindAvlPlayList_Response() {
    }

    protected Network_FindAvlPlayList_Response(Parcel in) {
        // Passes Entity_Play's class loader so the nested Parcelable class can be resolved while
        // reading.
        play = in.readParcelable(Entity_Play.class.getClassLoader());
        // createTypedArrayList needs the element type's CREATOR, and it returns null when
        // writeTypedList wrote a null list.
        playLabelList = in.createTypedArrayList(Object_Label.CREATOR);
        imagesList = in.createTypedArrayList(Entity_Image.CREATOR);
    }

    public static final Creator<Network_FindAvlPlayList_Response> CREATOR = new Creator<Network_FindAvlPlayList_Response>() {
        @Override
        public Network_FindAvlPlayList_Response createFromParcel(Parcel in) {
            return new Network_FindAvlPlayList_Response(in);
        }

        @Override
        public Network_FindAvlPlayList_Response[] newArray(int size) {
            return new Network_FindAvlPlayList_Response[size];
        }
    };

    public Entity_Play getPlay() {
        return play;
    }

    public void setPlay(Entity_Play play) {
        this.play = play;
    }

    public List<Object_Label> getPlayLabelList() {
        return playLabelList;
    }

    public void setPlayLabelList(List<Object_Label> playLabelList) {
        this.playLabelList = playLabelList;
    }

    public List<Entity_Image> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<Entity_Image> imagesList) {
        this.imagesList = imagesList;
    }

    public List<Network_FindPlayRoleModelListByPlayId_Response> getPlayRoles() {
        return playRoles;
    }

    public void setPlayRoles(List<Network_FindPlayRoleModelListByPlayId_Response> playRoles) {
        this.playRoles = playRoles;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special objects such as file descriptors in the parcelled
        // contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(play, flags);
        dest.writeTypedList(playLabelList);
        dest.writeTypedList(imagesList);
    }
}
