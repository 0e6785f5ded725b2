/*
 * A Realm-stored object that holds a subscription type string. It also provides a static helper
 * that picks a messaging topic name from a user's type.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

import com.caltelix.nettv.nettvapp.ott.entity.User;

import io.realm.RealmObject;

public class SubscribeToTopic extends RealmObject {
    private String subscribeType;

    public String getSubscribeType() {
        return subscribeType;
    }

    public void setSubscribeType(String subscribeType) {
        this.subscribeType = subscribeType;
    }

    /**
     * The type match ignores case. A null user, or a type matching none of the three constants,
     * gets the default "nettv_android".
     */
    public static String subscribeToTpic(User user) {
        String topic ;

        if (user != null){
            // When the user is not null, getUserType must also be non-null, or this line throws.
            if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_NCELL)){
                topic = "nettv_android_ncell";
            }else if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_SMARTCELL)){
                topic = "nettv_android_smartcell";
            }else if(user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_ISP)){
                topic = "nettv_android_isp";
            }else {
                topic = "nettv_android";
            }
        }else{
            topic = "nettv_android";
        }

        return topic;

    }
}
