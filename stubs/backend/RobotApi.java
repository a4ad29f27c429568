// Stand-in for the app's REST backend (the server behind client/* and api/BaseRetrofitClient), which
// can't be had here. The robot assistant: its chat history, commands, friend tags, interaction
// records and settings (endpoints/RobotEndpoints).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;

final class RobotApi extends Api {
    /** BaseRobotMessage categories and RobotMessageAction codes as the app reads them. */
    private static final int TEXT = 1, SONG = 2, USER_CARD = 5;
    private static final int LIKE = 101, FRIEND_TAGS = 106, EDIT = 112;
    /** Commands of the chat's shortcut buttons (robot/binder/Recommend*ClickListener). */
    private static final int RECOMMEND_MUSIC = 11, RECOMMEND_FRIEND = 12;
    /** Friend tags are coded from here on, apart from the commands, actions and moods the app sends. */
    private static final int FIRST_TAG = 300;
    /** The moods of the chat's mood picker (robot/presenter/RobotMoodsPresenter) by code. */
    private static final Map<Integer, String> MOODS = Map.of(207, "平静", 202, "开心", 203, "难过", 204, "秘密", 205, "生气", 208, "疑问");

    RobotApi(BackendServer server) {
        super(server);
        String[] tags = {"爱唱歌", "夜猫子", "民谣控", "摇滚青年", "二次元", "学生党", "上班族"};
        for (int i = 0; i < tags.length; i++) db.insert("robotTags", o("_id", String.valueOf(FIRST_TAG + i), "name", tags[i]));

        get("/chatBot/getChatHistoryList", r -> {
            if (db.first("robotMessages", m -> r.myId().equals(s(m, "userId"))) == null) {
                bot(r, TEXT, "你好，我是你的音乐小助手。告诉我你想听什么，或者让我帮你找朋友。", null, null, tagOptions(r));
            }
            return Store.chat(history(r, "robotMessages"), r.s("beforeScrollId"), r.limit(), m -> message(r, m));
        });
        get("/chatBot/getTags", r -> Store.all(db.catalogue("robotTags"), t -> o("code", Integer.parseInt(s(t, "_id")),
                "name", s(t, "name"), "use", db.has("robotTag", r.myId(), s(t, "_id")))));
        post("/chatBot/chatOperation", this::operate);
        get("/chatBot/getInteractionRecordList", r -> Store.chat(history(r, "robotRecords"), r.s("beforeScrollId"), r.limit(),
                m -> message(r, m)));
        post("/chatBot/removeInteractionRecord", r -> {
            JsonObject m = db.get("robotRecords", r.need("messageId"));
            check(m != null && r.myId().equals(s(m, "userId")), 3001, "记录不存在");
            db.remove("robotRecords", s(m, "_id"));
            return null;
        });
        get("/chatBot/setting", r -> {
            JsonObject setting = setting(r);
            return o("recommendFM", flag(setting, "fm"), "recommendFriend", flag(setting, "friend"), "daily", flag(setting, "daily"));
        });
        post("/chatBot/setting", r -> {
            JsonObject setting = setting(r);
            for (String key : new String[]{"fm", "friend", "daily"}) if (r.body.has(key)) setting.addProperty(key, r.b(key));
            return null;
        });
    }

    /** Runs a command, a card action or a friend-tag query; answers with the new messages. */
    private JsonElement operate(Req r) {
        int code = r.i("code", 0);
        String param = r.s("param");
        List<JsonObject> added = new ArrayList<>();
        JsonObject target = r.s("messageId") == null ? null : db.get("robotMessages", r.s("messageId"));
        check(r.s("messageId") == null || target != null && r.myId().equals(s(target, "userId")), 3001, "消息不存在");
        JsonObject tag = db.get("robotTags", String.valueOf(code));
        if (tag != null) {
            boolean on = db.toggle("robotTag", r.myId(), s(tag, "_id"));
            added.add(self(r, (on ? "想认识：" : "不再找：") + s(tag, "name")));
            added.add(friendCard(r));
        } else if (code == LIKE && target != null) {
            if (s(target, "anchorId") != null && !apart(r.myId(), s(target, "anchorId"))) db.link("follow", r.myId(), s(target, "anchorId"));
            if (target.has("music")) {
                JsonObject song = target.getAsJsonObject("music").deepCopy();
                JsonObject rel = db.link("collectSong", r.myId(), s(song, "url"));
                song.addProperty("_id", s(rel, "_id"));
                rel.add("song", song);
            }
            added.add(bot(r, TEXT, "已喜欢", null, null, null));
        } else if (code == FRIEND_TAGS) {
            added.add(bot(r, TEXT, "选一选你想认识的朋友", null, null, tagOptions(r)));
        } else if (code == RECOMMEND_FRIEND) {
            added.add(friendCard(r));
        } else if (code == EDIT) {
            added.add(bot(r, TEXT, "去完善你的资料卡吧，更容易遇到合拍的人", null, null, null));
        } else {
            check(param != null || code == RECOMMEND_MUSIC, BackendServer.BAD_REQUEST, "说点什么吧");
            if (param != null) added.add(self(r, param));
            List<JsonObject> songs = db.rows("songs", x -> !r.myId().equals(s(x, "ownerId")) && !apart(r.myId(), s(x, "ownerId")));
            // The song that holds most of the sentence's words and the mood's word, the newest among equals.
            List<String> words = new ArrayList<>(List.of((param == null ? "" : param.toLowerCase()).split("[^\\p{L}\\p{N}]+")));
            if (MOODS.containsKey(code)) words.add(MOODS.get(code));
            words.remove("");
            JsonObject match = null;
            int best = 0;
            for (JsonObject x : songs) {
                String text = (s(x, "name") + " " + s(x, "artist") + " " + s(x, "desc")).toLowerCase();
                int hits = 0;
                for (String word : words) if (text.contains(word)) hits++;
                if (hits > best) {
                    best = hits;
                    match = x;
                }
            }
            if (match == null && !songs.isEmpty()) match = songs.get(0);
            added.add(match == null ? bot(r, TEXT, "我还没找到合适的歌，过会儿再问我吧", null, null, null)
                    : bot(r, SONG, "给你推荐一首歌", match, s(match, "ownerId"), likeOption()));
        }
        return Store.all(added, m -> message(r, m));
    }

    private List<JsonObject> history(Req r, String table) {
        List<JsonObject> rows = db.rows(table, m -> r.myId().equals(s(m, "userId")));
        Collections.reverse(rows);
        return rows;
    }

    private JsonObject setting(Req r) {
        if (!r.me.has("robotSetting")) r.me.add("robotSetting", o("fm", true, "friend", true, "daily", true));
        return r.me.getAsJsonObject("robotSetting");
    }

    private JsonObject self(Req r, String text) {
        return db.insert("robotMessages", o("userId", r.myId(), "direction", 1, "category", TEXT, "text", text, "createdTimeMillis", now()));
    }

    /** A robot message; song and user cards also go to the interaction record. */
    private JsonObject bot(Req r, int category, String text, JsonObject song, String anchorId, JsonArray options) {
        JsonObject m = db.insert("robotMessages", o("userId", r.myId(), "direction", 2, "category", category, "text", text,
                "music", song, "anchorId", anchorId, "options", options, "createdTimeMillis", now()));
        if (category != TEXT) {
            JsonObject record = m.deepCopy();
            record.remove("_id");
            db.insert("robotRecords", record);
        }
        return m;
    }

    /** A user not yet followed, preferring the newest; a text when there is none. */
    private JsonObject friendCard(Req r) {
        JsonObject u = db.first("users", x -> !r.myId().equals(s(x, "userId")) && !db.has("follow", r.myId(), s(x, "userId"))
                && !apart(r.myId(), s(x, "userId")) && s(x, "nickname") != null);
        return u == null ? bot(r, TEXT, "暂时没有找到合适的朋友", null, null, null)
                : bot(r, USER_CARD, "为你找到一位朋友：" + s(u, "nickname"), null, s(u, "userId"), likeOption());
    }

    private JsonArray likeOption() {
        return arr(List.of(o("code", LIKE, "name", "喜欢", "canOperate", true)));
    }

    private JsonArray tagOptions(Req r) {
        return arr(map(db.catalogue("robotTags"), t -> o("code", Integer.parseInt(s(t, "_id")), "name", s(t, "name"),
                "canOperate", true, "multi", true)));
    }

    private JsonObject message(Req r, JsonObject m) {
        boolean mine = n(m, "direction") == 1;
        return o("messageId", s(m, "_id"), "createdTimeMillis", n(m, "createdTimeMillis"), "category", n(m, "category"),
                "direction", n(m, "direction"), "text", s(m, "text"), "delayDisplayMillis", 0,
                "owner", mine ? user(r, r.me) : o("userId", "robot", "nickname", "音乐小助手"),
                "music", m.has("music") ? song(r, m.getAsJsonObject("music")) : null,
                "anchor", user(r, s(m, "anchorId")), "options", m.get("options"));
    }
}
