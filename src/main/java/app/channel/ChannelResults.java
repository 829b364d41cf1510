/*
 * Holds shared constants: a one-element int array and six a0_2 instances, each built once at class
 * load with its own label string, so all code using a constant refers to the same object.
 */
package app.channel;

import bv.a0_2;

public final class ChannelResults {
    public static final int[] ORIENTATION_ATTRS = {16842948};
    public static final a0_2 EMPTY = new a0_2("EMPTY");
    public static final a0_2 OFFER_SUCCESS = new a0_2("OFFER_SUCCESS");
    public static final a0_2 OFFER_FAILED = new a0_2("OFFER_FAILED");
    public static final a0_2 POLL_FAILED = new a0_2("POLL_FAILED");
    public static final a0_2 ENQUEUE_FAILED = new a0_2("ENQUEUE_FAILED");
    public static final a0_2 ON_CLOSE_HANDLER_INVOKED = new a0_2("ON_CLOSE_HANDLER_INVOKED");
}
