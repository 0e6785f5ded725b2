/*
 * Declares no fields or methods; instances carry no data.
 */
package com.caltelix.nettv.nettvapp.ott.entity.youtube;

public class Video {
}
