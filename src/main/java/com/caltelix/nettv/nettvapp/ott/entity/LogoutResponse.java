/*
 * Declares no fields, so a logout reply parsed into it keeps none of its JSON content.
 */
package com.caltelix.nettv.nettvapp.ott.entity;

public class LogoutResponse {
}
