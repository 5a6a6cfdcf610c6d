/*
 * Runs one of many unrelated actions from a single Runnable: run() picks the action by the integer
 * kind and casts target and payload to whatever that kind expects, so a mismatched kind and
 * argument pair fails with a ClassCastException when run, not when built. Kinds 0 and 1 share
 * state through a connection callback: kind 1 stores an account accessor and scopes that kind 0
 * later passes to the client. Kinds 23 and 25 compute results and post kinds 22 and 24, whose
 * target is the posting task itself. The class holds no state beyond its three fields.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import android.util.Log
import android.webkit.WebView
import android.widget.CheckBox

import androidx.work.impl.workers.ConstraintTrackingWorker

import app.actions.IndexedCallback
import app.adsconfig.AdsFlags
import app.adslog.AdsLogger
import app.core.AppInstance
import app.common.AccountAccessor
import app.remote.BinderProxy
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.ConnectionResult
import app.constraints.ConstraintController
import app.data.MockTestRepository
import app.data.QuestionRepository
import app.data.QuizAttempt
import app.data.QuizDetailsRepository
import app.deferred.DeferredTask
import app.model.FavoriteWord
import app.model.MockTest
import app.executors.SerialRunner
import app.ui.listeners.KeyMapper
import app.ui.listeners.GlossaryHolder
import androidx.core.provider.FontsContractCompat
import androidx.core.util.Consumer
import app.futures.ResultFuture
import app.holders.DaoHolder
import app.ui.ObserverAdapter
import app.quiz2.Chapter
import app.recreate.RecreationWatcher
import app.recreate.RecreatorMethods
import app.scheduling.DelayedScheduler
import app.signin.SignInReply
import app.mocktest.CreateMockTestObserver
import app.stats.QuestionViewHolder
import app.stats.StatItem
import app.mocktest.MockTestQuestionsObserver
import app.stats.TrackerTask
import app.storage.WorkSpecification
import app.tasks.CompleteListener
import app.tasks.ContinuationTask
import app.tasks.ExecutorHolder
import com.google.android.gms.tasks.OnFailureListener
import app.tasks.ListenerHolder
import app.tasks.PendingTask
import app.tasks.ResultListener
import app.trackers.StateTracker
import app.work.RetryResult
import app.work.WorkLogger

import com.google.android.gms.internal.ads.Ds
import com.google.android.gms.internal.ads.Uw
import com.google.android.gms.internal.ads.Za
import com.google.android.gms.internal.ads.bl
import com.google.android.gms.internal.ads.f7
import com.google.android.gms.internal.ads.j7
import com.google.android.gms.internal.ads.ws
import com.google.android.gms.internal.ads.zzawp
import com.google.android.gms.tasks.RuntimeExecutionException
import com.garnero.digital_electronics.favorite_words.FavoriteWordsFragment
import com.garnero.digital_electronics.glossary.Glossary
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion

import java.util.Comparator
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.stream.Collectors

/**
 * Runnable that performs one of several actions, selected by [kind], on [target] and [payload].
 */
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Runnable {

    // Same as the primary constructor, but takes payload before target.
    constructor(payload: Any?, target: Any?, kind: Int, unused: Boolean) : this(target, kind, payload)

    /**
     * Used by kind 28: target must be an array whose element 0 may be null, in which case nothing
     * happens; otherwise the converted signal is added at the front of generator.s's a while
     * holding the monitor of generator.s.
     */
    private fun prependSignal() {
        val generator = payload as com.google.android.gms.ads.nonagon.signalgeneration.c_2
        val bl1 = (target as Array<bl?>)[0]
        if (bl1 != null) {
            val signal: Uw = Za.G(bl1)
            val ds: Ds = generator.s
            synchronized(ds) { ds.a.addFirst(signal) }
        }
    }

    /**
     * Used by kind 18: the holder's listener is read and called inside synchronized(lock), and a
     * null listener makes the call a no-op.
     */
    private fun notifyCompleteListener() {
        with(target as ListenerHolder) {
            synchronized(lock) {
                (listener as CompleteListener?)?.onComplete(payload as PendingTask<*>)
            }
        }
    }

    /**
     * Used by kind 19: only runs when a failure listener is set, and Preconditions.checkNotNull
     * throws a NullPointerException if the task reports no error, so the listener never receives
     * null.
     */
    private fun notifyFailureListener() {
        with(target as ListenerHolder) {
            synchronized(lock) {
                (listener as OnFailureListener?)?.let { failureListener ->
                    (payload as PendingTask<*>).getError().also { exception ->
                        Preconditions.checkNotNull(exception)
                        failureListener.onFailure(exception)
                    }
                }
            }
        }
    }

    /**
     * Used by kind 20: the task's result is fetched and handed over under the same lock as kinds
     * 18 and 19; nothing happens if no result listener is set.
     */
    private fun notifyResultListener() {
        with(target as ListenerHolder) {
            synchronized(lock) {
                (listener as ResultListener?)?.onResult((payload as PendingTask<*>).getResult())
            }
        }
    }

    /**
     * Any kind outside 0 to 28 falls through to the else branch, which expects the consent-related
     * target and payload types.
     */
    override fun run() {
        when (kind) {
            // Handles a connection result. If the manager has no connection registered for apiKey,
            // the result is dropped by the early return.
            0 -> {
                with(target as ConnectionCallback) {
                    val connection = (manager as ApiManager).clients.get(apiKey as ApiKey) as ApiClientConnection?
                        ?: return
                    (payload as ConnectionResult).let { status ->
                        if (status.errorCode == 0) {
                            // connected is set before the check below, so in the k() branch the
                            // client gets l(...) whenever kind 1 has already stored an accessor;
                            // otherwise l waits until kind 1 calls it.
                            connected = true
                            val apiClient = client as com.google.android.gms.common.api.c_2
                            if (apiClient.k()) {
                                if (connected) {
                                    val accessor = accountAccessor as AccountAccessor?
                                    if (accessor != null) {
                                        apiClient.l(accessor, scopes as Set<Nothing>)
                                    }
                                }
                            } else {
                                // Otherwise l is called with a null accessor and the scopes from
                                // b(); a SecurityException is logged, reported to the client
                                // through c(...) and turned into a ConnectionResult with code 10
                                // for the connection.
                                try {
                                    apiClient.l(null, apiClient.b())
                                } catch (e: SecurityException) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                    apiClient.c("Failed to get service from broker.")
                                    connection.onConnectionFailed(ConnectionResult(10), null)
                                }
                            }
                        } else {
                            // A non-zero error code is passed to the connection unchanged.
                            connection.onConnectionFailed(status, null)
                        }
                    }
                }
            }

            // Handles a sign-in reply in two stages: the reply's own status, then the status
            // inside its resolution; the first non-zero one is sent to the callback's onFailure.
            1 -> {
                (payload as SignInReply).let { reply ->
                    var status = reply.status
                    val coordinator = target as SignInCoordinator
                    if (status.errorCode == 0) {
                        val resolution = reply.resolution
                        // A successful reply must carry a resolution; Preconditions.checkNotNull
                        // throws otherwise, which also skips the disconnect at the end.
                        Preconditions.checkNotNull(resolution)
                        status = resolution.status
                        if (status.errorCode == 0) {
                            val callback = coordinator.callback
                            val binder: IBinder? = resolution.binder
                            var accessor: AccountAccessor? = null
                            if (binder != null) {
                                // queryLocalInterface returns the object itself when the binder
                                // lives in this process; for a remote binder it returns null and
                                // the binder is wrapped in a BinderProxy instead.
                                val local: IInterface? =
                                    binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                                accessor = if (local is AccountAccessor) {
                                    local
                                } else {
                                    BinderProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1)
                                }
                            }
                            val scopes = coordinator.scopes
                            // Both accessor and scopes must be present. They are stored on the
                            // callback so kind 0 can use them later, and if the client is already
                            // connected they are applied right away.
                            if (accessor != null && scopes != null) {
                                callback.accountAccessor = accessor
                                callback.scopes = scopes
                                if (callback.connected) {
                                    (callback.client as com.google.android.gms.common.api.c_2).l(accessor, scopes)
                                }
                            } else {
                                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                                // A missing binder or missing scopes is reported as a
                                // ConnectionResult with code 4.
                                callback.onFailure(ConnectionResult(4))
                            }
                        } else {
                            Log.wtf(
                                "SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: " + status.toString(),
                                Exception()
                            )
                            coordinator.callback.onFailure(status)
                        }
                    } else {
                        coordinator.callback.onFailure(status)
                    }
                    // Reached by every path that does not throw, so the sign-in client is
                    // disconnected on success and on failure alike.
                    coordinator.signInClient.disconnect()
                }
            }

            2 -> {
                // Records target, which may be null, as the watcher's activity.
                with(payload as RecreationWatcher) {
                    activity = target
                }
            }

            3 -> {
                (target as RecreationWatcher).let { p0 ->
                    (payload as Application).unregisterActivityLifecycleCallbacks(p0)
                }
            }

            4 -> {
                try {
                    // The four-argument method, which carries a reason string, is used when it was
                    // found; otherwise the three-argument performStop is invoked.
                    val method = RecreatorMethods.performStopWithReason
                    if (method != null) {
                        method.invoke(payload, target, false, "AppCompat recreation")
                    } else {
                        RecreatorMethods.performStop.invoke(payload, target, false)
                    }
                } catch (e: RuntimeException) {
                    // Only an exception of exactly class RuntimeException whose message starts
                    // with "Unable to stop" is rethrown. Any other RuntimeException, for example
                    // an IllegalStateException, matches this catch but is dropped without a log
                    // entry.
                    if (e::class.java == RuntimeException::class.java && e.message?.startsWith("Unable to stop") == true) {
                        throw e
                    }
                } catch (th: Throwable) {
                    // Throwables that are not RuntimeExceptions are logged and not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }

            5 -> {
                WorkLogger.get().let {
                    val tag = DelayedScheduler.TAG
                    // The spec's id is logged before scheduling, so the log line appears even if
                    // schedule throws.
                    val spec = payload as WorkSpecification
                    it.debug(tag, "Scheduling work " + spec.id)
                }
                (target as DelayedScheduler).scheduler.schedule(payload as WorkSpecification)
            }

            6 -> {
                // The typeface is delivered only when the callback's receiver is non-null.
                with(payload as IndexedCallback) {
                    (receiver as FontsContractCompat.FontRequestCallback?)?.onTypefaceRetrieved(target as Typeface)
                }
            }

            7 -> {
                (payload as Consumer<Any?>).accept(target)
            }

            8 -> {
                (payload as List<*>).forEach {
                    (it as ConstraintController).also { controller ->
                        val state = (target as StateTracker).currentState
                        controller.currentValue = state
                        controller.notifyListener(controller.listener, state)
                    }
                }
            }

            9 -> {
                with(payload as SerialRunner) {
                    try {
                        (target as Runnable).run()
                    } finally {
                        scheduleNext()
                    }
                }
            }

            10 -> {
                // insert(Iterable) acquires the statement once, reuses it for every entity and
                // releases it in finally even if a bind or execute throws.
                val dao = (target as QuestionRepository).dao
                val entities = payload as List<*>
                val db = dao.database
                // Room throws here if the calling thread is inside a suspending transaction, so
                // this blocking write must not run within one.
                db.assertNotSuspendingTransaction()
                // endTransaction rolls back unless setTransactionSuccessful was called first, so a
                // failed insert leaves none of the list written.
                db.beginTransaction()
                // The try/finally ends the transaction whether or not the insert succeeds.
                try {
                    dao.insertAdapter.insert(entities)
                    // Marked successful only when every entity was written.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Inserts one MockTest inside a transaction; a thrown insert rolls back.
            11 -> {
                val dao = (target as MockTestRepository).dao
                val entry = payload as MockTest
                val db = dao.database
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                // Same transaction bracket as kind 10, for a single entry.
                try {
                    dao.insertAdapter.insert(entry)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Inserts one QuizAttempt the same way.
            12 -> {
                val dao = (target as QuizDetailsRepository).dao
                val item = payload as QuizAttempt
                val db = dao.database
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                // Same bracket as kind 11, for a QuizAttempt.
                try {
                    dao.insertAdapter.insert(item)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Inserts one FavoriteWord with the same bracket as kinds 10 to 12.
            13 -> {
                val dao = (target as DaoHolder).dao
                val word = payload as FavoriteWord
                val db = dao.database
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                try {
                    dao.insertAdapter.insert(word)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            14 -> {
                (target as ConstraintTrackingWorker).let {
                    // The check of u and the completion of v both happen under t's monitor, so
                    // they take place as one step with respect to other code that locks t.
                    synchronized(it.t) {
                        if (it.u) {
                            it.v.j(RetryResult())
                        } else {
                            it.v.l(payload as ResultFuture)
                        }
                    }
                }
            }

            // Builds the favorites screen from a list of FavoriteWord. The map is reset to empty
            // first, so an empty list leaves an empty map.
            15 -> {
                val callback = target as ObserverAdapter
                (callback.target as FavoriteWordsFragment).favoriteMap = HashMap()
                val fragment = callback.target as FavoriteWordsFragment
                val words = payload as List<*>?
                if (words != null && words.size > 0) {
                    // Collectors.toMap throws IllegalStateException if KeyMapper(0) gives the same
                    // key for two words.
                    fragment.favoriteMap = words.stream()
                        .collect(Collectors.toMap(KeyMapper(0), KeyMapper(1)))
                }
                val letters = ArrayList<Int>()
                val entries = ArrayList<GlossaryHolder>()
                // Each distinct letter (category_id) is handled once. Its glossary is loaded and then every
                // word with that letter is collected, so the cost is distinct letters times list
                // size.
                for (word in words as List<*>) {
                    word as FavoriteWord
                    // letters.contains is a linear scan, and a letter seen earlier is skipped
                    // because all its words were gathered on its first visit.
                    if (letters.contains(word.category_id)) {
                        continue
                    }
                    val letter = word.category_id
                    letters.add(letter)
                    // Letter 0 holds the words that start with a digit; others map 1 -> 'a', 2 -> 'b', ...
                    FavoriteWordsFragment.loadGlossary(
                        fragment,
                        if (letter == 0) "num_gl.txt" else "${(letter + 96).toChar()}_gl.txt"
                    )
                    for (i2 in 0 until words.size) {
                        if ((words[i2] as FavoriteWord).category_id == letter) {
                            // word_id is 1-based: word 1 is glossaryList[0].
                            val glossary = fragment.glossaryList.get((words[i2] as FavoriteWord).word_id - 1) as Glossary
                            val entry = GlossaryHolder()
                            entry.glossary = glossary
                            // entry records the word's index in the favorites list, not its
                            // place in the glossary.
                            entry.position = i2
                            entries.add(entry)
                        }
                    }
                }
                // Stream sorting of an ordered list is stable, so entries with equal KeyMapper(2)
                // keys keep the order in which they were collected.
                val sorted = entries.stream()
                    .sorted(Comparator.comparing(KeyMapper(2) as java.util.function.Function<GlossaryHolder, Int>))
                    .collect(Collectors.toList()) as List<GlossaryHolder>
                for (entry in sorted) {
                    // Glossaries are appended to favoriteList, which is not cleared here.
                    fragment.favoriteList.add(entry.glossary)
                }
                // The follow-up DeferredTask is posted only after favoriteList is complete; it
                // receives this DispatchTask.
                fragment.uiHandler.post(DeferredTask(this, 10))
            }

            // Runs a continuation that maps a finished task to a value. A canceled source cancels
            // resultTask, and the continuation is not called.
            16 -> {
                (target as ContinuationTask).let {
                    (payload as PendingTask<*>).let { task ->
                        if (task.canceled) {
                            it.resultTask.setCanceled()
                        } else {
                            val result: Any?
                            try {
                                result = it.continuation.then(task)
                            } catch (ex: RuntimeExecutionException) {
                                // The wrapper is unwrapped when its cause is an Exception. For
                                // example, if then throws a RuntimeExecutionException that wraps
                                // an IOException, resultTask fails with the IOException itself.
                                val cause = ex.cause
                                if (cause is Exception) {
                                    it.resultTask.setError(cause)
                                    return
                                }
                                it.resultTask.setError(ex)
                                return
                            } catch (ex: Exception) {
                                it.resultTask.setError(ex)
                                return
                            }
                            // Any other outcome, a null value included, becomes resultTask's
                            // result.
                            it.resultTask.setResult(result)
                        }
                    }
                }
            }

            // Runs a continuation that returns another task and chains onto it; unlike kind 16, a
            // canceled source is still passed to the continuation.
            17 -> {
                (target as ContinuationTask).let {
                    val next: PendingTask<*>?
                    try {
                        next = it.continuation.then(payload as PendingTask<*>) as PendingTask<*>?
                    } catch (ex: RuntimeExecutionException) {
                        val cause = ex.cause
                        if (cause is Exception) {
                            it.resultTask.setError(cause)
                            return
                        }
                        it.resultTask.setError(ex)
                        return
                    } catch (ex: Exception) {
                        it.resultTask.setError(ex)
                        return
                    }
                    if (next == null) {
                        // A null task from the continuation fails the chain through the
                        // continuation's own onFailure with a NullPointerException.
                        it.onFailure(NullPointerException("Continuation returned null"))
                    } else {
                        val executor = ExecutorHolder.direct
                        val holder = ListenerHolder(executor as Executor, it as ResultListener)
                        val listeners = next.listeners
                        // flushIfComplete follows each add, so if next has already finished, every
                        // newly added listener is still called.
                        listeners.add(holder)
                        next.flushIfComplete()
                        listeners.add(ListenerHolder(executor as Executor, it as OnFailureListener))
                        next.flushIfComplete()
                        // The third registration uses the ListenerHolder constructor that takes it
                        // without a cast.
                        listeners.add(ListenerHolder(executor, it))
                        next.flushIfComplete()
                    }
                }
            }

            18 -> {
                notifyCompleteListener()
            }

            19 -> {
                notifyFailureListener()
            }

            20 -> {
                notifyResultListener()
            }

            21 -> {
                // Completes the payload task with the callable's result.
                with(payload as PendingTask<Any?>) {
                    try {
                        setResult((target as Callable<*>).call())
                    } catch (ex: Exception) {
                        setError(ex)
                    } catch (th: Throwable) {
                        // A Throwable that is not an Exception is wrapped in a RuntimeException,
                        // so the task's error is always an Exception.
                        setError(RuntimeException(th))
                    }
                }
            }

            // Second half of kind 23: target is the kind 23 task that posted this one, so
            // target.target is its observer; the summary is set where the fragment's handler runs.
            22 -> {
                (((target as DispatchTask).target) as CreateMockTestObserver).fragment.viewModel.selectionSummary = payload as List<StatItem>
            }

            // Builds one StatItem per chapter whose categoryId matches a key with a count above
            // zero. The percentage is count / selectedCount × 100; for example 3 of 12 gives 25.0.
            // The division is done on doubles, so a selectedCount of 0 gives Infinity, and keys
            // with a zero count are skipped.
            23 -> {
                ArrayList<StatItem>().apply {
                    (payload as Map<Int, Int>).let { map ->
                        map.keys.forEach { key ->
                            if (map[key]!! > 0) {
                                // Every matching chapter adds its own item, so two chapters that
                                // share a categoryId both appear.
                                Chapter.getChapters().forEach { chapter ->
                                    if ((chapter as Chapter).categoryId == key) add(
                                        StatItem(
                                            chapter.name,
                                            map[key]!!,
                                            map[key]!!.toDouble()
                                                .div((target as CreateMockTestObserver).fragment.viewModel.selectedCount.value as Int)
                                                .times(100.0)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }.let {
                    (target as CreateMockTestObserver).fragment.handler.post(DispatchTask(this, 22, it))
                }
            }

            // Second half of kind 25; the same as kind 22, for a MockTestQuestionsObserver.
            24 -> {
                (((target as DispatchTask).target) as MockTestQuestionsObserver).fragment.viewModel.selectionSummary = payload as List<StatItem>
            }

            // Same computation as kind 23, divided by this fragment's selectedCount; the result is
            // posted as kind 24.
            25 -> {
                ArrayList<StatItem>().apply {
                    (payload as Map<Int, Int>).let { map ->
                        map.keys.forEach { key ->
                            if (map[key]!! > 0) {
                                Chapter.getChapters().forEach { chapter ->
                                    if ((chapter as Chapter).categoryId == key) add(
                                        StatItem(
                                            chapter.name,
                                            map[key]!!,
                                            map[key]!!.toDouble()
                                                .div((target as MockTestQuestionsObserver).fragment.viewModel.selectedCount.value as Int)
                                                .times(100.0)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }.let {
                    (target as MockTestQuestionsObserver).fragment.handler.post(DispatchTask(this, 24, it))
                }
            }

            // Handles a question checkbox change. The question is looked up at the holder's
            // current adapter position when this runs.
            26 -> {
                val checked = (payload as CheckBox).isChecked
                val holder = target as QuestionViewHolder
                if (checked) {
                    holder.adapter.let {
                        it.viewModel.add(it.categoryId, (it.data.get(holder.getAdapterPosition()) as McqQuestion).id)
                    }
                } else {
                    holder.adapter.let {
                        val viewModel = it.viewModel
                        val categoryId = it.categoryId
                        val id = (it.data.get(holder.getAdapterPosition()) as McqQuestion).id
                        // The key joins category id and question id with an underscore; for
                        // example category 4 and question 17 give "4_17".
                        viewModel.selectedQuestions.remove(categoryId.toString() + "_" + id)
                        val counts = viewModel.categoryCounts
                        // categoryCounts must already contain categoryId; a missing entry makes
                        // the Int cast fail. A count of 1 becomes 0.
                        counts.put(categoryId, (counts.get(categoryId) as Int) - 1)
                        // Follow-up work is posted to the view model's handler after both key and
                        // count are updated.
                        viewModel.handler.post(TrackerTask(viewModel, 1))
                    }
                }
            }

            // Tags a clicked URL and then records the click.
            27 -> {
                (payload as com.google.android.gms.ads.nonagon.signalgeneration.a_2).let { a2 ->
                    var uri = Uri.parse(target as String?)
                    try {
                        val flag: f7 = j7.Ia
                        val enabled = AdsFlags.instance.store.get(flag) as Boolean
                        val webView: WebView = a2.b
                        val context: Context = a2.a
                        val signals: ws? = a2.d
                        // The ws path is taken only when the flag is on and a2.d is non-null;
                        // otherwise a2.c tags the URI.
                        uri = if (enabled && signals != null) {
                            signals.a(uri, context, webView, null)
                        } else {
                            a2.c.a(uri, context, webView, null)
                        }
                    } catch (e: zzawp) {
                        // On zzawp, uri keeps its plain parsed value, so the click below is still
                        // recorded with the untagged URL.
                        AdsLogger.warn("Failed to append the click signal to URL: ", e)
                        AppInstance.instance.errorReporter.report("TaggingLibraryJsInterface.recordClick", e)
                    }
                    a2.i.a(uri.toString(), null)
                }
            }

            28 -> {
                // Delegates to prependSignal.
                prependSignal()
            }

            else -> {
                // Takes payload's d reference, wraps it in an IndexedCallback with index 27 and
                // registers it on target with the l_2.o executor.
                val reference: AtomicReference<*> = (payload as com.google.android.gms.internal.consent_sdk.n_2).d
                val callback = IndexedCallback(reference, 27)
                val executor = com.google.android.gms.internal.consent_sdk.l_2.o
                (target as com.google.android.gms.internal.consent_sdk.j_2).b(callback, executor)
            }
        }
    }
}
