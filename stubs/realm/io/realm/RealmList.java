// Stand-in for the Realm 4.x library (in-memory, for this app's JVM/Robolectric build).
// A plain list; Gson fills it through the no-argument constructor.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
