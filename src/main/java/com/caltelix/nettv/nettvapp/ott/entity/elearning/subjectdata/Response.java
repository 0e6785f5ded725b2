package com.caltelix.nettv.nettvapp.ott.entity.elearning.subjectdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject. The id is a String because it travels as a String extra.
 */
public class Response {

    @SerializedName("subjectid")
    @Expose
    private String subjectid;
    @SerializedName("subjectname")
    @Expose
    private String subjectname;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }
}
