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
        ((d.b.a.a.d_2) ((SettingsStore) obj).note).b(this.document.createdAt + "\n" + this.document.content);
    }
}
