// Stand-in for AndroidEventBus (org.simple.eventbus), not the real library: thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode { MAIN, POST, ASYNC }
