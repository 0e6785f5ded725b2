package com.caltelix.nettv.nettvapp.ott.entity.esewa;

/**
 * Placeholder for eSewa payment data. EsewaActivity declares a field of this type but never uses it.
 */
public class EsewaData {
}
