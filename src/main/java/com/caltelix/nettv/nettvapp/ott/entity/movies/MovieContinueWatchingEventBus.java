/*
 * Empty marker class, carrying no fields or methods.
 */
package com.caltelix.nettv.nettvapp.ott.entity.movies;

public class MovieContinueWatchingEventBus {
}
