/*
 * The concrete splitter that CharSequenceSplitter.hasNext casts itself to.
 */
package ads.binder;

public final class SegmentIterator extends CharSequenceSplitter {
    public SegmentIterator(CallbackAdapter separatorPattern, CharSequence toSplit) {
        super(separatorPattern, toSplit);
    }
}
