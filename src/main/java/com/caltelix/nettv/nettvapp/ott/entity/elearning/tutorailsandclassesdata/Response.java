package com.caltelix.nettv.nettvapp.ott.entity.elearning.tutorailsandclassesdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class. The id is a String because it travels as a String extra.
 */
public class Response {

    @SerializedName("classid")
    @Expose
    private String classid;
    @SerializedName("classname")
    @Expose
    private String classname;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }
}
