package app.calc.document;

import app.model.Document;

/**
 * Saves a document as its time, a newline, then the content.
 */
public final class NoteWriter<T> implements f.a.n.e_2 {
    public final Document document;

    public NoteWriter(Document document) {
        this.document = document;
    }

    @Override
    public void a(Object obj) {
        ((SettingsStore) obj).note.set(this.document.createdAt + "\n" + this.document.content);
    }
}
