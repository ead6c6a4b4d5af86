/*
 * Stand-in for AndroidEventBus' ThreadMode: where a subscriber method runs.
 */
package org.simple.eventbus;

/**
 * Only MAIN is defined here, while AndroidEventBus's ThreadMode also offers POST and ASYNC.
 */
public enum ThreadMode {
    /** on the main thread */
    MAIN
}
