// Stand-in for the Realm 4.x library (in-memory, for this app's JVM/Robolectric build).
// Holds no fields, so Gson sees only the entity's own fields.
package io.realm;

public abstract class RealmObject {

    public final void deleteFromRealm() {
        Realm.deleteObject(this);
    }
}
