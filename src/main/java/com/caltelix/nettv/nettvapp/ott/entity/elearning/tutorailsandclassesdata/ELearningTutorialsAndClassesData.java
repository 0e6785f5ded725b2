/*
 * Gson target for the class list: type names the outcome and response holds the classes. Each
 * class is parsed into the Response of this package, not the subject one.
 */
package com.caltelix.nettv.nettvapp.ott.entity.elearning.tutorailsandclassesdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The list of classes. type is "success" or "error".
 */
public class ELearningTutorialsAndClassesData {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("response")
    @Expose
    private List<Response> response;

    public String getType() {
        return type;
    }

    public List<Response> getResponse() {
        return response;
    }
}
