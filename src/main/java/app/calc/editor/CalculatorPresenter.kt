/*
 * Evaluates calculator text line by line off the main thread and publishes the results, with
 * highlight spans, through textSubject. On creation it loads the first document from the settings
 * repository and evaluates it. Each evaluate call starts a new pass, and that pass replaces any
 * older pass that has not yet delivered. A pass yields one ResultLine per input line. The
 * main-thread step then builds spans from those lines and emits an AnnotatedText.
 */
package app.calc.editor

import app.calc.document.NoteExtractor
import app.calc.document.SettingsStore
import app.calc.ui.ColorSpan
import app.calc.ui.LineMarker
import app.calc.ui.NumberSpan
import app.calc.ui.ObjectPool
import app.math.ExpressionEvaluator
import app.model.Document
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

class CalculatorPresenter(private val palette: Triple<Int, Int, Int>) {

  /**
   * text is the formatted result, ":O" when out of range, or empty on failure; tokens are the
   * variable names defined on earlier lines.
   */
  class ResultLine(val text: String, val tokens: List<String>)

  /**
   * Incremented for each delivered pass; it tags both the AnnotatedText and the line marker.
   */
  private var revision: Int = 0
  val textSubject: BehaviorSubject<AnnotatedText> = BehaviorSubject.create()
  var document: Document? = null
  var currentText: String = ""
    private set
  val disposables = CompositeDisposable()
  // Holds only the newest pass: setting a new one disposes the older, so it can't deliver after it.
  private val pass = SerialDisposable().also { disposables.add(it) }

  init {
    // take(1) loads only the first document emitted and ignores any later emissions.
    disposables.add(SettingsStore.companion.getRepo().toObservable()
        .flatMap(NoteExtractor.INSTANCE as Function<SettingsStore, Observable<Document>>).take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { doc ->
          document = doc
          currentText = doc.content
          evaluate(currentText)
        })
  }

  fun evaluate(input: String) {
    // Set at once, before the results arrive.
    currentText = input
    val source = Single.fromCallable {
      val lines = input.split("\n")
      val results = ArrayList<ResultLine>()
      val c = ExpressionEvaluator()
      val formatter = DecimalFormat()
      // Up to two decimals and none for whole values, so 2.5 gives "2.5" and 3 gives "3".
      formatter.maximumFractionDigits = 2
      formatter.minimumFractionDigits = 0
      // Running sum of line results since the last blank line.
      var total = BigDecimal(0)
      val lineTokens = ArrayList<String>()
      for (line in lines) {
        var result: String
        var lineTotal = BigDecimal(0)
        var variable: String? = null
        try {
          val cleanLine = line.trim()
          if (cleanLine.isEmpty()) {
            // A blank line resets the sum and removes the total variable, so the next block starts
            // from zero.
            total = BigDecimal(0)
            c.context.variables.remove("total".lowercase())
          } else c.setVariable("total", total)
          // "a: 5" gives variable "a" and expression " 5"; with more than one colon the whole line
          // is evaluated.
          val tokens = line.split(":")
          if (tokens.size == 1) {
            result = tokens[0]
          } else if (tokens.size == 2) {
            result = tokens[1]
            variable = tokens[0].lowercase(Locale.US)
          } else result = line
          lineTotal = c.context.evaluate(c.parse(result))
          // A snapshot, so variables added on later lines do not change this line's tokens.
          val tokensCopy = ArrayList(lineTokens)
          // Values outside the Int range show ":O" but are still added to the total.
          if (lineTotal.toDouble() > Int.MAX_VALUE || lineTotal.toDouble() < Int.MIN_VALUE) results.add(
            ResultLine(
              ":O", tokensCopy
            )
          )
          else results.add(ResultLine(formatter.format(lineTotal), tokensCopy))
          // For lines "2", "3", "total": the third line sees total = 5, shows 5, and the sum
          // becomes 10.
          total += lineTotal
          if (variable != null) {
            // Makes the named result available to later lines.
            c.setVariable(variable, lineTotal)
            lineTokens.add(variable)
          }
        } catch (e: Exception) {
          // a line that cannot be evaluated gets an empty result
          val tokensCopy = ArrayList(lineTokens)
          results.add(ResultLine("", tokensCopy))
        }
      }
      return@fromCallable results
    }
    // Computes on the io scheduler and delivers on the main thread; setting pass disposes the
    // previous pass.
    pass.set(source.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { resultLines ->
          revision++
          val lines = input.split("\n")
          val highlights = ArrayList<HighlightSpan>()
          // Zero-width span at offset 0 carrying a LineMarker reused from ObjectPool when
          // available, tagged with revision.
          val highlightSpan =
              ObjectPool.obtain(LineMarker::class, HighlightSpanFactory(revision)).apply {
                lineNumber = revision
              }
          highlights.add(HighlightSpan(0, 0, highlightSpan))
          // Offset of the current line's start in input; each step adds the line length plus one
          // for the newline.
          var index = 0
          for (i in lines.indices) {
            val line = lines[i]
            val resultText = resultLines[i]
            highlights.add(HighlightSpan(index, index, NumberSpan(i, resultText.tokens)))
            val labelEnd = line.indexOf(':')
            // The label before the colon gets palette.first; a colon at position 0 does not count
            // as a label.
            if (labelEnd > 0) {
              val color = ObjectPool.obtain(ColorSpan::class, KeywordFactory).apply {
                color = palette.first
              }
              highlights.add(HighlightSpan(index, labelEnd + index, color))
            } else if (resultText.text.isEmpty() && !listOf('+', '-', '/', '*').any {
                  line.contains(
                      it
                  )
                }) {
              val color = ObjectPool.obtain(ColorSpan::class, PropertyFactory).apply {
                color = palette.second
              }
              highlights.add(HighlightSpan(index, line.length + index, color))
            } else {
              var pos = -1
              // Colors every "total" occurrence; "total+total" gives spans at 0–5 and 6–11 plus
              // index.
              do {
                pos = line.indexOf("total", pos + 1)
                if (pos != -1) {
                  val color = ObjectPool.obtain(ColorSpan::class, FunctionFactory).apply {
                    color = palette.third
                  }
                  highlights.add(HighlightSpan(index + pos, index + pos + "total".length, color))
                }
              } while (pos != -1)
            }
            index += line.length + 1
          }
          // Length of the longest result text, or 0 when there are none.
          val longestResultText = resultLines.maxByOrNull { it.text.length }?.text?.length ?: 0
          textSubject.onNext(
              AnnotatedText(
                  revision, lines.size, input, highlights, resultLines, longestResultText
              )
          )
        })
  }
}
