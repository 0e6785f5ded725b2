// Stand-in for the Realm 4.x library (in-memory, for this app's JVM/Robolectric build).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
