/*
 * Describes an endpoint by its name and its URL, both as strings.
 */
package com.caltelix.nettv.nettvapp.common;

public interface EndPoint {

    String getName();

    String getUrl();
}
