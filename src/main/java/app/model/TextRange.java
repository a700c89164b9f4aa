/*
 * Immutable holder for an index together with a start and end offset, stored exactly as given.
 */
package app.model;

public final class TextRange {
    public final int end;
    public final int index;
    public final int start;

    public TextRange(int index, int start, int end) {
        this.index = index;
        this.start = start;
        this.end = end;
    }
}
