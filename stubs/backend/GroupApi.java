// Stand-in for the app's REST backend (the server behind client/* and api/BaseRetrofitClient), which
// can't be had here. Personal channels and group rooms with their chat channels
// (endpoints/ChannelEndpoints).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import backend.BackendServer.Req;

final class GroupApi extends Api {
    /** ChannelMessage categories: text, image, audio. ChatMessage categories: text, image. */
    private static final int TEXT = 1, IMAGE = 2, AUDIO = 3, CHAT_IMAGE = 3;

    GroupApi(BackendServer server) {
        super(server);
        seed();
        // Personal channels.
        post("/channel/sendChannelMessage", r -> {
            int category = r.i("category", TEXT);
            JsonObject row = o("ownerId", r.myId(), "category", category, "createdTimeMillis", now());
            if (category == TEXT) row.addProperty("text", r.need("text"));
            else if (category == IMAGE) row.add("image", o("key", uploaded(r.need("imageKey"))));
            else if (category == AUDIO) row.add("audio", o("key", uploaded(r.need("audioKey")), "createdTimeMillis", now()));
            else check(false, BackendServer.BAD_REQUEST, "不支持的消息类型");
            return channelMessage(r, db.insert("channelMessages", row));
        });
        get("/channel/getChannelMessage", r -> {
            String owner = needUser(r.need("userId")).get("userId").getAsString();
            check(!apart(r.myId(), owner), -5, "你被TA关进了小黑屋");
            JsonObject page = feed(r, db.rows("channelMessages", m -> owner.equals(s(m, "ownerId"))), m -> channelMessage(r, m));
            for (JsonElement m : page.getAsJsonArray("list")) db.link("readChannel", r.myId(), s(m.getAsJsonObject(), "messageId"));
            return page;
        });
        post("/channel/removeChannelMessage", r -> {
            JsonObject m = db.get("channelMessages", r.need("messageId"));
            check(m != null, 3001, "消息不存在");
            check(r.myId().equals(s(m, "ownerId")), 4001, "只能删除自己的消息");
            db.remove("channelMessages", s(m, "_id"));
            return null;
        });
        get("/channel/getChannelList", r -> {
            List<JsonObject> latest = new ArrayList<>();
            for (JsonObject f : db.outgoing("follow", r.myId())) {
                JsonObject m = db.first("channelMessages", x -> s(f, "to").equals(s(x, "ownerId")));
                if (m != null) latest.add(m);
            }
            latest.sort(Store.NEWEST_FIRST);
            return feed(r, latest, m -> {
                int unread = db.rows("channelMessages", x -> s(m, "ownerId").equals(s(x, "ownerId"))
                        && !db.has("readChannel", r.myId(), s(x, "_id"))).size();
                return o("owner", user(r, s(m, "ownerId")), "lastMessage", channelMessage(r, m), "newMessageCount", unread);
            });
        });
        // Without a messageId (the channel page's menu) the whole channel of userId is reported.
        post("/feedback/complainChannel", r -> r.s("messageId") == null ? report(r, "channel", needUser(r.need("userId")).get("userId").getAsString())
                : report(r, "channelMessage", r.s("messageId")));

        // Group rooms. The square's sections are read as GroupUserListItem: category 1 lists the
        // groups, any other category lists users' open music rooms; "more" pages one by its category.
        get("/Group/getDiscoverChannelV2", r -> {
            List<JsonObject> sections = new ArrayList<>(List.of(o("name", "群组", "category", 1)));
            if (!openRooms(r).isEmpty()) sections.add(o("name", "在线房间", "category", 2));
            return Store.all(sections, c -> {
                JsonObject page = discover(r, (int) n(c, "category"), false);
                c.add("total", page.get("total"));
                c.add("list", page.get("list"));
                return c;
            });
        });
        get("/Group/getDiscoverList", r -> discover(r, r.i("category", 1), true));
        post("/Group/enterGroup", r -> {
            JsonObject g = needGroup(r.need("groupId"));
            db.link("member", r.myId(), s(g, "_id"));
            JsonObject v = group(r, g);
            v.add("channelList", arr(map(db.catalogue("groupChannels", c -> s(g, "_id").equals(s(c, "groupId"))),
                    c -> o("channelId", s(c, "_id"), "name", s(c, "name"), "intro", s(c, "intro"), "icon", s(c, "icon"),
                            "canSendMessage", true, "messageInterval", 3000))));
            v.add("members", Store.feed(db.incoming("member", s(g, "_id")), null, null, 20, x -> user(r, s(x, "from"))));
            JsonObject song = groupSong(g);
            if (song != null) v.add("music", song(r, song));
            v.addProperty("subscriptionStatus", db.has("groupSub", r.myId(), s(g, "_id")) ? 1 : 0);
            return v;
        });
        get("/Group/getGroupMusic", r -> {
            JsonObject song = groupSong(needGroup(r.need("groupId")));
            return song == null ? null : song(r, song);
        });
        post("/Group/subscribe", r -> {
            db.set("groupSub", r.myId(), s(needGroup(r.need("groupId")), "_id"), r.i("status", 1) == 1);
            return null;
        });
        get("/Group/getGroupMembers", r -> feed(r, db.incoming("member", s(needGroup(r.need("groupId")), "_id")),
                x -> user(r, s(x, "from"))));
        post("/Group/sendChannelMessage", r -> {
            JsonObject channel = needChannel(r.need("channelId"));
            JsonObject row = o("channelId", s(channel, "_id"), "ownerId", r.myId(), "createdTimeMillis", now());
            if (r.s("imageKey") != null) {
                row.addProperty("category", CHAT_IMAGE);
                row.add("imageList", arr(List.of(o("key", uploaded(r.s("imageKey"))))));
            } else {
                row.addProperty("category", TEXT);
                row.addProperty("text", r.need("text"));
            }
            db.link("member", r.myId(), s(channel, "groupId"));
            db.link("inChannel", r.myId(), s(channel, "_id"));
            return chatMessage(r, db.insert("groupMessages", row));
        });
        get("/Group/getChannelMessageList", r -> {
            JsonObject channel = needChannel(r.need("channelId"));
            db.link("inChannel", r.myId(), s(channel, "_id"));
            List<JsonObject> rows = db.rows("groupMessages", m -> s(channel, "_id").equals(s(m, "channelId"))
                    && !apart(r.myId(), s(m, "ownerId")));
            java.util.Collections.reverse(rows);
            return Store.chat(rows, r.s("beforeScrollId"), r.limit(), m -> chatMessage(r, m));
        });
        post("/Group/quitChannel", r -> {
            db.unlink("inChannel", r.myId(), r.need("channelId"));
            return null;
        });
    }

    private void seed() {
        String[][] groups = {{"g1", "1", "华语金曲", "一起听华语老歌"}, {"g2", "1", "新歌速递", "每周新歌"},
                {"g3", "2", "民谣小站", "木吉他和故事"}, {"g4", "2", "摇滚现场", "大声一点"},
                {"g5", "3", "深夜电台", "睡不着的人聚在这里"}, {"g6", "3", "晴天", "好心情配好音乐"}};
        for (String[] g : groups) {
            db.insert("groups", o("_id", g[0], "groupId", g[0], "category", g[1], "name", g[2], "description", g[3],
                    "imageUrl", "http://cdn.share.example/group/" + g[0] + ".png"));
            db.insert("groupChannels", o("_id", g[0] + "-chat", "groupId", g[0], "name", "闲聊", "intro", "随便聊聊"));
            db.insert("groupChannels", o("_id", g[0] + "-songs", "groupId", g[0], "name", "分享歌曲", "intro", "把喜欢的歌发上来"));
        }
    }

    /** A page of one square section (all of it without a request to page by). */
    private JsonObject discover(Req r, int category, boolean paged) {
        List<JsonObject> rows = category == 1 ? db.catalogue("groups") : openRooms(r);
        Function<JsonObject, JsonElement> view = x -> category == 1 ? group(r, x) : room(r, x);
        return paged ? feed(r, rows, view) : Store.all(rows, view);
    }

    /** Other users' open music rooms. */
    private List<JsonObject> openRooms(Req r) {
        return db.rows("rooms", x -> flag(x, "open") && x.has("title") && !r.myId().equals(s(x, "ownerId"))
                && !apart(r.myId(), s(x, "ownerId")));
    }

    private JsonObject needGroup(String id) {
        JsonObject g = db.get("groups", id);
        check(g != null, BackendServer.NOT_FOUND, "群组不存在");
        return g;
    }

    private JsonObject needChannel(String id) {
        JsonObject c = db.get("groupChannels", id);
        check(c != null, BackendServer.NOT_FOUND, "频道不存在");
        return c;
    }

    /** The newest song in the libraries of the group's members. */
    private JsonObject groupSong(JsonObject g) {
        List<String> members = new ArrayList<>();
        for (JsonObject m : db.incoming("member", s(g, "_id"))) members.add(s(m, "from"));
        return db.first("songs", x -> members.contains(s(x, "ownerId")));
    }

    private JsonObject channelMessage(Req r, JsonObject m) {
        String id = s(m, "_id");
        return o("messageId", id, "category", n(m, "category"), "text", s(m, "text"),
                "image", m.has("image") ? picture(r, m.getAsJsonObject("image")) : null,
                "audio", m.has("audio") ? audio(r, m.getAsJsonObject("audio")) : null,
                "createdTimeMillis", n(m, "createdTimeMillis"), "viewCount", db.countIn("readChannel", id),
                "read", r.myId().equals(s(m, "ownerId")) || db.has("readChannel", r.myId(), id));
    }

    private JsonObject chatMessage(Req r, JsonObject m) {
        JsonArray images = list(m, "imageList");
        return o("messageId", s(m, "_id"), "channelId", s(m, "channelId"), "category", n(m, "category"),
                "text", s(m, "text"), "imageList", images.size() == 0 ? null : pictures(r, images),
                "owner", user(r, s(m, "ownerId")), "direction", r.myId().equals(s(m, "ownerId")) ? 1 : 2,
                "createdTimeMillis", n(m, "createdTimeMillis"));
    }
}
