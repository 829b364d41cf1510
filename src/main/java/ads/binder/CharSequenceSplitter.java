/*
 * Splits a character sequence lazily into consecutive chunks of at most 4000 characters through
 * the Iterator protocol. hasNext computes the next chunk on demand and caches it in current, with
 * state recording whether a chunk is ready, the text is exhausted, or a computation is running.
 * next hands out the cached chunk and resets state, so the following hasNext computes another.
 * position carries the start of the next chunk between calls and is -1 once the final chunk is
 * taken.
 */
package ads.binder;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the text in chunks of at most 4000 characters.
 */
public abstract class CharSequenceSplitter implements Iterator {
    /**
     * Start index of the next chunk, or -1 after the final chunk.
     */
    public int position;
    public final CharSequence text;
    public String current;
    /**
     * 2 means compute on the next hasNext, 1 a chunk is cached, 3 exhausted, 4 computing.
     */
    public int state = 2;

    /**
     * When it reaches 1, the chunk being built runs to the end of the text.
     */
    public int limit = Integer.MAX_VALUE;

    public CharSequenceSplitter(CallbackAdapter adapter, CharSequence toSplit) {
        text = toSplit;
        position = 0;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        // If a computation threw, state stays 4 and every later call fails here.
        if (state == 4) {
            throw new IllegalStateException();
        }
        if (state == 0) {
            throw null;
        }
        switch (state - 1) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                int start = position;
                String segment = null;
                while (true) {
                    int end = position;
                    // Position -1 means the previous chunk reached the end; state 3 then makes
                    // this and later calls return false.
                    if (end == -1) {
                        this.state = 3;
                        break;
                    }
                    // The length is read through a cast, so a subclass other than SegmentIterator
                    // throws ClassCastException.
                    int length = ((SegmentIterator) this).text.length();
                    // Example: 9000 characters give [0,4000), then [4000,8000), then 12000 >= 9000
                    // ends the text with [8000,9000).
                    end += 4000;
                    if (end >= length) {
                        end = -1;
                    }
                    int segmentEnd;
                    // Empty text still yields one empty chunk, since 4000 >= 0 makes the range
                    // [0,0) final.
                    if (end == -1) {
                        segmentEnd = text.length();
                        position = -1;
                    } else {
                        position = end;
                        segmentEnd = end;
                    }
                    if (end == start) {
                        end++;
                        position = end;
                        if (end > text.length()) {
                            position = -1;
                        }
                        continue;
                    }
                    if (start < segmentEnd) {
                        text.charAt(start);
                    }
                    if (start < segmentEnd) {
                        text.charAt(segmentEnd - 1);
                    }
                    if (limit == 1) {
                        segmentEnd = text.length();
                        position = -1;
                        if (segmentEnd > start) {
                            text.charAt(segmentEnd - 1);
                        }
                    } else {
                        limit--;
                    }
                    segment = text.subSequence(start, segmentEnd).toString();
                    break;
                }
                current = segment;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 makes the next hasNext compute a fresh chunk.
            state = 2;
            String str = current;
            current = null;
            return str;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
