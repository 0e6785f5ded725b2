/*
 * Declares the get/set accessor pairs, each named with the realmGet$/realmSet$ pattern, through
 * which a Realm proxy reads and writes the persisted fields of the movie model. Code holding
 * either a managed proxy or the model itself can cast to this interface and reach the fields the
 * same way. For that reason the field list here has to match the model's persisted fields.
 */
package io.realm;

public interface MovieRealmProxyInterface {
    public int realmGet$movieId();
    public void realmSet$movieId(int value);
    public String realmGet$movieName();
    public void realmSet$movieName(String value);
    public String realmGet$movieDesc();
    public void realmSet$movieDesc(String value);
    public String realmGet$director();
    public void realmSet$director(String value);
    public String realmGet$moviePicture();
    public void realmSet$moviePicture(String value);
    public float realmGet$moviePrice();
    public void realmSet$moviePrice(float value);
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$expiryDate();
    public void realmSet$expiryDate(String value);
    public String realmGet$previewUrl();
    public void realmSet$previewUrl(String value);
    public String realmGet$releasedDate();
    public void realmSet$releasedDate(String value);
    public String realmGet$movieType();
    public void realmSet$movieType(String value);
    public int realmGet$movieRating();
    public void realmSet$movieRating(int value);
    public String realmGet$casts();
    public void realmSet$casts(String value);
    public int realmGet$parentalLock();
    public void realmSet$parentalLock(int value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public int realmGet$movieCategoryId();
    public void realmSet$movieCategoryId(int value);
    public String realmGet$purchaseType();
    public void realmSet$purchaseType(String value);
    /**
     * Flag-like fields use different primitive types: isYoutube and parentalLock are int while
     * expiryFlag is boolean, so implementers and callers must keep each exact type when reading or
     * writing.
     */
    public int realmGet$isYoutube();
    public void realmSet$isYoutube(int value);
    public boolean realmGet$expiryFlag();
    public void realmSet$expiryFlag(boolean value);
    public int realmGet$purchasedId();
    public void realmSet$purchasedId(int value);
    public int realmGet$seekPosition();
    public void realmSet$seekPosition(int value);
}
