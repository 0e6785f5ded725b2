package com.caltelix.nettv.nettvapp.ott.entity.payment;

/**
 * Body of a single movie purchase that the server declined with 203. No field is read.
 */
public class SingleMovieBuyFailureData {
}
