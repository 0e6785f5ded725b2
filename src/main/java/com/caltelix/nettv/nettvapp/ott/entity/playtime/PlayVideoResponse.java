/*
 * Adds no members; its fields and methods all come from ResponseErrorCode.
 */
package com.caltelix.nettv.nettvapp.ott.entity.playtime;

import com.caltelix.nettv.nettvapp.common.ResponseErrorCode;

public class PlayVideoResponse extends ResponseErrorCode {
}
