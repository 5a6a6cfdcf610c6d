/*
 * Reacts to focus changes on one of several fragments' search views, picked by the kind given at
 * construction. Gaining focus asks the input method manager to show the keyboard for the
 * fragment's searchView; losing focus empties the query without submitting, drops focus and hides
 * the keyboard using the view's window token. For kinds 0 and 1, losing focus also calls the host
 * MainActivity's showInterstitialThenContinue, and kind 0 alone keeps an isvisible flag on its
 * fragment. The kind has to match the fragment's real class, since every branch casts fragment
 * without checking.
 */
package app.ui.listeners;

import app.base.BaseFragment;
import com.garnero.digital_electronics.glossary.GlossaryFragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.favorite_words.FavoriteWordsFragment;
import com.garnero.digital_electronics.interview_questions.InterviewQuestionsDetailFragment;
import com.garnero.digital_electronics.mcqs_quiz.SolvedMcqsFragment;
import com.garnero.digital_electronics.mock_tests.CreateMockTestFragment;
import com.garnero.digital_electronics.mock_tests.CustomRandomMockTestFragment;
import com.garnero.digital_electronics.mock_tests.MockTestQuestionsFragment;

public final class FocusListener implements View.OnFocusChangeListener
{

    /**
     * 0 favorites, 1 glossary, 2 interview question detail, 3 solved MCQs, 4 create mock test, 5
     * custom random mock test; any other value means the mock test questions screen.
     */
    public final int kind;
    /**
     * Cast to the class matching kind on each focus change; a mismatch throws ClassCastException.
     */
    public final BaseFragment fragment;

    public FocusListener(int selection, BaseFragment caller) {
        kind = selection;
        fragment = caller;
    }

    /**
     * The view argument is not read; each branch acts on the fragment's own searchView.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch(kind)
        {
            case 0:
            {
                // getActivity() is dereferenced directly below, so the fragment must be attached
                // to its activity when focus changes.
                FavoriteWordsFragment favoriteWordsFragment = (FavoriteWordsFragment)fragment;
               if(hasFocus)
               {
                   // isvisible is true exactly while this search view holds focus, set here and
                   // cleared on focus loss.
                   favoriteWordsFragment.isvisible = true;
                   // getSystemService can return null, so the keyboard call is guarded instead of
                   // assumed.
                   InputMethodManager imm = (InputMethodManager) favoriteWordsFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                   if (imm != null) {
                       imm.showSoftInput(favoriteWordsFragment.searchView, 0);
                   }
               }
               else
               {
                   favoriteWordsFragment.isvisible = false;
                   // The false argument sets the empty text without submitting it, so only the
                   // text-change callback sees the cleared query.
                   favoriteWordsFragment.searchView.setQuery("", false);
                   favoriteWordsFragment.searchView.clearFocus();
                   InputMethodManager imm = (InputMethodManager) favoriteWordsFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                   if (imm != null) {
                       // Hiding needs the window token of the view that owns the keyboard, here
                       // the searchView.
                       imm.hideSoftInputFromWindow(favoriteWordsFragment.searchView.getWindowToken(), 0);
                   }
                   // The host activity must be a MainActivity, or this cast throws.
                   MainActivity activity = (MainActivity) favoriteWordsFragment.getActivity();
                   // Runs on every focus loss of this search view, after the keyboard has been
                   // hidden.
                   activity.showInterstitialThenContinue();
               }
               // Without this break, kind 0 would fall into the glossary branch and its cast would
               // throw.
               break;
            }
            case 1:
            {
                // Same steps as the favorites branch, but with no isvisible flag to keep.
                GlossaryFragment glossaryFragment = (GlossaryFragment)fragment;
                if(hasFocus)
                {
                    InputMethodManager imm = (InputMethodManager) glossaryFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(glossaryFragment.searchView, 0);
                    }
                }
                else
                {
                    glossaryFragment.searchView.setQuery("", false);
                    glossaryFragment.searchView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) glossaryFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(glossaryFragment.searchView.getWindowToken(), 0);
                    }
                    MainActivity activity = (MainActivity) glossaryFragment.getActivity();
                    activity.showInterstitialThenContinue();
                }
                break;
            }
            case 2: {
                // Unlike kinds 0 and 1, losing focus here only clears and hides, with no
                // interstitial.
                InterviewQuestionsDetailFragment interviewQuestionsFragment = (InterviewQuestionsDetailFragment)fragment;
             if(hasFocus)
             {
                 InputMethodManager imm = (InputMethodManager) interviewQuestionsFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                 if (imm != null) {
                     imm.showSoftInput(interviewQuestionsFragment.searchView, 0);
                 }

             }

             else {
                 interviewQuestionsFragment.searchView.setQuery("", false);
                 interviewQuestionsFragment.searchView.clearFocus();
                 InputMethodManager imm = (InputMethodManager) interviewQuestionsFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                 if (imm != null) {
                     imm.hideSoftInputFromWindow(interviewQuestionsFragment.searchView.getWindowToken(), 0);
                 }
             }

            break; }
            case 3: {
                // Same show and hide steps as kind 2, for the solved MCQs screen.
                SolvedMcqsFragment solvedMcqsFragment = (SolvedMcqsFragment)fragment;
                if(hasFocus)
                {
                    InputMethodManager imm = (InputMethodManager) solvedMcqsFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(solvedMcqsFragment.searchView, 0);
                    }

                }

                else {
                    solvedMcqsFragment.searchView.setQuery("", false);
                    solvedMcqsFragment.searchView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) solvedMcqsFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(solvedMcqsFragment.searchView.getWindowToken(), 0);
                    }
                }
                 break; }
            case 4: {
                // Same show and hide steps as kind 2, for the create mock test screen.
                CreateMockTestFragment createMockTestFragment = (CreateMockTestFragment)fragment;
                if(hasFocus)
                {
                    InputMethodManager imm = (InputMethodManager) createMockTestFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(createMockTestFragment.searchView, 0);
                    }

                }

                else {
                    createMockTestFragment.searchView.setQuery("", false);
                    createMockTestFragment.searchView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) createMockTestFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(createMockTestFragment.searchView.getWindowToken(), 0);
                    }
                }

            break; }
            // Same show and hide steps as kind 2, for the custom random mock test screen.
            case 5: {       CustomRandomMockTestFragment customRandomMockTestFragment = (CustomRandomMockTestFragment)fragment;
                if(hasFocus)
                {
                    InputMethodManager imm = (InputMethodManager) customRandomMockTestFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(customRandomMockTestFragment.searchView, 0);
                    }

                }

                else {
                    customRandomMockTestFragment.searchView.setQuery("", false);
                    customRandomMockTestFragment.searchView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) customRandomMockTestFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(customRandomMockTestFragment.searchView.getWindowToken(), 0);
                    }
                }
                break;
            }
            default: {
                // Any kind outside 0 to 5, including negative values, is treated as the mock test
                // questions screen.
                MockTestQuestionsFragment mockTestQuestionsFragment = (MockTestQuestionsFragment)fragment;

                if(hasFocus)
                {
                    InputMethodManager imm = (InputMethodManager) mockTestQuestionsFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(mockTestQuestionsFragment.searchView, 0);
                    }

                }

                else {
                    mockTestQuestionsFragment.searchView.setQuery("", false);
                    mockTestQuestionsFragment.searchView.clearFocus();
                   InputMethodManager imm = (InputMethodManager) mockTestQuestionsFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mockTestQuestionsFragment.searchView.getWindowToken(), 0);
                    }
                }
             break; }
        }
    }

}
