package com.caltelix.nettv.nettvapp.ott.entity.elearning;

/**
 * Reply of the trap-door count and review calls. Callers only check that it arrived.
 */
public class SuccessTrapDoor {
}
