package com.cyrenex.music.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** Job 20: the Q&A tab lists category groups and swap questions; a category opens its questions. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDiscoveryTest {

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
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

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

    @Test
    public void categoryGroupsSwapQuestionsAndCategoryPage() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("asker" + tag);
        ask("swap me " + tag, "101");
        Session.signIn("viewer" + tag);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverCategoryQuestionsFragment discover = new DiscoverCategoryQuestionsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        View root = discover.getView();
        assertNotNull(awaitText(root, "swap me " + tag));
        awaitText(root, "问答");
        ((View) awaitText(root, "音乐故事").getParent()).performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(CategoryQuestionActivity.class.getName(), open.getComponent().getClassName());
        CategoryQuestionActivity page = Robolectric.buildActivity(CategoryQuestionActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.list);
        Idle.until(() -> true);
        CategoryQuestionsFragment cf = (CategoryQuestionsFragment) page.getSupportFragmentManager().findFragmentById(R.id.content);
        System.out.println("DBG size=" + cf.presenter.size() + " err=" + cf.presenter.getError() + " loading=" + cf.presenter.getLoading()+ " adapter=" + list.getAdapter().getItemCount());
        for (int i = 0; i < cf.presenter.size(); i++) System.out.println("DBG item " + cf.presenter.get(i).getItemType() + " " + cf.presenter.get(i));
        assertNotNull(awaitText(list, "swap me " + tag));
    }
}
