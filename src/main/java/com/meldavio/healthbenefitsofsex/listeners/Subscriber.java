package com.meldavio.healthbenefitsofsex.listeners;

/**
 * Type passed to Listenable.register and unregister; isActive reports its current state.
 */
public interface Subscriber {

    boolean isActive();
}
