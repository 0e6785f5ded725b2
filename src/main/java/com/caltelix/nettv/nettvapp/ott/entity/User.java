/*
 * Describes an account as both a Gson target for the server's user JSON and a Realm object stored
 * with userId as its primary key. The annotated fields are filled from the JSON reply. loggedin,
 * updateChannelData, updateMovieData, responseCode and error carry no @SerializedName or @Expose,
 * and each has a setter. Realm persists every field of the class, so those extra values are stored
 * alongside the server data. Once an instance is managed by Realm, its setters must be called
 * inside a write transaction.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {

    /**
     * As the Realm primary key, userId is unique among stored Users. Storing another object with
     * the same id through an update-style insert replaces that row instead of adding a second one.
     */
    @PrimaryKey
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("user_balance")
    @Expose
    private String userBalance;
    /**
     * userEmail, avatar, facebookId and name are public, so code can read or write them without
     * accessors; facebookId and name have no accessors here.
     */
    @SerializedName("user_email")
    @Expose
    public String userEmail;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("facebook_id")
    @Expose
    public String facebookId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("signup_date")
    @Expose
    private String signupDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * isTrial and notification are ints, not booleans, so they hold whatever number the JSON
     * gives.
     */
    @SerializedName("is_trial")
    @Expose
    private int isTrial;
    @SerializedName("notification")
    @Expose
    private int notification;
    @SerializedName("premium")
    @Expose
    private boolean premium;
    @SerializedName("subscribed")
    @Expose
    private boolean subscribed;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("user_group")
    @Expose
    private String userGroup;
    @SerializedName("is_message")
    @Expose
    private boolean isMessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("show_dialog")
    @Expose
    private boolean showDialog;
    /**
     * Parsed as a long, unlike signupDate and createdAt, which are kept as strings.
     */
    @SerializedName("last_purchases_date")
    @Expose
    private long lastPurchasesDate;
    @SerializedName("popup_message")
    @Expose
    private PopupMessage popupMessage;
    /**
     * UserMessage is itself a RealmObject, so Realm stores it as an object linked from this User.
     */
    @SerializedName("user_message")
    @Expose
    private UserMessage userMessage;

    private boolean loggedin;
    private boolean updateChannelData;
    private boolean updateMovieData;
    private String responseCode;
    private String error;

    /**
     * Realm needs a public no-argument constructor to create instances of its model classes.
     */
    public User() {
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The primary key of a Realm-managed User cannot be changed, so set userId before the object
     * is first stored.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSignupDate() {
        return signupDate;
    }

    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    /**
     * The boolean getters differ in naming: getPremium here, but isSubscribed, isMessage and
     * isShowDialog below.
     */
    public boolean getPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * userGroup, isMessage, message and userMessage have getters but no setters, so they take
     * their values from parsing or from Realm.
     */
    public String getUserGroup() {
        return userGroup;
    }

    public boolean isMessage() {
        return isMessage;
    }

    public String getMessage() {
        return message;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public long getLastPurchasesDate() {
        return lastPurchasesDate;
    }

    public void setLastPurchasesDate(long lastPurchasesDate) {
        this.lastPurchasesDate = lastPurchasesDate;
    }

    public PopupMessage getPopupMessage() {
        return popupMessage;
    }

    public void setPopupMessage(PopupMessage popupMessage) {
        this.popupMessage = popupMessage;
    }

    public UserMessage getUserMessage() {
        return userMessage;
    }

    public boolean isLoggedin() {
        return loggedin;
    }

    public void setLoggedin(boolean loggedin) {
        this.loggedin = loggedin;
    }

    public boolean isUpdateChannelData() {
        return updateChannelData;
    }

    public void setUpdateChannelData(boolean updateChannelData) {
        this.updateChannelData = updateChannelData;
    }

    public boolean isUpdateMovieData() {
        return updateMovieData;
    }

    public void setUpdateMovieData(boolean updateMovieData) {
        this.updateMovieData = updateMovieData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
