package com.caltelix.nettv.nettvapp.ott.entity.payment;

/**
 * Balance reply of the older ott.payment.userbalance flow. No field is read.
 */
public class UserData {
}
