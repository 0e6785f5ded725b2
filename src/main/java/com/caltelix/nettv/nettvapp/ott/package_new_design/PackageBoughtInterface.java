/*
 * Callback for reporting that a package was bought; the activity below implements it.
 */
package com.caltelix.nettv.nettvapp.ott.package_new_design;

public interface PackageBoughtInterface {
    void pacakgebought(boolean isbought);
}
