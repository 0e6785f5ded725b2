package com.caltelix.nettv.nettvapp.ott.entity.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a coupon redemption reply. Numeric and flag fields use wrapper types, so a key
 * missing from the JSON leaves them null rather than 0 or false. Unboxing them without a null
 * check throws.
 */
public class CouponRedeemResponse {
    /**
     * The success field is a String, not a boolean, so compare its text instead of testing it as a
     * flag.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * The balance arrives as a string and must be parsed before any arithmetic.
     */
    @SerializedName("user_balance")
    @Expose
    private String userBalance;
    @SerializedName("purchase_type")
    @Expose
    private String purchaseType;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("expiry_flag")
    @Expose
    private Boolean expiryFlag;
    @SerializedName("is_subscribed")
    @Expose
    private Boolean isSubscribed;
    @SerializedName("package_id")
    @Expose
    private Integer packageId;

    /**
     * @return The success
     */
    public String getSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * @return The total
     */
    public Integer getTotal() {
        return total;
    }

    /**
     * @param total The total
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * @return The userBalance
     */
    public String getUserBalance() {
        return userBalance;
    }

    /**
     * @param userBalance The user_balance
     */
    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * @return The purchaseType
     */
    public String getPurchaseType() {
        return purchaseType;
    }

    /**
     * @param purchaseType The purchase_type
     */
    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * @return The expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * @param expiryDate The expiry_date
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * @return The expiryFlag
     */
    public Boolean getExpiryFlag() {
        return expiryFlag;
    }

    /**
     * @param expiryFlag The expiry_flag
     */
    public void setExpiryFlag(Boolean expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    /**
     * @return The isSubscribed
     */
    public Boolean getIsSubscribed() {
        return isSubscribed;
    }

    /**
     * @param isSubscribed The is_subscribed
     */
    public void setIsSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    /**
     * @return The packageId
     */
    public Integer getPackageId() {
        return packageId;
    }

    /**
     * @param packageId The package_id
     */
    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }
}
