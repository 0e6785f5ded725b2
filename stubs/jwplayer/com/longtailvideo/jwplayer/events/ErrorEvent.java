// Stand-in for the JW Player SDK (player): the event passed to error listeners.
package com.longtailvideo.jwplayer.events;

public class ErrorEvent {
}
