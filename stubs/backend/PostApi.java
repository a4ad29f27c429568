// Stand-in for the app's REST backend (the server behind client/* and api/BaseRetrofitClient), which
// can't be had here. Posts, questions and answers, comments, likes, stars, collections, mail groups,
// letters and audio mail (endpoints/PostsEndpoints).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import backend.BackendServer.Req;

final class PostApi extends Api {

    PostApi(BackendServer server) {
        super(server);
        seed();
        get("/post/getSubmissionTypeList", r -> {
            String group = r.s("postSubcategory");
            boolean known = db.get("questionGroups", group) != null;
            return Store.all(db.catalogue("questionCategories", c -> !known || group.equals(s(c, "groupId"))), this::category)
                    ;
        });
        get("/discover/getDiscoverList", r -> Store.all(db.catalogue("questionGroups"), g -> o("name", s(g, "name"),
                "list", arr(map(db.catalogue("questionCategories", c -> s(g, "_id").equals(s(c, "groupId"))), this::category)))));
        // An audio-music category (actionType 3) lists recorded clips (model Post "audioPost"): a clip
        // recorded without a category belongs to every such category.
        get("/discover/getPostList", r -> {
            JsonObject category = db.get("questionCategories", r.need("id"));
            boolean clips = category != null && n(category, "actionType") == 3;
            return feed(r, visible(r, p -> clips ? n(p, "postCategory") == AUDIO_POST
                    && (n(p, "postSubcategory") == 0 || r.need("id").equals(s(p, "postSubcategory")))
                    : n(p, "postCategory") == QUESTION && r.need("id").equals(s(p, "postSubcategory"))), p -> post(r, p));
        });
        get("/post/getPostList4FriendsV4", r -> feed(r, visible(r, p -> !flag(p, "anonymous")
                && Set.of(POST, QUESTION, ANSWER, AUDIO_POST).contains((int) n(p, "postCategory"))
                && (r.myId().equals(s(p, "ownerId")) || db.has("follow", r.myId(), s(p, "ownerId")))), p -> post(r, p)));
        get("/post/searchPostSignalsV2", r -> feed(r, visible(r, p -> n(p, "postCategory") == POST
                || n(p, "postCategory") == AUDIO_POST), p -> post(r, p)));
        get("/discover/getAudioSignalList", r -> feed(r, visible(r, p -> n(p, "postCategory") == AUDIO_POST), p -> post(r, p)));
        get("/audioSignal/getAudioSignalListOfFriends", r -> feed(r, visible(r, p -> n(p, "postCategory") == AUDIO_POST
                && db.has("follow", r.myId(), s(p, "ownerId"))), p -> post(r, p)));
        // Recording takes no category, so every clip belongs to every audio-music category; a userId
        // (which the app's getUserAudioPosts wants to send) narrows the list to one user.
        get("/post/getAudioPostList", r -> feed(r, visible(r, p -> n(p, "postCategory") == AUDIO_POST
                && (r.s("userId") == null || r.s("userId").equals(s(p, "ownerId")))), p -> post(r, p)));
        get("post/getStarredRankListV2", r -> {
            List<JsonObject> rows = visible(r, p -> db.countIn("star", s(p, "postId")) > 0 && (r.i("type", 0) == 2
                    ? n(p, "postCategory") == AUDIO_POST || n(p, "postCategory") == ANSWER && n(p, "questionCategory") == 2
                    : Set.of(POST, ANSWER, AUDIO_POST).contains((int) n(p, "postCategory"))));
            rows.sort(Comparator.comparingInt((JsonObject p) -> -db.countIn("star", s(p, "postId"))).thenComparing(Store.NEWEST_FIRST));
            return feed(r, rows, p -> post(r, p));
        });
        get("/post/getPostList4PersonalV4", r -> {
            String userId = needUser(r.need("userId")).get("userId").getAsString();
            List<JsonObject> rows = apart(r.myId(), userId) ? List.of() : posts(p -> userId.equals(s(p, "ownerId"))
                    && !flag(p, "anonymous") && Set.of(POST, QUESTION, ANSWER, AUDIO_POST).contains((int) n(p, "postCategory")));
            rows = new java.util.ArrayList<>(rows);
            rows.sort(Comparator.comparing((JsonObject p) -> !flag(p, "topping")).thenComparing(Store.NEWEST_FIRST));
            return feed(r, rows, p -> post(r, p));
        });
        get("/post/getMyLatestPostSignalList", r -> Store.all(posts(p -> r.myId().equals(s(p, "ownerId"))
                && (n(p, "postCategory") == POST || n(p, "postCategory") == AUDIO_POST)).stream().limit(20).toList(), p -> post(r, p)));

        // Questions and answers.
        post("/post/askQuestion", r -> {
            String text = r.need("text");
            JsonObject category = db.get("questionCategories", r.s("submissionType"));
            check(r.s("submissionType") == null || category != null, BackendServer.BAD_REQUEST, "问题分类不存在");
            newPost(r, QUESTION, o("text", text, "postSubcategory", r.s("submissionType"),
                    "questionCategory", category == null ? 1 : n(category, "actionType")));
            return null;
        });
        post("/post/answerQuestion", this::answer);
        post("/post/publishPost", r -> {
            check(r.s("text") != null || !list(r.body, "imageList").isEmpty(), BackendServer.BAD_REQUEST, "内容不能为空");
            JsonObject parent = r.s("refPostId") == null ? null : needPost(r, r.s("refPostId"));
            return post(r, newPost(r, POST, o("text", r.s("text"), "imageList", images(r), "to", r.i("to", 1),
                    "parentId", parent == null ? null : s(parent, "postId"))));
        });
        post("/post/addComment", r -> {
            JsonObject parent = needPost(r, r.need("refPostId"));
            check(r.s("text") != null || !list(r.body, "imageList").isEmpty(), BackendServer.BAD_REQUEST, "评论不能为空");
            return post(r, newPost(r, REPLY, o("text", r.s("text"), "imageList", images(r), "to", r.i("to", 1),
                    "parentId", s(parent, "postId"))));
        });
        post("/post/sendMessageToAudioMail", r -> {
            JsonObject to = needUser(r.need("userId"));
            check(!apart(r.myId(), s(to, "userId")), 4003, "你们之间存在拉黑关系");
            check(n(to, "audioMailStatus") != 3, 4005, "对方的语音信箱已关闭");
            if (r.myId().equals(s(to, "userId"))) {
                // Recording to one's own mailbox sets its greeting (User.responseAudio).
                JsonObject greeting = content(r, o()).getAsJsonObject("audio");
                check(greeting != null, BackendServer.BAD_REQUEST, "欢迎语需要录音");
                r.me.add("responseAudio", greeting);
                return null;
            }
            return post(r, newPost(r, AUDIO_MAIL, content(r, o("toUserId", s(to, "userId"), "anonymous", r.b("anonymous")))));
        });
        get("/post/getQuestionListBox", r -> {
            boolean strangers = !r.me.has("settings") || n(r.me.getAsJsonObject("settings"), "receiveStrangerQuestion") != 0;
            return feed(r, visible(r, p -> n(p, "postCategory") == QUESTION && !r.myId().equals(s(p, "ownerId"))
                    && !db.has("blockQuestion", r.myId(), s(p, "postId")) && answersBy(s(p, "postId"), r.myId()).isEmpty()
                    && (strangers || db.has("follow", r.myId(), s(p, "ownerId")))), p -> post(r, p));
        });
        get("/post/getQuestionListV2", r -> feed(r, visible(r, p -> n(p, "postCategory") == QUESTION
                && !db.has("blockQuestion", r.myId(), s(p, "postId"))), p -> post(r, p)));
        get("/activity/getExchangeSignalList", r -> o("list", arr(map(visible(r, p -> n(p, "postCategory") == QUESTION
                && !r.myId().equals(s(p, "ownerId")) && !db.has("blockQuestion", r.myId(), s(p, "postId"))
                && answersBy(s(p, "postId"), r.myId()).isEmpty()).stream().limit(5).toList(), p -> post(r, p)))));
        get("/post/getUserAnsweredQuestionListV2", r -> {
            String userId = needUser(r.need("userId")).get("userId").getAsString();
            List<JsonObject> questions = new java.util.ArrayList<>();
            for (JsonObject answer : posts(p -> userId.equals(s(p, "ownerId")) && n(p, "postCategory") == ANSWER)) {
                JsonObject q = db.get("posts", s(answer, "parentId"));
                if (q != null && !flag(q, "removed") && n(q, "postCategory") == QUESTION && !questions.contains(q)) questions.add(q);
            }
            return feed(r, questions, q -> {
                JsonObject v = post(r, q, 0);
                List<JsonObject> answers = answersBy(s(q, "postId"), userId);
                v.addProperty("userAnswerCount", answers.size());
                v.add("latestPost", post(r, answers.get(0), 0));
                return v;
            });
        });
        get("/post/getQuestionCollection", r -> feed(r, db.outgoing("collect", r.myId()), x -> {
            JsonObject p = db.get("posts", s(x, "to"));
            return p == null || flag(p, "removed") ? null : post(r, p);
        }));
        get("/post/getCommentByPostId", r -> {
            List<JsonObject> rows = children(needPost(r, r.need("postId")).get("postId").getAsString());
            rows.removeIf(p -> apart(r.myId(), s(p, "ownerId")));
            if (r.i("sortType", 0) == 5) {
                rows.sort(Comparator.comparingInt((JsonObject p) -> -db.countIn("likePost", s(p, "postId"))).thenComparing(Store.NEWEST_FIRST));
            }
            return feed(r, rows, p -> post(r, p));
        });
        get("/post/getRepliedPostListByPostId", r -> feed(r, children(r.need("postId")), p -> post(r, p)));
        get("/post/getUserAnswerListOfQuestion", r -> feed(r, answersBy(r.need("postId"), r.need("userId")), p -> post(r, p)));
        post("/post/blockAnswerByQuestion", r -> {
            db.toggle("blockQuestion", r.myId(), needPost(r, r.need("postId")).get("postId").getAsString());
            return null;
        });
        post("/post/updateQuestionSettings", r -> {
            db.set("muteAnswers", r.myId(), needPost(r, r.need("postId")).get("postId").getAsString(), !r.b("enableAnswerNotice"));
            return null;
        });
        post("/post/collectQuestion", r -> {
            db.set("collect", r.myId(), needPost(r, r.need("postId")).get("postId").getAsString(), !r.b("needCancel"));
            return null;
        });
        post("/post/removeUserQuestion", r -> remove(r));

        // Detail and interactions.
        get("/post/getPostDetail2", r -> {
            JsonObject p = needPost(r, r.need("postId"));
            db.link("read", r.myId(), s(p, "postId"));
            if (r.myId().equals(s(p, "ownerId"))) for (JsonObject kid : children(s(p, "postId"))) db.link("read", r.myId(), s(kid, "postId"));
            return post(r, p);
        });
        post("/post/removePost", r -> remove(r));
        post("/post/doLikePost", r -> {
            JsonObject p = needPost(r, r.need("postId"));
            boolean first = !db.has("likePost", r.myId(), s(p, "postId"));
            db.link("likePost", r.myId(), s(p, "postId"));
            boolean other = !r.myId().equals(s(p, "ownerId"));
            return o("likeStatus", 1, "content", first && other ? s(r.me, "nickname") + " 喜欢了你的信号" : null, "post", post(r, p));
        });
        post("/post/switchStarPost", r -> {
            JsonObject p = needPost(r, r.need("postId"));
            boolean starred = db.toggle("star", r.myId(), s(p, "postId"));
            return o("post", post(r, p), "chatMessage",
                    starred && !r.myId().equals(s(p, "ownerId")) ? s(r.me, "nickname") + " 收藏了你的信号" : null);
        });
        post("/post/receivePostSignal", r -> {
            JsonObject p = needPost(r, r.need("postId"));
            boolean first = !db.has("receive", r.myId(), s(p, "postId"));
            JsonObject row = db.link("receive", r.myId(), s(p, "postId"));
            row.addProperty("count", n(row, "count") + Math.max(1, r.i("clickCount", 1)));
            return o("likeStatus", 1, "content", first ? "收到了这条信号" : null, "post", post(r, p));
        });
        post("/post/topPinnedPost", r -> {
            JsonObject p = needPost(r, r.need("postId"));
            check(r.myId().equals(s(p, "ownerId")), 4001, "只能置顶自己的信号");
            boolean pin = r.i("status", 0) == 0;
            if (pin) for (JsonObject other : posts(x -> r.myId().equals(s(x, "ownerId")))) other.addProperty("topping", false);
            p.addProperty("topping", pin);
            return null;
        });
        post("/audioSignal/renameAudioSignalTitle", r -> {
            JsonObject p = needPost(r, r.need("postId"));
            check(r.myId().equals(s(p, "ownerId")) && p.has("audio"), 4001, "只能修改自己的录音");
            String title = r.need("newTitle");
            p.getAsJsonObject("audio").addProperty("title", title);
            JsonObject signal = db.get("signals", s(p.getAsJsonObject("audio"), "key"));
            if (signal != null) signal.addProperty("title", title);
            return null;
        });
        post("/feedback/complainPost", r -> {
            report(r, "post", needPost(r, r.need("postId")).get("postId").getAsString());
            return o("content", "举报成功，我们会尽快处理");
        });
        get("/post/getPostSignalReceiverListByPostId", r -> feed(r,
                db.incoming("receive", needPost(r, r.need("postId")).get("postId").getAsString()), x -> user(r, s(x, "from"))));

        // Mail groups and letters.
        get("/mailGroup/getMailGroupList", r -> feed(r, db.catalogue("posts", p -> n(p, "postCategory") == MAIL_GROUP), p -> post(r, p)));
        post("/mailGroup/subscribe", r -> subscribe(r, r.body.has("subscribe") ? r.b("subscribe") : true));
        post("/mailGroup/unsubscribe", r -> subscribe(r, false));
        get("/mailGroup/getMailList", r -> {
            List<JsonObject> rows = visible(r, p -> !r.myId().equals(s(p, "ownerId"))
                    && !db.has("deleteMail", r.myId(), s(p, "postId"))
                    && (n(p, "postCategory") == AUDIO_MAIL && r.myId().equals(s(p, "toUserId"))
                    || n(p, "postCategory") == GROUP_MAIL && db.has("subscribe", r.myId(), s(p, "parentId"))));
            if (r.b("incoming")) {
                // The app's refresh: the top page again, with the count of unread letters.
                int unread = 0;
                for (JsonObject p : rows) if (!db.has("read", r.myId(), s(p, "postId"))) unread++;
                JsonObject page = Store.feed(rows, null, null, r.limit(), p -> post(r, p));
                page.addProperty("newCount", unread);
                return page;
            }
            return feed(r, rows, p -> post(r, p));
        });
        get("/mailGroup/getSendList", r -> feed(r, posts(p -> r.myId().equals(s(p, "ownerId"))
                && (n(p, "postCategory") == AUDIO_MAIL || n(p, "postCategory") == GROUP_MAIL)), p -> post(r, p)));
        post("/mailGroup/deleteMail", r -> {
            JsonObject p = db.get("posts", r.need("postId"));
            check(p != null, 3001, "信件不存在");
            if (r.myId().equals(s(p, "ownerId"))) p.addProperty("removed", true);
            else db.link("deleteMail", r.myId(), s(p, "postId"));
            return null;
        });
    }

    private void seed() {
        String[][] groups = {{"1", "问答"}, {"2", "音乐"}};
        for (String[] g : groups) db.insert("questionGroups", o("_id", g[0], "name", g[1]));
        Object[][] categories = {{"101", "1", "音乐故事", 1, "和一首歌有关的故事"}, {"102", "1", "深夜树洞", 1, "说说心里话"},
                {"103", "1", "唱给你听", 2, "用声音回答"}, {"201", "2", "翻唱", 3, "跟着原曲唱一段"},
                {"202", "2", "哼唱", 3, "随便哼两句"}};
        for (Object[] c : categories) {
            db.insert("questionCategories", o("_id", c[0], "groupId", c[1], "name", c[2], "actionType", c[3], "desc", c[4]));
        }
        Object[][] mailGroups = {{"写给陌生人", "给素未谋面的人写一封信"}, {"写给十年后的自己", "十年后再打开"},
                {"失眠俱乐部", "睡不着的时候来这里"}, {"歌单交换", "用一首歌换一首歌"}};
        for (Object[] g : mailGroups) {
            String id = db.nextId();
            db.insert("posts", o("_id", id, "postId", id, "postCategory", MAIL_GROUP, "text", g[0], "introduction", g[1],
                    "participateText", "写一封信", "createdTimeMillis", now()));
        }
    }

    private JsonObject category(JsonObject c) {
        return o("id", s(c, "_id"), "name", s(c, "name"), "desc", s(c, "desc"), "actionType", n(c, "actionType"));
    }

    /** Posts the viewer may see: not removed, and no block between the viewer and the owner. */
    private List<JsonObject> visible(Req r, java.util.function.Predicate<JsonObject> filter) {
        return posts(p -> filter.test(p) && !apart(r.myId(), s(p, "ownerId")));
    }

    private List<JsonObject> answersBy(String questionId, String userId) {
        return posts(p -> questionId.equals(s(p, "parentId")) && userId.equals(s(p, "ownerId")));
    }

    /**
     * An answer to a question; a letter to a mail group; a reply letter to the author of a letter;
     * otherwise an answer to the referenced post.
     */
    private JsonElement answer(Req r) {
        JsonObject ref = needPost(r, r.need("refPostId"));
        int refCategory = (int) n(ref, "postCategory");
        JsonObject fields = content(r, o("parentId", s(ref, "postId"), "anonymous", r.b("anonymous"), "to", r.i("to", 1)));
        if (refCategory == MAIL_GROUP) return post(r, newPost(r, GROUP_MAIL, fields));
        if (refCategory == AUDIO_MAIL || refCategory == GROUP_MAIL) {
            check(!r.myId().equals(s(ref, "ownerId")), BackendServer.BAD_REQUEST, "不能回复自己的信");
            fields.addProperty("toUserId", s(ref, "ownerId"));
            return post(r, newPost(r, AUDIO_MAIL, fields));
        }
        check(!r.myId().equals(s(ref, "ownerId")) || refCategory != QUESTION, BackendServer.BAD_REQUEST, "不能回答自己的问题");
        check(!apart(r.myId(), s(ref, "ownerId")), -5, "你被TA关进了小黑屋");
        fields.addProperty("questionCategory", fields.has("audio") ? 2 : 1);
        fields.addProperty("postSubcategory", s(ref, "postSubcategory"));
        return post(r, newPost(r, ANSWER, fields));
    }

    /** Text, pictures and an uploaded audio (with the song it was sung over) from the request. */
    private JsonObject content(Req r, JsonObject fields) {
        fields.addProperty("text", r.s("text"));
        fields.add("imageList", images(r));
        if (r.s("audioKey") != null) {
            fields.add("audio", o("key", uploaded(r.s("audioKey")), "musicUrl", r.s("musicUrl"), "createdTimeMillis", now()));
            fields.addProperty("musicUrl", r.s("musicUrl"));
        }
        check(r.s("text") != null || !list(fields, "imageList").isEmpty() || fields.has("audio"),
                BackendServer.BAD_REQUEST, "内容不能为空");
        return fields;
    }

    private JsonElement remove(Req r) {
        JsonObject p = db.get("posts", r.need("postId"));
        check(p != null && !flag(p, "removed"), 3002, "该条信号已被作者删除");
        JsonObject parent = db.get("posts", s(p, "parentId"));
        check(r.myId().equals(s(p, "ownerId")) || parent != null && r.myId().equals(s(parent, "ownerId"))
                && n(p, "postCategory") != AUDIO_MAIL, 4001, "只能删除自己的信号");
        p.addProperty("removed", true);
        return null;
    }

    private JsonElement subscribe(Req r, boolean on) {
        for (JsonElement id : list(r.body, "postIds")) {
            JsonObject group = db.get("posts", id.getAsString());
            check(group != null && n(group, "postCategory") == MAIL_GROUP, BackendServer.BAD_REQUEST, "信箱不存在");
            db.set("subscribe", r.myId(), id.getAsString(), on);
        }
        return null;
    }
}
