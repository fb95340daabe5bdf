/*
 * Vertical list of four answer cards labelled a to d, each reporting its index to the listener
 * when tapped. A round runs in order: setAnswers fills and re-enables the cards, selectAnswer
 * highlights the pick and disables every card, and revealAnswer colours the right answer and, if
 * different, the chosen one. The next setAnswers resets all the colours.
 */
package com.selrodor.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;

import com.selrodor.live.R;

public class AnswersView extends LinearLayout {
    public static final int ANSWER_VIEW_COUNT = 4;
    /**
     * Holds one letter per card, because setAnswers reads charAt(i) for each index.
     */
    public static final String ANSWER_LETTERS = "abcd";

    public final CardView[] mAnswersLayout = new CardView[ANSWER_VIEW_COUNT];
    public final TextView[] mAnswersText = new TextView[ANSWER_VIEW_COUNT];
    @ColorInt public int mCorrectColor;
    @ColorInt public int mIncorrectColor;
    public OnAnswerViewListener mListener;
    @ColorInt public int mSelectedColor;

    public AnswersView(Context context) {
        super(context);
        inflate(context);
    }

    public AnswersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public AnswersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
    }

    public AnswersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context);
    }

    /**
     * Called by every constructor after the field initializers have run, so the arrays already
     * exist.
     */
    public final void inflate(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //inflate 4 answers
        for (int i = 0; i < ANSWER_VIEW_COUNT; i++) {
            // Inflating against this parent without attaching keeps the layout params from the
            // XML; the view is then added by hand.
            View view = layoutInflater.inflate(R.layout.cue_view_trivia_answer, this, false);
            addView(view);
            mAnswersLayout[i] = (CardView) view;
            final int idx = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are ignored.
                    if (mListener != null) {
                        mListener.onAnswerSelected(idx);
                    }
                }
            });
            mAnswersText[i] = view.findViewById(R.id.cue_trivia_answer_text);
        }

        // Defaults come from resources; the setters below replace them for later calls.
        mCorrectColor = context.getResources().getColor(R.color.trivia_correct_answer);
        mIncorrectColor = context.getResources().getColor(R.color.trivia_incorrect_answer);
        mSelectedColor = context.getResources().getColor(R.color.trivia_selected_answer);
    }

    /**
     * answer must be 0 to 3. Disabling the cards stops further taps until setAnswers enables them
     * again.
     */
    public void selectAnswer(int answer) {
        mAnswersLayout[answer].setCardBackgroundColor(mSelectedColor);
        mAnswersText[answer].setTextColor(getResources().getColor(R.color.trivia_selected_answer_text));
        for (CardView cw : mAnswersLayout) {
            cw.setEnabled(false);
        }
    }

    /**
     * A negative chosenAnswer means no pick was made. A choice of 2 with answer 0 turns card 2
     * incorrect and card 0 correct; a choice of -1 colours only card 0.
     */
    public void revealAnswer(int chosenAnswer, int answer) {
        if (chosenAnswer == answer) {
            mAnswersLayout[answer].setCardBackgroundColor(mCorrectColor);
        } else {
            if (chosenAnswer >= 0) {
                mAnswersLayout[chosenAnswer].setCardBackgroundColor(mIncorrectColor);
            }
            mAnswersLayout[answer].setCardBackgroundColor(mCorrectColor);
        }
        // Undoes the text colour that selectAnswer gave the chosen card.
        if (chosenAnswer >= 0) {
            mAnswersText[chosenAnswer].setTextColor(getResources().getColor(R.color.trivia_normal_answer_text));
        }
    }

    public void setAnswers(String[] answers) {
        // Checked before any card changes, so an array of the wrong size leaves the view
        // untouched.
        if (answers.length != ANSWER_VIEW_COUNT) {
            throw new IllegalArgumentException("Answers count doesn't match");
        }
        for (int i = 0; i < answers.length; i++) {
            // Index 1 with "Paris" becomes "b. Paris".
            String answer = ANSWER_LETTERS.charAt(i) + ". " + answers[i];
            mAnswersText[i].setText(answer);
            mAnswersLayout[i].setEnabled(true);
            mAnswersLayout[i].setCardBackgroundColor(getResources().getColor(R.color.trivia_normal_answer));
            mAnswersText[i].setTextColor(getResources().getColor(R.color.trivia_normal_answer_text));
        }
    }

    public void setCorrectColor(@ColorInt int correctColor) {
        mCorrectColor = correctColor;
    }

    public void setIncorrectColor(@ColorInt int incorrectColor) {
        mIncorrectColor = incorrectColor;
    }

    public void setOnAnswerViewListener(OnAnswerViewListener listener) {
        mListener = listener;
    }

    public void setSelectedColor(@ColorInt int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public interface OnAnswerViewListener {
        void onAnswerSelected(int which);
    }
}
