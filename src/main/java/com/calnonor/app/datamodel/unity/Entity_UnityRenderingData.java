/*
 * Mutable holder for values grouped under unity (a function type code, a user token and a user id)
 * and scene (person model, environment model and theatre ids, plus the played role). Each getter
 * returns its field exactly as last set, with no check or copy. Callers fill it through the
 * setters before reading it. Until set, the ids and the type read as 0 and the token and role read
 * as null.
 */
package com.calnonor.app.datamodel.unity;

import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.base.SP_BaseModel;

/*
*
* 该类为Unity渲染参数数据
* */
public class Entity_UnityRenderingData extends SP_BaseModel {
    // unity
    private int unityFunctionType;
    private String userToken;
    private long userId;
    // scene
    private long personModelId;
    private long envModelId;
    private long theatreId;
    /**
     * The setter stores the role object it is given, not a copy, so later changes to that object
     * show through getPlayedRole.
     */
    private Entity_TheatreRole playedRole;
    public int getUnityFunctionType() {
        return unityFunctionType;
    }

    public void setUnityFunctionType(int unityFunctionType) {
        this.unityFunctionType = unityFunctionType;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public Entity_TheatreRole getPlayedRole() {
        return playedRole;
    }

    public void setPlayedRole(Entity_TheatreRole playedRole) {
        this.playedRole = playedRole;
    }
}
