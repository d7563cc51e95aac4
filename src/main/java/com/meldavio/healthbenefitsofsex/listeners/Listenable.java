/*
 * Declares how Subscribers are added and removed; each Subscriber reports whether it handled Back.
 */
package com.meldavio.healthbenefitsofsex.listeners;

public interface Listenable {

    void register(Subscriber subscriber);

    void unregister(Subscriber subscriber);
}
