/*
 * Groups one Entity_IP, one Entity_Subject, a banner list and an ip-subject list into a single
 * Serializable object with plain accessors. Java serialization of it succeeds only if those
 * referenced types and the list implementations are themselves serializable.
 */
package com.calnonor.app.datamodel.special;

import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_Subject;

import java.io.Serializable;
import java.util.List;

public class Entity_Special_Main implements Serializable {

    private Entity_IP ip;
    private Entity_Subject subject;
    /**
     * Both lists stay null until their setters run, and the setters store the caller's list
     * reference as is.
     */
    private List<Entity_Special_Banner> banners;
    private List<Entity_Ip_SubjectList> ipSubjectList;

    public Entity_IP getIp() {
        return ip;
    }

    public void setIp(Entity_IP ip) {
        this.ip = ip;
    }

    public Entity_Subject getSubject() {
        return subject;
    }

    public void setSubject(Entity_Subject subject) {
        this.subject = subject;
    }

    public List<Entity_Special_Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Entity_Special_Banner> banners) {
        this.banners = banners;
    }

    public List<Entity_Ip_SubjectList> getIpSubjectList() {
        return ipSubjectList;
    }

    public void setIpSubjectList(List<Entity_Ip_SubjectList> ipSubjectList) {
        this.ipSubjectList = ipSubjectList;
    }
}
