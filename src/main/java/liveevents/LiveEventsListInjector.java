package liveevents;

/**
 * Named by the fragment component; nothing in the source calls an injection through it.
 */
public interface LiveEventsListInjector {
}
