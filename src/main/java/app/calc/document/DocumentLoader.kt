/*
 * Turns a stored document string into a Document inside a Single. A non-empty string holds a
 * timestamp on its first line and the content after it. An empty string yields the current time
 * and the default text resource.
 */
package app.calc.document

import app.model.Document
import com.quaretec.calc.App
import com.quaretec.calc.R
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

object DocumentLoader : Function<String, SingleSource<Document>> {
    override fun apply(rawDocument: String): SingleSource<Document> {
        return if (rawDocument.isNotEmpty()) {
            // limit = 2 keeps any later newlines inside the content, so "42\na\nb" gives timestamp
            // 42 and content "a\nb".
            val items: List<String> = rawDocument.split("\n", limit = 2)
            val timestamp = items[0].toLong()
            val content = items[1].trimEnd()
            Single.just(Document(timestamp, content))
        } else {
            Single.just(
                Document(
                    System.currentTimeMillis(),
                    App.context.getString(R.string.default_text)
                )
            )
        }
    }
}
