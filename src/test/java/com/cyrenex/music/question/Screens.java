package com.cyrenex.music.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrenex.common.model.Item;
import com.cyrenex.music.Idle;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.CategoryQuestionsPresenter;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;
import com.cyrenex.music.post.presenter.QuestionReplyEditPresenter;

import org.robolectric.Robolectric;

import java.util.function.Supplier;

/** View look-ups and the app's own question submit, shared by the Q&A job tests. */
final class Screens {
    private Screens() {
    }

    /**
     * The next activity the given one started, built from its intent as the system hands it over:
     * written to a parcel and read back (Robolectric would pass the very extras objects).
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(type, copy).setup().get();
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

    /** The question with this text as the category page's presenter loads it. */
    static Post question(String categoryId, String text) {
        QuestionCategory category = new QuestionCategory();
        category.id = categoryId;
        CategoryQuestionsPresenter list = new CategoryQuestionsPresenter(category);
        list.load();
        Idle.until(() -> !list.getLoading());
        for (Item item : list.getItems()) {
            if (item instanceof Post && text.equals(((Post) item).text)) return (Post) item;
        }
        throw new AssertionError("no question " + text);
    }

    /** Answers in writing through the app's QuestionReplyEditPresenter as the signed-in user. */
    static void answer(Post question, String text) {
        QuestionReplyEditPresenter presenter = new QuestionReplyEditPresenter();
        presenter.setPost(0, question);
        presenter.submit(text, false);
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
        return await(root, () -> findText(root, text));
    }

    /** Lays the tree out until the view with this id is there. */
    static View awaitView(View root, int id) {
        return await(root, () -> root.findViewById(id));
    }

    private static View await(View root, Supplier<View> finder) {
        View[] got = new View[1];
        Idle.until(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            return (got[0] = finder.get()) != null;
        });
        return got[0];
    }

    /** Clicks the row that holds this view: its nearest ancestor (or itself) that takes clicks. */
    static void tap(View v) {
        View[] row = new View[1];
        Idle.until(() -> {
            for (row[0] = v; row[0] != null && !row[0].hasOnClickListeners(); ) {
                row[0] = row[0].getParent() instanceof View ? (View) row[0].getParent() : null;
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** Clicks once the view's click binder has subscribed (it does so through the main looper). */
    static void click(View v) {
        Idle.until(v::hasOnClickListeners);
        v.performClick();
    }
}
