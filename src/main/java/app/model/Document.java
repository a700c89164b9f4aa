/*
 * Value type for a saved note: a creation timestamp and its text, with equality, hashing and
 * toString all built from both fields. NoteWriter serializes it as createdAt, a newline, then
 * content.
 */
package app.model;

import g.k.c.f_2;

public final class Document {
    public final long createdAt;
    public final String content;

    public Document(long createdAt, String content) {
        if (content == null) {
            f_2.e("content");
            throw null;
        }
        this.createdAt = createdAt;
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the timestamp and the content must both
        // match.
        if (this != obj) {
            if (!(obj instanceof Document)) {
                return false;
            }
            Document document = (Document) obj;
            if (this.createdAt != document.createdAt || !f_2.a(this.content, document.content)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long createdAt = this.createdAt;
        String content = this.content;
        // Folds the 64-bit timestamp into 32 bits as Long.hashCode does, then adds the content
        // hash; for example, createdAt 5 and content hash 7 give 5*31+7 = 162.
        return ((int) (createdAt ^ (createdAt >>> 32))) * 31 + (content != null ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Document(createdAt=");
        builder.append(this.createdAt);
        builder.append(", content=");
        return builder.append(this.content).append(")").toString();
    }
}
