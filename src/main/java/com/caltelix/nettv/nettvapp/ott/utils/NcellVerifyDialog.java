/*
 * Declares an empty class with no fields, constructors beyond the default, or methods.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

public class NcellVerifyDialog {
}
