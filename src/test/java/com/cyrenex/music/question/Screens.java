package com.cyrenex.music.question;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrenex.music.Idle;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;

/** View look-ups and the app's own question submit, shared by the Q&A job tests. */
final class Screens {
    private Screens() {
    }

    /** The Q&A tab's page (main tab 1, page 4) in a plain host activity. */
    static DiscoverCategoryQuestionsFragment openDiscover(FragmentActivity host) {
        DiscoverCategoryQuestionsFragment discover = new DiscoverCategoryQuestionsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        return discover;
    }

    /** Asks a question through the app's QuestionEditPresenter as the signed-in user. */
    static void ask(String text, String categoryId) {
        QuestionCategory category = new QuestionCategory();
        category.id = categoryId;
        QuestionEditPresenter presenter = new QuestionEditPresenter(category);
        presenter.setQuestion(text);
        presenter.submit();
        Idle.until(() -> !presenter.getLoading());
        assertEquals(true, presenter.getSuccess());
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the tree out (lists create their rows then) until a shown text holds the given text. */
    static View awaitText(View root, String text) {
        View[] got = new View[1];
        Idle.until(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            return (got[0] = findText(root, text)) != null;
        });
        return got[0];
    }

    /** Clicks once the view's click binder has subscribed (it does so through the main looper). */
    static void click(View v) {
        Idle.until(v::hasOnClickListeners);
        v.performClick();
    }
}
