/*
 * Defines the content authority, base URI, table path and column names that LoginAsNettvProvider
 * uses to register its URI and label its cursor columns. Most TaskColumns members are column-name
 * strings, but LOGGEDIN and PREMIUM are boolean constants and isTrial is an int.
 */
package com.caltelix.nettv.nettvapp.ott.contentprovider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ContentProviderContract {


        public static final String AUTHORITY ="com.caltelix.nettv.nettvapp.contentprovider.RaiProvider";

//        CONTENT_URI is a universal resource identifier to point to content
        public static final  Uri CONTENT_URI = Uri.parse("content://"+AUTHORITY);

//        Paths should point to available tables
        public static final String TABLE_USER = "user";
    private String userType;
    private boolean loggedin;

    public static final class TaskColumns implements BaseColumns{
        /**
         * Hides BaseColumns._ID, so the id column is labelled "userId" rather than "_id".
         */
        public  static final String _ID = "userId";
        public static final String USERNAME ="username";
        public static final String USERBALANCE ="userBalance";
        public static final String USEREMAIL = "userEmail";
        public static final String AVATAR ="avatar";
        public static final String TOKEN = "token";
        public static final String FIRST_NAME="firstName";
        public static final String LAST_NAME="lastName";
        public static final String SIGN_UP_DATE="signupDate";
        /**
         * A boolean rather than a name; the provider builds a column label from it with LOGGEDIN +
         * "", which gives the literal label "false".
         */
        public static final boolean LOGGEDIN =false;
        public static final boolean PREMIUM =false;
        public static final String FACEBOOK_ID="facebookId";
        public static final String CREATEDAT = "createdAt";
        public static final String TELEPHONE ="telephone";
        public static final String NAME = "name";

        /**
         * Fixed at 0.
         */
        public static final int isTrial = 0;

    }
}
