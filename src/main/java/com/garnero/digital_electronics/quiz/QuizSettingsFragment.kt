/*
 * Builds the quiz setup screen: it binds the settings views, reads the quiz mode from the fragment
 * arguments, loads that mode's questions and offers spinners for negative-marking ratio,
 * difficulty, question count and, for chapters of more than 20 questions, a question range.
 * onCreateView must run first, because it assigns binding and quizViewModel and fills
 * quizViewModel.quizConfig, which onViewCreated then reads. Chapter questions are unsealed
 * synchronously from an asset file, while favorite, mock test and quick random questions come from
 * a new thread or a Room LiveData, watched by SettingsObserver objects that each receive this
 * fragment and an integer selector. setupQuestionCountSpinner, populateCountSpinner and the static
 * onRangeSelected rewrite the count spinner together with the shared fields totalQuestions,
 * rangeStart and rangeEnd. These methods are public, and the fields are plain or @JvmField, so the
 * listener and observer objects that hold this fragment can reach them.
 */
package com.garnero.digital_electronics.quiz

import app.common.McqQuestionLoader
import app.data.MockTestQuestionDao
import app.data.MockTestQuestionsCallable
import app.databinding.QuizSettingsBinding
import mocktest.MockTestViewModel
import app.quiz.ui.QuizCheckedChangeListener
import app.quiz.ui.QuizSettingsClickListener
import app.quiz.ui.QuizViewModel
import app.quiz.ui.SettingsObserver
import app.quiz.ui.SettingsSpinnerListener
import app.tasks.FavoriteQuestionLoader
import util.ViewFinder
import util.McqCipherUtil
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.garnero.digital_electronics.R
import com.garnero.digital_electronics.db.QuizDatabase
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion
import java.io.ObjectInputStream
import java.util.concurrent.Executors
import java.util.stream.IntStream
import javax.crypto.Cipher
import javax.crypto.SealedObject

/**
 * Settings fragment for configuring quiz parameters.
 *
 * Allows users to:
 * - Choose a negative marking ratio
 * - Choose difficulty level (Easy/Difficult)
 * - Set question count for different quiz modes (Regular, Mock Test, Favorites, Quick Random Test)
 * - Select a question range for large topics
 *
 * The fragment adapts its UI based on quiz mode (chapter quiz, mock test, favorites or quick random test).
 */
class QuizSettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView only after every required view is found; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: QuizSettingsBinding
    /**
     * Activity-scoped and assigned in onCreateView, so it must not be read before the view has
     * been created.
     */
    lateinit var quizViewModel: QuizViewModel
    /**
     * Assigned only when the arguments contain is_quick_random_test; in every other mode it stays
     * uninitialized, and it is read only under isQuickRandomTest.
     */
    lateinit var randomTestViewModel: MockTestViewModel
    /**
     * Set by populateCountSpinner and onRangeSelected to the count that the percentage options of
     * the count spinner are derived from.
     */
    var totalQuestions = 0 // Total questions available for the selected topic/range

    // Track which quiz mode is active
    @JvmField var isFavoriteQuiz = false
    /**
     * At most one of isFavoriteQuiz and isMockTestQuiz comes from the arguments, because the
     * favorite key is checked first.
     */
    @JvmField var isMockTestQuiz = false
    /**
     * Copied from MockTestViewModel, not from the argument's value; the argument key only decides
     * whether that ViewModel is fetched.
     */
    @JvmField var isQuickRandomTest = false

    // Range selection state for large topics (more than 20 questions)
    @JvmField var isRangeMode = false
    /**
     * Set by onRangeSelected on every call; setupQuestionCountSpinner hides the error text but
     * leaves this flag unchanged.
     */
    var hasRangeError = false
    /**
     * Holds the last rejection message and is not cleared when a valid range follows.
     */
    var rangeErrorMessage: String? = null
    /**
     * rangeStart and rangeEnd are both inclusive question numbers, as the count rangeEnd -
     * rangeStart + 1 in onRangeSelected shows.
     */
    @JvmField var rangeStart = 0
    @JvmField var rangeEnd = 0


    /**
     * Inflates the settings layout and initializes the quiz configuration.
     * Checks for Quick Random Test mode and sets up appropriate ViewModels.
     *
     * @return The root view of the settings layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root must be a FrameLayout, since it is
        // cast to one for the binding.
        val view = inflater.inflate(R.layout.fragment_quiz_settings, container, false)
        // id always holds the view currently being looked up, so when a lookup returns null, the
        // exception after the nested checks names exactly that missing view.
        var id = R.id.btn_start_quiz
        val startButton = ViewFinder.findChildViewById(view, R.id.btn_start_quiz) as Button?
        if (startButton != null) {
            id = R.id.cb_select_range
            val checkBox = ViewFinder.findChildViewById(view, R.id.cb_select_range) as CheckBox?
            if (checkBox != null) {
                id = R.id.tv_count_hint
                val countHintText = ViewFinder.findChildViewById(view, R.id.tv_count_hint) as TextView?
                if (countHintText != null) {
                    id = R.id.progress_settings_loading
                    val progressBar = ViewFinder.findChildViewById(view, R.id.progress_settings_loading) as ProgressBar?
                    if (progressBar != null) {
                        id = R.id.spinner_count
                        val countSpinner = ViewFinder.findChildViewById(view, R.id.spinner_count) as Spinner?
                        if (countSpinner != null) {
                            id = R.id.spinner_difficulty
                            val difficultySpinner = ViewFinder.findChildViewById(view, R.id.spinner_difficulty) as Spinner?
                            if (difficultySpinner != null) {
                                id = R.id.spinner_question_count
                                val questionCountSpinner = ViewFinder.findChildViewById(view, R.id.spinner_question_count) as Spinner?
                                if (questionCountSpinner != null) {
                                    id = R.id.spinner_range_start
                                    val rangeStartSpinner = ViewFinder.findChildViewById(view, R.id.spinner_range_start) as Spinner?
                                    if (rangeStartSpinner != null) {
                                        id = R.id.spinner_ratio
                                        val ratioSpinner = ViewFinder.findChildViewById(view, R.id.spinner_ratio) as Spinner?
                                        if (ratioSpinner != null) {
                                            id = R.id.tv_count
                                            val countText = ViewFinder.findChildViewById(view, R.id.tv_count) as TextView?
                                            if (countText != null) {
                                                // These views are required in the layout but not kept in the binding
                                                id = R.id.tv_label_ratio
                                                if ((ViewFinder.findChildViewById(view, R.id.tv_label_ratio) as TextView?) != null) {
                                                    id = R.id.tv_label_difficulty
                                                    if ((ViewFinder.findChildViewById(view, R.id.tv_label_difficulty) as TextView?) != null) {
                                                        id = R.id.tv_label_questions
                                                        if ((ViewFinder.findChildViewById(view, R.id.tv_label_questions) as TextView?) != null) {
                                                            id = R.id.tv_label_count
                                                            if ((ViewFinder.findChildViewById(view, R.id.tv_label_count) as TextView?) != null) {
                                                                id = R.id.tv_label_range
                                                                if ((ViewFinder.findChildViewById(view, R.id.tv_label_range) as TextView?) != null) {
                                                                    id = R.id.tv_error
                                                                    val errorText = ViewFinder.findChildViewById(view, R.id.tv_error) as TextView?
                                                                    if (errorText != null) {
                                                                        id = R.id.tv_range_hint
                                                                        val rangeHintText = ViewFinder.findChildViewById(view,
                                                                                R.id.tv_range_hint) as TextView?
                                                                        if (rangeHintText != null) {
                                                                            id = R.id.tv_range_start_label
                                                                            val rangeStartLabel = ViewFinder.findChildViewById(view,
                                                                                    R.id.tv_range_start_label) as TextView?
                                                                            if (rangeStartLabel != null) {
                                                                                id = R.id.toggle_difficulty
                                                                                val toggleButton = ViewFinder.findChildViewById(view,
                                                                                        R.id.toggle_difficulty) as ToggleButton?
                                                                                if (toggleButton != null) {
                                                                                    id = R.id.tv_spinner_label
                                                                                    val spinnerLabel = ViewFinder.findChildViewById(view,
                                                                                            R.id.tv_spinner_label) as TextView?
                                                                                    if (spinnerLabel != null) {
                                                                                        id = R.id.tv_settings_title
                                                                                        val settingsTitleText = ViewFinder.findChildViewById(view,
                                                                                                R.id.tv_settings_title) as TextView?
                                                                                        if (settingsTitleText != null) {
                                                                                            // The binding is built only once every required view
                                                                                            // exists, so each binding property used later is
                                                                                            // non-null.
                                                                                            binding = QuizSettingsBinding(view as FrameLayout, startButton, checkBox,
                                                                                                    countHintText, progressBar, countSpinner, difficultySpinner, questionCountSpinner,
                                                                                                    rangeStartSpinner, ratioSpinner, countText, errorText, rangeHintText,
                                                                                                    rangeStartLabel, toggleButton, spinnerLabel, settingsTitleText)
                                                                                            // Range controls and the error text start hidden;
                                                                                            // setupQuestionCountSpinner shows the checkbox and
                                                                                            // the range hint only for chapters of more than 20
                                                                                            // questions.
                                                                                            checkBox.visibility = View.GONE
                                                                                            (binding.rangeStartLabel as TextView).visibility = View.GONE
                                                                                            (binding.rangeStartSpinner as Spinner).visibility = View.GONE
                                                                                            (binding.errorText as TextView).visibility = View.GONE
                                                                                            (binding.rangeHintText as TextView).visibility = View.GONE
                                                                                            val arguments = this.arguments
                                                                                            if (arguments != null
                                                                                                    && arguments.containsKey("is_quick_random_test")) {
                                                                                                // Activity-scoped, so this is the instance that
                                                                                                // earlier screens of the same activity used, and the
                                                                                                // activity's ViewModelStore is left intact in this
                                                                                                // mode.
                                                                                                randomTestViewModel = ViewModelProvider(requireActivity()).get(MockTestViewModel::class.java)
                                                                                                isQuickRandomTest = randomTestViewModel.isQuickRandomTest
                                                                                            } else {
                                                                                                // Outside quick random mode the activity's
                                                                                                // ViewModelStore is cleared, which discards any
                                                                                                // QuizViewModel left from an earlier quiz, so the
                                                                                                // get below creates a new one with a fresh
                                                                                                // quizConfig.
                                                                                                activity!!.viewModelStore
                                                                                                activity!!.viewModelStore.clear()
                                                                                            }
                                                                                            // Scoping to the activity means every fragment of
                                                                                            // the same activity gets this same QuizViewModel, and
                                                                                            // quizConfig is shared with them.
                                                                                            quizViewModel = ViewModelProvider(requireActivity()).get(QuizViewModel::class.java)
                                                                                            // The favorite key wins when both keys are present,
                                                                                            // and getBoolean reads the stored value, so a key
                                                                                            // stored as false leaves that mode off.
                                                                                            if (arguments != null
                                                                                                    && arguments.containsKey("is_quiz_for_favorite_mcqs")) {
                                                                                                isFavoriteQuiz = arguments.getBoolean("is_quiz_for_favorite_mcqs")
                                                                                            } else if (arguments != null
                                                                                                    && arguments.containsKey("is_quiz_for_mock_tests")) {
                                                                                                isMockTestQuiz = arguments.getBoolean("is_quiz_for_mock_tests")
                                                                                            }
                                                                                            // With none of the three flags set, the arguments
                                                                                            // describe a chapter: its id, display name and the
                                                                                            // asset file name that onViewCreated opens under
                                                                                            // mcqs_2/. Without arguments none of these branches
                                                                                            // runs and quizConfig is left unset.
                                                                                            if (arguments != null && !isFavoriteQuiz && !isMockTestQuiz && !isQuickRandomTest) {
                                                                                                quizViewModel.quizConfig.id = arguments.getInt("category_id")
                                                                                                quizViewModel.quizConfig.name = arguments.getString("category_name")
                                                                                                quizViewModel.quizConfig.fileName = arguments.getString("mcq_chapter_file_name")
                                                                                            } else {
                                                                                                if (arguments != null && isFavoriteQuiz) {
                                                                                                    // Modes without a chapter use the file name "None",
                                                                                                    // which is never opened, because onViewCreated reads
                                                                                                    // an asset only when all three mode flags are false.
                                                                                                    quizViewModel.quizConfig.id = 0
                                                                                                    quizViewModel.quizConfig.name = "Favorite MCQs"
                                                                                                    quizViewModel.quizConfig.fileName = "None"
                                                                                                } else if (arguments != null && isMockTestQuiz) {
                                                                                                    quizViewModel.quizConfig.id = arguments.getInt("mock_test_id")
                                                                                                    quizViewModel.quizConfig.name = arguments.getString("mock_test_title")
                                                                                                    quizViewModel.quizConfig.fileName = "None"
                                                                                                } else if (arguments != null && isQuickRandomTest) {
                                                                                                    // Quick random mode gets the fixed id
                                                                                                    // QUICK_RANDOM_TEST_ID instead of one taken from the
                                                                                                    // arguments.
                                                                                                    quizViewModel.quizConfig.id = QUICK_RANDOM_TEST_ID
                                                                                                    quizViewModel.quizConfig.name = "Quick Random Test"
                                                                                                    quizViewModel.quizConfig.fileName = "None"
                                                                                                }
                                                                                            }
                                                                                            return binding.root as FrameLayout
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id of that lookup into its
        // full resource name for the message.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    /**
     * Initializes UI components and loads questions based on quiz mode.
     * Sets up event listeners for user interactions (difficulty toggle, checkbox, start button).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.titleText as TextView).text = quizViewModel.quizConfig.name
        (binding.startButton as Button).isEnabled = false
        // The start button has just been disabled, and setupQuestionCountSpinner is the only
        // method in this class that enables it again.
        if (isFavoriteQuiz || isMockTestQuiz || isQuickRandomTest) {
            if (isFavoriteQuiz) {
                // 0 is View.VISIBLE; the value is set before observing, so the SettingsObserver
                // with selector 0 receives it as soon as the view lifecycle becomes active.
                quizViewModel.loadingVisibility.value = 0
                quizViewModel.loadingVisibility.observe(viewLifecycleOwner, SettingsObserver(this, 0))
                if (quizViewModel.questionsLiveData != null) {
                    quizViewModel.questionsLiveData = null
                }
                // The new LiveData and the empty question buffer are assigned before the loader
                // thread is started, and Thread.start makes these writes visible to the new
                // thread.
                quizViewModel.questionsLiveData = MutableLiveData()
                quizViewModel.questionBuffer = ArrayList<McqQuestion>()
                // A new raw Thread is started on each visit to this screen in favorite mode, with
                // no executor and no cancellation tied to the view lifecycle.
                Thread(FavoriteQuestionLoader(quizViewModel, 18)).start()
            } else if (isMockTestQuiz) {
                // Mock test mode shows loading the same way as favorite mode, but observes it with
                // selector 1.
                quizViewModel.loadingVisibility.value = 0
                quizViewModel.loadingVisibility.observe(viewLifecycleOwner, SettingsObserver(this, 1))
                val application = requireActivity().application
                Executors.newSingleThreadExecutor()
                val dao: MockTestQuestionDao = QuizDatabase.getInstance(application).mockTestQuestionDao()
                val mockTestId = quizViewModel.quizConfig.id
                // acquire takes a pooled RoomSQLiteQuery with one argument slot, and bindLong
                // fills slot 1, SQLite's first index, with the mock test id. createLiveData then
                // re-runs MockTestQuestionsCallable whenever the invalidation tracker sees a write
                // to mock_test_questions, and hands each result to SettingsObserver with selector
                // 2 while the view is active.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM mock_test_questions WHERE mock_test_id = ?", 1)
                query.bindLong(1, mockTestId.toLong())
                (dao.database as RoomDatabase).invalidationTracker
                    .createLiveData(arrayOf("mock_test_questions"), MockTestQuestionsCallable(dao, query))
                    .observe(viewLifecycleOwner, SettingsObserver(this, 2))
            } else if (isQuickRandomTest) {
                // Quick random loading uses MockTestViewModel's loading state, observed with
                // selector 3, rather than QuizViewModel's.
                randomTestViewModel.setLoadingVisibility(View.VISIBLE)
                randomTestViewModel.loadingVisibility.observe(viewLifecycleOwner, SettingsObserver(this, 3))
                if (quizViewModel.questionsLiveData != null) {
                    quizViewModel.questionsLiveData = null
                }
                quizViewModel.questionsLiveData = MutableLiveData()
                // The loader receives both ViewModels and a fresh empty list, and it runs on its
                // own new thread after questionsLiveData has been replaced.
                Thread(McqQuestionLoader(
                        quizViewModel,
                        randomTestViewModel,
                        ArrayList<McqQuestion>(),
                        9
                )).start()
            }
        } else {
            // Chapter questions load synchronously on the main thread, so the count is already
            // known when setupQuestionCountSpinner runs below.
            val fileName = quizViewModel.quizConfig.fileName
            if (quizViewModel.questionsLiveData != null) {
                quizViewModel.questionsLiveData = null
            }
            quizViewModel.questionsLiveData = MutableLiveData()
            val filePath = "mcqs_2/" + fileName

            try {
                val assets = quizViewModel.getApplication<Application>().assets
                val inputStream = assets.open(filePath)
                val objectInputStream = ObjectInputStream(inputStream)
                // The asset holds one serialized List of SealedObject; the generic cast is
                // unchecked, so a wrong element type shows up only as a ClassCastException inside
                // the loop, which the catch below absorbs.
                val encryptedQuestions = objectInputStream.readObject() as List<SealedObject>
                // With the bare "DES" transformation the provider's default mode and padding
                // apply, and the cipher is initialized once and reused for every entry.
                val cipher = Cipher.getInstance("DES")
                cipher.init(Cipher.DECRYPT_MODE, McqCipherUtil.getKey())
                val decryptedQuestions = ArrayList<McqQuestion>()
                // Any exception while opening, reading or unsealing is only logged, and the chapter
                // then counts 0 questions. The list is published only after every entry has been
                // unsealed.
                for (encrypted in encryptedQuestions) {
                    val question = encrypted.getObject(cipher) as McqQuestion
                    decryptedQuestions.add(question)
                }
                // setValue is synchronous, and onViewCreated runs on the main thread where it is
                // allowed, so the size read just below already sees the new list.
                quizViewModel.questionsLiveData!!.value = decryptedQuestions
                objectInputStream.close()
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val questionCount = quizViewModel.questionsLiveData!!.value?.size ?: 0
            quizViewModel.questionCount = questionCount
            // answers gets one null slot per question, for example 30 slots for a 30-question
            // chapter, sized from the same count stored in questionCount.
            val placeholderAnswers = arrayOfNulls<Int>(questionCount)
            quizViewModel.answers = placeholderAnswers
        }

        (binding.checkBox as CheckBox).setOnClickListener(QuizSettingsClickListener(this, 0))
        // Only chapters build the count controls here; the other modes have no count yet, since
        // their questions arrive asynchronously.
        if (!isMockTestQuiz && !isQuickRandomTest && !isFavoriteQuiz) {
            setupQuestionCountSpinner()
        }

        // The spinner lists these per-wrong-answer ratios in this order, from no penalty down to a
        // full mark, shown through Double.toString as 0.0, -0.25 and so on.
        val negativeMarkingRatios = arrayOf(0.0, -0.25, -0.5, -0.75, -1.0)
        val ratioAdapter = ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                negativeMarkingRatios
        )
        ratioAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (binding.ratioSpinner as Spinner).adapter = ratioAdapter

        // Difficulty can be chosen through this spinner, and the toggle below gets its own
        // QuizCheckedChangeListener.
        val difficultyLevels = arrayOf("Easy", "Difficult")
        val difficultyAdapter = ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                difficultyLevels
        )
        difficultyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (binding.difficultySpinner as Spinner).adapter = difficultyAdapter

        (binding.difficultyToggle as ToggleButton).setOnCheckedChangeListener(QuizCheckedChangeListener(this, 0))
        (binding.startButton as Button).setOnClickListener(QuizSettingsClickListener(this, 1))
    }

    /**
     * Shows the question count directly for small topics; for larger ones offers
     * a spinner of counts from 20 up to the total and the range options.
     */
    fun setupQuestionCountSpinner() {
        // Every call resets range mode and hides any earlier range error, so the screen starts
        // from the plain count view again.
        isRangeMode = false
        (binding.errorText as TextView).visibility = View.GONE
        // Above 20 questions the fixed count label gives way to a count spinner and the range
        // checkbox appears. This branch neither calls populateCountSpinner nor sets
        // totalQuestions. At 20 or fewer, only the percentage count spinner is offered.
        if (quizViewModel.questionCount > 20) {
            (binding.countText as TextView).visibility = View.GONE
            (binding.countHintText as TextView).visibility = View.GONE
            (binding.rangeHintText as TextView).visibility = View.VISIBLE
            (binding.checkBox as CheckBox).visibility = View.VISIBLE
            // IntStream.range excludes its end, hence the + 1: for 35 questions the options are
            // 20, 21, up to 35, 16 entries. Boxing into an Integer array gives ArrayAdapter
            // objects to show.
            val questionCountOptions = IntStream
                    .range(20, quizViewModel.questionCount + 1)
                    .boxed()
                    .toArray { size -> arrayOfNulls<Int>(size) }
            val adapter = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_item,
                    questionCountOptions
            )
            // After the adapter is set, the last option, the full question count, is preselected,
            // and SettingsSpinnerListener with selector 1 receives the same options array.
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            (binding.questionCountSpinner as Spinner).adapter = adapter
            (binding.questionCountSpinner as Spinner).setSelection(questionCountOptions.size - 1)
            (binding.questionCountSpinner as Spinner).onItemSelectedListener =
                    SettingsSpinnerListener(this, questionCountOptions, 1)
        } else {
            (binding.spinnerLabel as TextView).visibility = View.GONE
            (binding.questionCountSpinner as Spinner).visibility = View.GONE
            (binding.countText as TextView).text = quizViewModel.questionCount.toString()
            // Small chapters fill the count spinner straight from questionCount, so a 12-question
            // chapter offers 3, 6, 9 and 12.
            populateCountSpinner(quizViewModel.questionCount)
        }
        (binding.startButton as Button).isEnabled = true
    }

    /**
     * Populates count spinner with 25%, 50%, 75%, and 100% options.
     *
     * @param questionCount Total number of questions to calculate percentages from.
     */
    fun populateCountSpinner(questionCount: Int?) {
        // A null count throws NullPointerException here; the parameter is nullable only in its
        // type.
        val n = questionCount!!
        this.totalQuestions = n
        // Each quarter is truncated toward zero by toInt: 10 questions give 2, 5, 7 and 10, and 3
        // questions give 0, 1, 2 and 3, so very small counts can produce a 0 option.
        val first_quarter = n * 0.25
        val firstQ = first_quarter.toInt()
        val second_quarter = n * 0.5
        val secondQ = second_quarter.toInt()
        val third_quarter = n * 0.75
        val thirdQ = third_quarter.toInt()

        // Options ascend by quarter, and the full count is always the last entry.
        val countOptions = arrayOf(firstQ, secondQ, thirdQ, n)
        val adapter = ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                countOptions
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (binding.countSpinner as Spinner).adapter = adapter
    }

    companion object {
        private const val QUICK_RANDOM_TEST_ID = -2

        /**
         * Applies a new range selection: one end comes from the given value, the other
         * from its spinner. Invalid or too small ranges show an error and fall back to
         * the full question count, then the count spinner is refilled.
         */
        @JvmStatic
        fun onRangeSelected(fragment: QuizSettingsFragment, start: Int?, end: Int?, isStartChanged: Boolean) {
            // isStartChanged picks which end comes from the argument: true takes the start from
            // the argument and the end from rangeStartSpinner, while false takes the start from
            // questionCountSpinner and the end from the argument.
            val selectedEnd: Int
            if (isStartChanged) {
                // Only the argument matching isStartChanged is dereferenced, so the other may be
                // null, but a null matching one makes !! throw.
                fragment.rangeStart = start!!
                // selectedItem is cast to Int, so a null selection or a non-Int item in this
                // spinner makes the cast throw.
                selectedEnd = (fragment.binding.rangeStartSpinner as Spinner).selectedItem as Int
            } else {
                fragment.rangeStart = (fragment.binding.questionCountSpinner as Spinner).selectedItem as Int
                selectedEnd = end!!
            }
            fragment.rangeEnd = selectedEnd
            val rangeStart = fragment.rangeStart
            val rangeEnd = fragment.rangeEnd
            val count: Int
            // There are three outcomes: a start not below the end is rejected, an inclusive span
            // of at least 10 is accepted, and anything shorter is rejected. For example 20 to 29
            // gives 29 - 20 + 1 = 10 and passes, while 20 to 28 gives 9 and fails.
            if (rangeStart >= rangeEnd) {
                fragment.hasRangeError = true
                fragment.rangeErrorMessage = "Please select a valid range!"
                (fragment.binding.errorText as TextView).visibility = View.VISIBLE
                (fragment.binding.errorText as TextView).text = fragment.rangeErrorMessage
                // On rejection the count falls back to the full questionCount, while rangeStart
                // and rangeEnd keep the rejected values.
                count = fragment.quizViewModel.questionCount
            } else if (rangeEnd - rangeStart + 1 >= 10) {
                fragment.hasRangeError = false
                (fragment.binding.errorText as TextView).visibility = View.GONE
                // An accepted range of 20 to 59 yields a count of 40.
                count = fragment.rangeEnd - fragment.rangeStart + 1
            } else {
                fragment.hasRangeError = true
                fragment.rangeErrorMessage = "Minimum range cannot be lower than 10!"
                (fragment.binding.errorText as TextView).visibility = View.VISIBLE
                (fragment.binding.errorText as TextView).text = fragment.rangeErrorMessage
                count = fragment.quizViewModel.questionCount
            }
            // totalQuestions is set on all three paths, so it always equals the count that the
            // spinner options below are built from.
            fragment.totalQuestions = count
            val total = fragment.totalQuestions
            val totalAsDouble = total.toDouble()
            // This is the same truncating quarter rule as populateCountSpinner, written inline, so
            // a count of 40 offers 10, 20, 30 and 40.
            val countOptions = arrayOf((totalAsDouble * 0.25).toInt(), (0.5 * totalAsDouble).toInt(), (0.75 * totalAsDouble).toInt(), total)
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when a range is applied.
            val adapter = ArrayAdapter(fragment.requireActivity(), android.R.layout.simple_spinner_item, countOptions)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            (fragment.binding.countSpinner as Spinner).adapter = adapter
        }
    }
}
