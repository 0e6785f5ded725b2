/*
 * Declares an empty payment type with no fields or methods.
 */
package com.caltelix.nettv.nettvapp.ott.entity.payment;

public class MoviePackageBuyData {
}
