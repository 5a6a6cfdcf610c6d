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

/**
 * kind decides which fragment type the stored fragment is cast to, matching the kinds in
 * QueryListener. A mismatched pair throws ClassCastException on the first focus change. Any kind
 * of 6 or more is treated as MockTestQuestionsFragment.
 */
public final class FocusListener implements View.OnFocusChangeListener
{

    public final int kind;
    public final BaseFragment fragment;

    public FocusListener(int selection, BaseFragment caller) {
        kind = selection;
        fragment = caller;
    }

    @Override
    public final void onFocusChange(View focus, boolean answer) {
        switch(kind)
        {
            case 0:
            {
                FavoriteWordsFragment fgFragment = (FavoriteWordsFragment)fragment;
               // Only this case tracks isvisible, and it is set before the keyboard request.
               if(answer)
               {
                   fgFragment.isvisible = true;
                   InputMethodManager imm = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                   // getSystemService can return null, so the keyboard call is skipped rather than
                   // crashing.
                   if (imm != null) {
                       imm.showSoftInput(fgFragment.searchView, 0);
                   }
               }
               else
               {
                   fgFragment.isvisible = false;
                   // setQuery with false does not submit, but it still fires onQueryTextChange
                   // with an empty string, which resets the list filter. The query is cleared
                   // before focus is dropped.
                   fgFragment.searchView.setQuery("", false);
                   fgFragment.searchView.clearFocus();
                   InputMethodManager imm2 = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                   if (imm2 != null) {
                       // Hiding needs the window token of the search view, so this only has an
                       // effect while the view is attached.
                       imm2.hideSoftInputFromWindow(fgFragment.searchView.getWindowToken(), 0);
                   }
                   // The host must be a MainActivity, or this cast throws. Only cases 0 and 1 go
                   // on to the interstitial when focus is lost.
                   MainActivity activity = (MainActivity) fgFragment.getActivity();
                   activity.showInterstitialThenContinue();
               }
               break;
            }
            case 1:
            {
                GlossaryFragment wlFragment = (GlossaryFragment)fragment;
                if(answer)
                {
                    InputMethodManager imm = (InputMethodManager) wlFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(wlFragment.searchView, 0);
                    }
                }
                else
                {
                    // As in case 0, clearing the text triggers a refilter with an empty query.
                    // Here that keeps the current letter, because an empty string matches neither
                    // the letter branch nor the digit branch.
                    wlFragment.searchView.setQuery("", false);
                    wlFragment.searchView.clearFocus();
                    InputMethodManager imm2 = (InputMethodManager) wlFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm2 != null) {
                        imm2.hideSoftInputFromWindow(wlFragment.searchView.getWindowToken(), 0);
                    }
                    MainActivity activity = (MainActivity) wlFragment.getActivity();
                    activity.showInterstitialThenContinue();
                }
                break;
            }
            case 2: {
                // Cases 2 to 6 only show or hide the keyboard and clear the query. They have no
                // interstitial and no visibility flag.
                InterviewQuestionsDetailFragment fgFragment = (InterviewQuestionsDetailFragment)fragment;
             if(answer)
             {
                 InputMethodManager imm = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                 if (imm != null) {
                     imm.showSoftInput(fgFragment.searchView, 0);
                 }

             }

             else {
                 fgFragment.searchView.setQuery("", false);
                 fgFragment.searchView.clearFocus();
                 InputMethodManager imm2 = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                 if (imm2 != null) {
                     imm2.hideSoftInputFromWindow(fgFragment.searchView.getWindowToken(), 0);
                 }
             }

            break; }
            case 3: {
                SolvedMcqsFragment fgFragment = (SolvedMcqsFragment)fragment;
                if(answer)
                {
                    InputMethodManager imm = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(fgFragment.searchView, 0);
                    }

                }

                else {
                    fgFragment.searchView.setQuery("", false);
                    fgFragment.searchView.clearFocus();
                    InputMethodManager imm2 = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm2 != null) {
                        imm2.hideSoftInputFromWindow(fgFragment.searchView.getWindowToken(), 0);
                    }
                }
                 break; }
            case 4: {
                CreateMockTestFragment fgFragment = (CreateMockTestFragment)fragment;
                if(answer)
                {
                    InputMethodManager imm = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(fgFragment.searchView, 0);
                    }

                }

                else {
                    fgFragment.searchView.setQuery("", false);
                    fgFragment.searchView.clearFocus();
                    InputMethodManager imm2 = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm2 != null) {
                        imm2.hideSoftInputFromWindow(fgFragment.searchView.getWindowToken(), 0);
                    }
                }

            break; }
            case 5: {       CustomRandomMockTestFragment fgFragment = (CustomRandomMockTestFragment)fragment;
                if(answer)
                {
                    InputMethodManager imm = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(fgFragment.searchView, 0);
                    }

                }

                else {
                    fgFragment.searchView.setQuery("", false);
                    fgFragment.searchView.clearFocus();
                    InputMethodManager imm2 = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm2 != null) {
                        imm2.hideSoftInputFromWindow(fgFragment.searchView.getWindowToken(), 0);
                    }
                }
                break;
            }
            default: {
                MockTestQuestionsFragment fgFragment = (MockTestQuestionsFragment)fragment;

                if(answer)
                {
                    InputMethodManager imm = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(fgFragment.searchView, 0);
                    }

                }

                else {
                    fgFragment.searchView.setQuery("", false);
                    fgFragment.searchView.clearFocus();
                   InputMethodManager imm2 = (InputMethodManager) fgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm2 != null) {
                        imm2.hideSoftInputFromWindow(fgFragment.searchView.getWindowToken(), 0);
                    }
                }
             break; }
        }
    }

}
