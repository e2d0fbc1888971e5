/*
 * Bundles search results into four lists typed Entity_Search_Find, AvatarRoleSearchResponse,
 * Entity_Legion and AvatarScriptBestResponse, each starting empty. writeToParcel and the Parcel
 * constructor handle vcList, legionList and scriptList as typed lists in that order. Each element
 * is parceled by its own class's CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.apptwo.entitys.Entity_Search_Find;

import java.util.ArrayList;
import java.util.List;

public class SearchResult implements Parcelable {

    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel source) {
            return new SearchResult(source);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };

    private List<Entity_Search_Find> userMainList = new ArrayList<>();
    private List<AvatarRoleSearchResponse> vcList = new ArrayList<>();
    private List<Entity_Legion> legionList = new ArrayList<>();
    private List<AvatarScriptBestResponse> scriptList = new ArrayList<>();

    public SearchResult() {
    }

    /**
     * Reads the three typed lists in the order writeToParcel wrote them; a list written as null
     * comes back null, replacing the empty default.
     */
    protected SearchResult(Parcel in) {
        this.vcList = in.createTypedArrayList(AvatarRoleSearchResponse.CREATOR);
        this.legionList = in.createTypedArrayList(Entity_Legion.CREATOR);
        this.scriptList = in.createTypedArrayList(AvatarScriptBestResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call writes a count followed by the elements, so reordering these three lines
        // without changing the constructor would hand one list's bytes to another list's CREATOR.
        dest.writeTypedList(this.vcList);
        dest.writeTypedList(this.legionList);
        dest.writeTypedList(this.scriptList);
    }

    public List<Entity_Search_Find> getUserMainList() {
        return this.userMainList;
    }

    public void setUserMainList(List<Entity_Search_Find> userMainList) {
        this.userMainList = userMainList;
    }

    /**
     * Returns the live field reference, so changes a caller makes to the list show up here.
     */
    public List<AvatarRoleSearchResponse> getVcList() {
        return vcList;
    }

    public void setVcList(List<AvatarRoleSearchResponse> vcList) {
        this.vcList = vcList;
    }

    public List<Entity_Legion> getLegionList() {
        return legionList;
    }

    public void setLegionList(List<Entity_Legion> legionList) {
        this.legionList = legionList;
    }

    public List<AvatarScriptBestResponse> getScriptList() {
        return scriptList;
    }

    public void setScriptList(List<AvatarScriptBestResponse> scriptList) {
        this.scriptList = scriptList;
    }
}
