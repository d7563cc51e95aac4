package com.meldavio.healthbenefitsofsex.listeners;

/**
 * Type passed to Listenable.register and unregister; onBackPressed answers Back and returns whether
 * it handled the press.
 */
public interface Subscriber {

    boolean onBackPressed();
}
