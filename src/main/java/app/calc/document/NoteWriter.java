/*
 * Saves a document into the note preference as its createdAt, a newline, then its content; for
 * example, 42 and "x" become "42\nx".
 */
package app.calc.document;

import app.model.Document;

public final class NoteWriter<T> implements io.reactivex.functions.Consumer {
    public final Document document;

    public NoteWriter(Document document) {
        this.document = document;
    }

    @Override
    public void accept(Object obj) {
        ((SettingsStore) obj).note.set(this.document.createdAt + "\n" + this.document.content);
    }
}
