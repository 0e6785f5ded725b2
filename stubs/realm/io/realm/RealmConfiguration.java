// Stand-in for the Realm 4.x library (in-memory, for this app's JVM/Robolectric build).
// Every configuration opens the same in-memory store, so there is nothing to migrate or delete.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
