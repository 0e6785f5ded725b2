/*
 * Declares another public class with no fields, methods or behavior.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

public class NcellAutoLoginViewModel {
}
