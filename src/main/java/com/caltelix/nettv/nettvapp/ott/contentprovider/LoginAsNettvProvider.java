/*
 * Serves the locally stored user record, kept in Realm, through a read-only content provider.
 * onCreate sets up Realm with a default configuration. query then opens the default Realm, copies
 * the first stored User into a one-row MatrixCursor whose column labels come from
 * ContentProviderContract, and closes Realm before returning. insert, update, delete and getType
 * change nothing and return null or 0.
 */
package com.caltelix.nettv.nettvapp.ott.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.caltelix.nettv.nettvapp.ott.entity.User;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class LoginAsNettvProvider  extends ContentProvider {
    static final String PROVIDER_NAME = "com.caltelix.nettv.nettvapp.contentprovider.LoginAsNettvProvider";
    static final String URL = "content://" + PROVIDER_NAME + "/users";
    static final Uri CONTENT_URI = Uri.parse(URL);
    /**
     * Match code that the static block maps to the user table path.
     */
    private static final int TASKS = 100;


    private static final int TASKS_WITH_ID = 101;


    private static final int ITEM_LIST =1;
    private static final int ITEM_ID =2;
    private static final int PHOTO_LIST =5;
    private static final int PHOTO_ID =6;
    private static final int ENTITY_LIST =10;
    private static final int ENTITY_ID =11;

    /**
     * URIs that match no registered pattern yield NO_MATCH (-1); only the AUTHORITY/TABLE_USER
     * pair is registered.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static{
       sUriMatcher.addURI(ContentProviderContract.AUTHORITY, ContentProviderContract.TABLE_USER,TASKS);
        }


        @Override
        public boolean onCreate () {
            // Realm.init must run before the default configuration is built and before query calls
            // getDefaultInstance; the platform calls onCreate before any query.
            Realm.init(getContext());
            RealmConfiguration config = new RealmConfiguration.Builder().build();
            Realm.setDefaultConfiguration(config);
            return true;
        }

        /**
         * Returns a single row with the first stored user, or no rows if none is stored.
         */
        @Override
        public Cursor query (@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
            MatrixCursor cursor =null;
            sUriMatcher.match(uri);

            // Each query opens its own Realm instance and closes it in the finally block, so the
            // returned cursor never depends on an open Realm.
            Realm realm = Realm.getDefaultInstance();
            try {


            // Ten columns; the ninth label is "false" (from LOGGEDIN + "") and the tenth is
            // "telephone". The row values below must follow this same order.
            cursor =new MatrixCursor(new String[] { ContentProviderContract.TaskColumns._ID,ContentProviderContract.TaskColumns.USERNAME,ContentProviderContract.TaskColumns.USERBALANCE,ContentProviderContract.TaskColumns.USEREMAIL,ContentProviderContract.TaskColumns.AVATAR,ContentProviderContract.TaskColumns.TOKEN,
                    ContentProviderContract.TaskColumns.FIRST_NAME,ContentProviderContract.TaskColumns.LAST_NAME,ContentProviderContract.TaskColumns.LOGGEDIN+"", ContentProviderContract. TaskColumns.TELEPHONE+""});

            // findFirst returns null when no User is stored; the cursor then has its columns but
            // zero rows.
            User nettvLogin = realm.where(User.class).findFirst();
            if (nettvLogin != null) {
                     // isLoggedin() + "" stores the login flag as the text "true" or "false" in
                     // the ninth column.
                     cursor.addRow(new Object[] { nettvLogin.getUserId(), nettvLogin.getUsername(), nettvLogin.getUserBalance(),nettvLogin.getUserEmail(),nettvLogin.getAvatar(),nettvLogin.getToken(),
                             nettvLogin.getFirstName(),nettvLogin.getLastName(),nettvLogin.isLoggedin() + "",nettvLogin.getTelephone()});



                    Log.v("RealmDB",""+nettvLogin.toString());
            }
            } finally {
            realm.close();
            }


            // MatrixCursor holds the row values it was given, so it stays readable after Realm is
            // closed.
            return cursor;

        }

        /**
         * Not needed
         */
        @Nullable
        @Override
        public String getType (@NonNull Uri uri){
            return null;

        }

        /**
         * Writes are ignored: insert returns no URI, and update and delete report 0 rows changed.
         */
        @Nullable
        @Override
        public Uri insert (@NonNull Uri uri, @Nullable ContentValues contentValues){


      return null;
        }

        @Override
        public int update (@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
        @Nullable String[] selectionArgs){


            return 0;
        }

        @Override
        public int delete (@NonNull Uri uri, @Nullable String selection,
        @Nullable String[] selectionArgs){
            return 0;
        }
    }
