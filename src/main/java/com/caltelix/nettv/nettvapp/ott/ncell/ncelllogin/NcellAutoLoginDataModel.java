/*
 * Declares a public class that has no fields, methods or state.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

public class NcellAutoLoginDataModel {
}
