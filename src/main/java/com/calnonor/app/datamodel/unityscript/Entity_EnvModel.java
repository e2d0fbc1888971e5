/*
 * Mutable record for an environment material that extends UnityMaterialModel and implements
 * UnityParamWarehouse. It holds an id, a name, an int status, image and file lists, a colour value
 * string, a list of model file entries, and effect and filter ids. The class is concrete and
 * declares only accessors. So whatever UnityParamWarehouse requires is met by these accessors, by
 * inherited methods or by interface defaults.
 */
package com.calnonor.app.datamodel.unityscript;

import com.calnonor.app.datamodel.Entity_File;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_UnityModelFile;
import com.calnonor.app.datamodel.base.UnityMaterialModel;
import com.calnonor.app.system.UnityParamWarehouse;

import java.util.List;

public class Entity_EnvModel extends UnityMaterialModel implements UnityParamWarehouse {
    private long envModelId;
    private String envName;
    private int envModelStatus;
    private List<Entity_Image> imageList;
    private List<Entity_File> fileList;
    /**
     * The colour is kept as a raw string, and no colour format is enforced here.
     */
    private String colorValue;
    /**
     * This list is separate from fileList: it holds Entity_UnityModelFile entries while fileList
     * holds Entity_File. Setting one leaves the other unchanged.
     */
    private List<Entity_UnityModelFile> unityModelFileResponseList;
    /**
     * effectId and filterId read as 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private long effectId;
    private long filterId;

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public int getEnvModelStatus() {
        return envModelStatus;
    }

    public void setEnvModelStatus(int envModelStatus) {
        this.envModelStatus = envModelStatus;
    }

    public List<Entity_Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Entity_Image> imageList) {
        this.imageList = imageList;
    }

    public List<Entity_File> getFileList() {
        return fileList;
    }

    public void setFileList(List<Entity_File> fileList) {
        this.fileList = fileList;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public List<Entity_UnityModelFile> getUnityModelFileResponseList() {
        return unityModelFileResponseList;
    }

    public void setUnityModelFileResponseList(List<Entity_UnityModelFile> unityModelFileResponseList) {
        this.unityModelFileResponseList = unityModelFileResponseList;
    }

    public long getEffectId() {
        return effectId;
    }

    public void setEffectId(long effectId) {
        this.effectId = effectId;
    }

    public long getFilterId() {
        return filterId;
    }

    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }
}
