// Stand-in for the app's REST backend (the server behind client/* and api/BaseRetrofitClient), which
// can't be had here. Anchor FM, music rooms (song-and-voice calls, listen together) and FM studios
// (endpoints/AnchorEndpoints). A studio message reaches the other side of the studio through the IM
// stand-in (com.tencent.imsdk), as an IM custom message.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

final class RoamApi extends Api {
    /** RoamSongAudioCallMessage categories and RoamMessage categories as the app reads them. */
    private static final int MATCHED = 1, CALL_TEXT = 3, BOTH_LIKED = 4;
    private static final int HI = 3, TEXT = 4, ENTER = 9, EXIT = 10, SONG = 12, AUDIO = 14, KICKED = 15;
    private static final int ROOM_ENDED = 7002, STUDIO_CLOSED = 7001;
    /** The IM custom message's userAction for a studio message (timchat/model/MessageFactory). */
    private static final int ROAM_MESSAGE = 304;
    private final Random random = new Random();

    RoamApi(BackendServer server) {
        super(server);
        String[][] statuses = {{"开心", "今天心情不错"}, {"emo", "有点难过，陪我听歌"}, {"失眠", "睡不着，来聊聊"},
                {"学习", "一起安静地学习"}, {"工作", "边听歌边工作"}, {"通勤", "路上听什么"}};
        for (int i = 0; i < statuses.length; i++) {
            db.insert("studioStatuses", o("_id", "st" + (i + 1), "tagText", statuses[i][0], "content", statuses[i][1],
                    "imageUrl", "http://cdn.share.example/status/" + (i + 1) + ".png"));
        }

        // Anchor FM: every user with songs is an anchor whose songs play as a personal radio.
        get("/music/recommendAnchorList", r -> feed(r, anchors(r, false), u -> anchor(r, u)));
        get("/music/recommendAnchorListV2", r -> feed(r, anchors(r, false), u -> anchor(r, u)));
        get("/music/recommendFMList4AudioSignalOnly", r -> feed(r, anchors(r, true), u -> anchor(r, u)));
        get("/music/getAnchorFM", r -> anchor(r, needUser(r.need("anchorId"))));
        get("/music/recommendAnchor", r -> {
            List<JsonObject> anchors = anchors(r, false);
            String current = r.s("currentAnchorId");
            int at = -1;
            for (int i = 0; i < anchors.size(); i++) if (s(anchors.get(i), "userId").equals(current)) at = i;
            anchors.removeIf(u -> s(u, "userId").equals(current));
            check(!anchors.isEmpty(), 4004, "暂时没有更多电台了");
            return anchor(r, anchors.get(Math.max(0, at) % anchors.size()));
        });
        post("/music/enterAnchorFM", r -> {
            JsonObject anchor = needUser(r.need("anchorId"));
            listened(r, s(anchor, "userId"));
            if (!s(anchor, "userId").equals(r.myId())) db.link("visit", r.myId(), s(anchor, "userId"));
            String text = s(r.me, "nickname") + " 正在收听你的电台";
            return o("text", text, "pushText", text, "summary", "有人在听你的歌",
                    "selfDisplayText", "你正在收听 " + s(anchor, "nickname") + " 的电台", "selfDisplaySummary", "正在收听");
        });
        post("/music/addAnchorPlayRecord", r -> {
            listened(r, r.need("anchorId"));
            return record(r);
        });
        get("/music/getMyAnchorStatus", r -> {
            JsonObject studio = db.get("studios", r.myId());
            boolean open = studio != null && flag(studio, "open");
            return o("anchorStatus", open ? 1 : 0, "startTimeMillis", open ? n(studio, "openedTimeMillis") : 0,
                    "durationTimeMillis", open ? now() - n(studio, "openedTimeMillis") : 0);
        });
        get("/RoamMatch/recommendAnchorList", r -> feed(r, db.rows("users", u -> !s(u, "userId").equals(r.myId())
                && !apart(r.myId(), s(u, "userId")) && (roomOf(s(u, "userId")) != null || openStudio(s(u, "userId")) != null)),
                u -> user(r, u)));

        // Music rooms.
        get("/Group/getGroupList4Personal", r -> {
            // The Online tab lists the user's own row first: with no room open it has musicConnection 0
            // and its setting button opens one. Tiles 5 to 7 open the group square, the user search and
            // a random match (RoamGroupBinder).
            List<JsonObject> rows = rooms(r);
            if (rows.isEmpty() || !r.myId().equals(s(rows.get(0), "ownerId"))) {
                rows.add(0, o("_id", "room-" + r.myId(), "ownerId", r.myId(), "musicConnection", 0, "mute", new JsonObject()));
            }
            String[] tiles = {"发现群组", "找人", "随机匹配"};
            for (int i = 0; i < tiles.length; i++) rows.add(o("tile", 5 + i, "name", tiles[i]));
            return Store.all(rows, x -> x.has("tile") ? o("groupId", "tile-" + s(x, "tile"), "name", s(x, "name"),
                    "musicConnection", n(x, "tile"), "avgColor", -1) : x.has("groupId") ? group(r, x) : room(r, x));
        });
        get("/Group/getGroupList", r -> feed(r, rooms(r), x -> x.has("groupId") ? group(r, x) : room(r, x)));
        get("/Group/randomMusicRoom", r -> {
            JsonObject mine = roomOf(r.myId());
            JsonObject match = match(r, 0);
            JsonObject result = o("myRoom", mine == null ? null : room(r, mine), "randomMusicRoom", match == null ? null : room(r, match));
            if (match == null) throw new Fail(0, "暂时没有合适的房间，稍后再试", result);
            return result;
        });
        post("/RoamMatch/setMusicRoomPreferences", r -> {
            r.me.addProperty("searchMode", r.i("searchMode", 0));
            return null;
        });
        get("/RoamMatch/getMusicRoomCategoryList", r -> Store.all(List.of(o("name", "唱歌连麦", "category", 2),
                o("name", "一起听歌", "category", 3)), c -> {
            c.addProperty("selected", n(c, "category") == (n(r.me, "inviteMode") == 3 ? 3 : 2));
            return c;
        }));
        post("/RoamMatch/startMusicRoomV2", r -> {
            leaveRoom(r.myId());
            int type = r.i("category", 2) == 3 ? 3 : 2;
            r.me.addProperty("inviteMode", type);
            JsonObject room = db.insert("rooms", o("ownerId", r.myId(), "title", r.s("title"), "musicConnection", type,
                    "open", true, "members", arr(List.of(new JsonPrimitive(r.myId()))), "mute", o(r.myId(), r.b("mute")),
                    "createdTimeMillis", now()));
            join(room, r.myId());
            return callMessage(r, room, null);
        });
        post("/RoamMatch/startMusicRoom", r -> {
            String partnerId = r.s("userId");
            JsonObject room;
            if (partnerId != null) {
                check(!partnerId.equals(r.myId()), BackendServer.BAD_REQUEST, "不能和自己通话");
                needUser(partnerId);
                check(!apart(r.myId(), partnerId), 4003, "你们之间存在拉黑关系");
                leaveRoom(r.myId());
                room = db.insert("rooms", o("ownerId", r.myId(), "musicConnection", r.i("category", 2) == 3 ? 3 : 2,
                        "open", true, "members", arr(List.of(new JsonPrimitive(r.myId()))), "mute", new JsonObject(),
                        "inviteeId", partnerId, "createdTimeMillis", now()));
                join(room, r.myId());
                return callMessage(r, room, partnerId);
            }
            room = match(r, r.i("category", 0));
            if (room == null) return o("category", MATCHED, "caller", true, "text", "暂时没有匹配到合适的人");
            leaveRoom(r.myId());
            join(room, r.myId());
            JsonObject message = callMessage(r, room, s(room, "ownerId"));
            message.addProperty("anchorRoomId", s(room, "_id"));
            return message;
        });
        post("/RoamMatch/enterMusicRoom", r -> {
            String who = r.s("identifier");
            check(who != null || r.s("roomId") != null, BackendServer.BAD_REQUEST, "缺少参数 roomId");
            JsonObject other = who == null ? null : db.first("users", u -> who.equals(s(u, "identifier")) || who.equals(s(u, "userId")));
            check(who == null || other != null, 2001, "用户不存在");
            JsonObject room = r.s("roomId") != null ? db.get("rooms", r.s("roomId")) : roomOf(s(other, "userId"));
            if (room == null || !flag(room, "open")) throw new Fail(ROOM_ENDED, "对方已离开房间");
            JsonObject current = roomOf(r.myId());
            if (current != null && current != room) leaveRoom(r.myId());
            join(room, r.myId());
            String partner = other != null ? s(other, "userId") : s(room, "ownerId");
            return callMessage(r, room, partner);
        });
        post("/RoamMatch/quitMusicRoom", r -> {
            leaveRoom(r.myId());
            return null;
        });
        post("/RoamMatch/setVolume", r -> {
            JsonObject room = needRoom(r);
            room.getAsJsonObject("mute").addProperty(r.myId(), r.b("mute"));
            return null;
        });
        post("/RoamMatch/playMusicFromMusicRoom", r -> {
            JsonObject room = needRoom(r);
            String url = r.need("url");
            room.addProperty("playing", url);
            if (!list(room, "played").contains(new JsonPrimitive(url))) list(room, "played").add(url);
            return new JsonPrimitive(url);
        });
        get("/RoamMatch/getMusicList", r -> {
            JsonObject owner = needUser(r.need("userId"));
            if (r.i("category", 0) == 1 || r.i("category", 0) == 3) needRoom(r);
            List<JsonObject> songs = songsOf(s(owner, "userId"));
            if (songs.isEmpty()) songs = collected(s(owner, "userId"));
            JsonObject page = feed(r, songs, x -> song(r, x));
            return o("anchor", user(r, owner), "musicList", page.get("list"), "scrollId", s(page, "scrollId"));
        });
        post("/music/doLikeMusic", this::likeSong);
        post("/audioSignal/doLikeAudioSignal", this::likeSong);
        get("/RoamMatch/getMusicTacitDegree", r -> {
            JsonObject room = db.get("rooms", s(r.me, "lastRoomId"));
            check(room != null, ROOM_ENDED, "没有通话记录");
            int played = list(room, "played").size(), mine = 0, both = 0;
            for (JsonElement e : list(room, "likes")) {
                JsonObject like = e.getAsJsonObject();
                if (s(like, "userId").equals(r.myId())) {
                    mine++;
                    for (JsonElement f : list(room, "likes")) {
                        if (!s(f.getAsJsonObject(), "userId").equals(r.myId()) && s(f.getAsJsonObject(), "url").equals(s(like, "url"))) both++;
                    }
                }
            }
            int degree = played == 0 ? 0 : Math.min(100, Math.round(100f * both / played));
            long end = flag(room, "open") ? now() : n(room, "endedTimeMillis");
            return o("musicTacitDegree", degree, "durationTimeMillis", end - n(room, "callStartTimeMillis"),
                    "likeMusicCount", mine, "listenMusicCount", played, "content", "你们的音乐默契度为 " + degree + "%");
        });

        // FM studios.
        get("/RoamMatch/getFMStatusList", r -> {
            JsonObject studio = db.get("studios", r.myId());
            return Store.all(db.catalogue("studioStatuses"), x -> status(x, studio != null && s(x, "_id").equals(s(studio, "statusId"))));
        });
        post("/RoamMatch/openStudio", r -> {
            JsonObject status = db.get("studioStatuses", r.need("FMStatusId"));
            check(status != null, BackendServer.BAD_REQUEST, "状态不存在");
            JsonObject studio = db.get("studios", r.myId());
            if (studio == null) studio = db.insert("studios", o("_id", r.myId(), "studioId", db.nextId(), "ownerId", r.myId()));
            if (!flag(studio, "open")) {
                studio.addProperty("openedTimeMillis", now());
                studio.add("visitors", new JsonArray());
                studio.add("kicked", new JsonArray());
            }
            studio.addProperty("open", true);
            studio.addProperty("statusId", s(status, "_id"));
            studio.addProperty("title", r.s("title") != null ? r.s("title") : s(status, "content"));
            db.bump(studio);
            return studio(r, studio);
        });
        post("/RoamMatch/enterStudio", r -> {
            JsonObject studio = db.first("studios", x -> r.need("studioId").equals(s(x, "studioId")));
            if (studio == null || !flag(studio, "open")) throw new Fail(STUDIO_CLOSED, "直播间已关闭");
            check(!list(studio, "kicked").contains(new JsonPrimitive(r.myId())), 7003, "你已被请出直播间");
            check(!apart(r.myId(), s(studio, "ownerId")), -5, "你被TA关进了小黑屋");
            if (!s(studio, "ownerId").equals(r.myId())) {
                JsonObject before = visiting(r.myId());
                if (before != null && before != studio) list(before, "visitors").remove(new JsonPrimitive(r.myId()));
                if (!list(studio, "visitors").contains(new JsonPrimitive(r.myId()))) list(studio, "visitors").add(r.myId());
            }
            String text = s(r.me, "nickname") + " 进入了直播间";
            JsonObject message = say(r, studio, ENTER, text, null, others(r, studio));
            // The one entering is answered with the other side of the studio: its owner
            // (RoomReceivedMessagesPresenter shows the owner of a category-9 message as the anchor).
            message.add("owner", user(r, s(studio, "ownerId")));
            message.add("tipsMessage", o("text", text, "pushText", s(r.me, "nickname") + " 进入了你的直播间", "summary", "有人来了",
                    "selfDisplayText", "你进入了 " + s(db.get("users", s(studio, "ownerId")), "nickname") + " 的直播间",
                    "selfDisplaySummary", "进入直播间"));
            return message;
        });
        post("/RoamMatch/quitStudio", r -> {
            String kick = r.s("userId");
            JsonObject own = openStudio(r.myId());
            if (kick != null) {
                check(own != null && list(own, "visitors").contains(new JsonPrimitive(kick)), 4001, "对方不在你的直播间");
                list(own, "visitors").remove(new JsonPrimitive(kick));
                list(own, "kicked").add(kick);
                say(r, own, KICKED, s(needUser(kick), "nickname") + " 被请出了直播间", null, List.of(kick));
                return o("text", "已将 " + s(needUser(kick), "nickname") + " 请出直播间");
            }
            JsonObject studio = visiting(r.myId());
            if (studio != null) {
                list(studio, "visitors").remove(new JsonPrimitive(r.myId()));
                String text = s(r.me, "nickname") + " 离开了直播间";
                say(r, studio, EXIT, text, null, others(r, studio));
                return o("text", text, "pushText", text, "summary", "有人离开了", "selfDisplayText", "你离开了直播间");
            }
            if (own != null) {
                own.addProperty("open", false);
                own.add("visitors", new JsonArray());
                return o("text", "直播间已关闭", "selfDisplayText", "你关闭了直播间");
            }
            return new JsonObject();
        });
        get("/RoamMatch/getPreferences", r -> {
            JsonObject in = visiting(r.myId());
            if (in == null) in = openStudio(r.myId());
            JsonObject own = db.get("studios", r.myId());
            return o("roamMatchStatus", in != null ? 2 : 0, "searchMode", n(r.me, "searchMode"),
                    "messageKey", in == null ? null : s(in, "studioId"),
                    "FMStatus", own == null ? null : status(db.get("studioStatuses", s(own, "statusId")), true));
        });
        post("/RoamMatch/sayHi", r -> {
            JsonObject studio = needVisiting(r);
            say(r, studio, HI, s(r.me, "nickname") + " 向你打了个招呼", null, others(r, studio));
            return o("likeStatus", 1, "content", s(r.me, "nickname") + " 向你打了个招呼", "toast", "已打招呼");
        });
        post("/RoamMatch/sendText", r -> {
            JsonObject studio = needVisiting(r);
            say(r, studio, TEXT, r.need("text"), null, others(r, studio));
            return null;
        });
        post("/RoamMatch/sendAudio", r -> {
            JsonObject studio = needVisiting(r);
            say(r, studio, AUDIO, null, o("key", uploaded(r.need("audioKey")), "createdTimeMillis", now()), others(r, studio));
            return null;
        });
        post("/RoamMatch/playMusicV2", r -> {
            JsonObject studio = openStudio(r.myId());
            check(studio != null, STUDIO_CLOSED, "直播间已关闭");
            String musicId = r.need("musicId");
            JsonObject song = db.first("songs", x -> musicId.equals(s(x, "_id")) || musicId.equals(s(x, "url")));
            studio.addProperty("musicUrl", song != null ? s(song, "url") : musicId);
            studio.addProperty("musicOwnerId", r.s("userId") != null ? r.s("userId") : song != null ? s(song, "ownerId") : r.myId());
            say(r, studio, SONG, null, null, others(r, studio));
            return null;
        });
        post("/RoamMatch/stopMusicV2", r -> {
            JsonObject studio = openStudio(r.myId());
            check(studio != null, STUDIO_CLOSED, "直播间已关闭");
            studio.remove("musicUrl");
            studio.remove("musicOwnerId");
            return null;
        });
        get("/RoamMatch/getStudioInfo", r -> {
            String id = r.s("studioId");
            if (id == null) {
                Matcher m = Pattern.compile("S(\\d+)").matcher(r.need("content"));
                check(m.find(), STUDIO_CLOSED, "没有找到这个直播间");
                id = m.group(1);
            }
            String studioId = id;
            JsonObject studio = db.first("studios", x -> studioId.equals(s(x, "studioId")));
            check(studio != null, STUDIO_CLOSED, "没有找到这个直播间");
            return studio(r, studio);
        });
        get("/RoamMatch/searchStudioV2", r -> Store.all(db.rows("studios", x -> flag(x, "open")
                && !r.myId().equals(s(x, "ownerId")) && !apart(r.myId(), s(x, "ownerId"))), x -> studio(r, x)));
        get("/RoamMatch/getRoamingFriends", r -> Store.all(db.rows("studios", x -> flag(x, "open")
                && db.has("follow", r.myId(), s(x, "ownerId"))), x -> studio(r, x)));
        get("/RoamMatch/getRecommendShareUserList", r -> {
            List<JsonObject> rows = db.outgoing("follow", r.myId());
            for (JsonObject fan : db.incoming("follow", r.myId())) if (!db.has("follow", r.myId(), s(fan, "from"))) rows.add(fan);
            return feed(r, rows, x -> user(r, r.myId().equals(s(x, "from")) ? s(x, "to") : s(x, "from")));
        });
    }

    // ---- anchors ----

    private List<JsonObject> anchors(Req r, boolean withSignals) {
        return db.rows("users", u -> !s(u, "userId").equals(r.myId()) && !apart(r.myId(), s(u, "userId"))
                && (withSignals ? db.first("signals", a -> s(u, "userId").equals(s(a, "ownerId"))) != null
                : !songsOf(s(u, "userId")).isEmpty()));
    }

    private JsonObject anchor(Req r, JsonObject u) {
        List<JsonObject> songs = songsOf(s(u, "userId"));
        JsonObject v = user(r, u);
        return o("anchor", v, "musicList", arr(map(songs.subList(0, Math.min(20, songs.size())), x -> song(r, x))),
                "favoriteSingerList", v.get("favoriteSingerList"), "reasonList", new JsonArray());
    }

    private List<JsonObject> collected(String userId) {
        List<JsonObject> songs = new ArrayList<>();
        for (JsonObject c : db.outgoing("collectSong", userId)) songs.add(c.getAsJsonObject("song"));
        return songs;
    }

    // ---- music rooms ----

    /** Open rooms, mine first, then the groups the user subscribed to. */
    private List<JsonObject> rooms(Req r) {
        List<JsonObject> rows = db.rows("rooms", x -> flag(x, "open") && !apart(r.myId(), s(x, "ownerId")) && x.has("title"));
        rows.sort((a, b) -> Boolean.compare(r.myId().equals(s(b, "ownerId")), r.myId().equals(s(a, "ownerId"))));
        for (JsonObject sub : db.outgoing("groupSub", r.myId())) {
            JsonObject g = db.get("groups", s(sub, "to"));
            if (g != null) rows.add(g);
        }
        return rows;
    }

    /** A waiting room of someone else (partner sex as the user prefers), or null. */
    private JsonObject match(Req r, int type) {
        long sex = n(r.me, "searchMode");
        List<JsonObject> rooms = db.rows("rooms", x -> flag(x, "open") && list(x, "members").size() == 1 && x.has("title")
                && !r.myId().equals(s(x, "ownerId")) && !apart(r.myId(), s(x, "ownerId"))
                && (type != 2 && type != 3 || n(x, "musicConnection") == type)
                && (sex == 0 || n(db.get("users", s(x, "ownerId")), "sex") == sex));
        return rooms.isEmpty() ? null : rooms.get(random.nextInt(rooms.size()));
    }

    private void join(JsonObject room, String userId) {
        JsonArray members = list(room, "members");
        if (!members.contains(new JsonPrimitive(userId))) members.add(userId);
        if (members.size() == 2 || !room.has("callStartTimeMillis")) {
            // A new call starts: its song and like counts begin again.
            room.addProperty("callStartTimeMillis", now());
            room.add("played", new JsonArray());
            room.add("likes", new JsonArray());
        }
        if (!room.has("mute")) room.add("mute", new JsonObject());
        db.get("users", userId).addProperty("lastRoomId", s(room, "_id"));
    }

    /** Leaves the current room; the owner leaving, or a call dropping to one person, closes it. */
    private void leaveRoom(String userId) {
        JsonObject room = roomOf(userId);
        if (room == null) return;
        JsonArray members = list(room, "members");
        members.remove(new JsonPrimitive(userId));
        room.addProperty("endedTimeMillis", now());
        if (userId.equals(s(room, "ownerId")) || members.size() == 0 || !room.has("title")) room.addProperty("open", false);
    }

    private JsonObject needRoom(Req r) {
        JsonObject room = roomOf(r.myId());
        if (room == null) throw new Fail(ROOM_ENDED, "通话已结束");
        return room;
    }

    private JsonObject callMessage(Req r, JsonObject room, String partnerId) {
        JsonObject mute = room.getAsJsonObject("mute");
        return o("messageId", db.nextId(), "category", MATCHED, "roomId", s(room, "_id"), "caller", r.myId().equals(s(room, "ownerId")),
                "text", s(room, "title"), "anchor", user(r, partnerId), "owner", user(r, r.me), "mute", flag(mute, r.myId()),
                "anchorMute", partnerId != null && flag(mute, partnerId), "createdTimeMillis", now());
    }

    /** Likes (status 0) or unlikes a song in the current call; source 2 likes a group's song (GroupDetailPresenter). */
    private JsonElement likeSong(Req r) {
        String url = r.s("url") != null ? r.s("url") : r.need("key");
        boolean like = r.i("status", 0) == 0;
        if (r.i("source", 1) == 2) {
            check(db.first("songs", x -> url.equals(s(x, "url"))) != null, BackendServer.BAD_REQUEST, "歌曲不存在");
            db.set("groupSongLike", r.myId(), url, like);
            return o("likeStatus", like ? 1 : 0, "toast", like ? "已喜欢" : "已取消喜欢");
        }
        if (r.s("url") == null) {
            // A recorded clip outside a call: it is received by the user.
            JsonObject signal = db.get("signals", url);
            check(signal != null, 3001, "录音不存在");
            db.set("receive", r.myId(), s(signal, "postId"), like);
            return o("likeStatus", like ? 1 : 0);
        }
        JsonObject room = needRoom(r);
        JsonArray likes = list(room, "likes");
        for (int i = likes.size() - 1; i >= 0; i--) {
            JsonObject l = likes.get(i).getAsJsonObject();
            if (s(l, "userId").equals(r.myId()) && s(l, "url").equals(url)) likes.remove(i);
        }
        boolean both = false;
        if (like) {
            likes.add(o("userId", r.myId(), "url", url));
            for (JsonElement e : likes) {
                if (!s(e.getAsJsonObject(), "userId").equals(r.myId()) && s(e.getAsJsonObject(), "url").equals(url)) both = true;
            }
        }
        String text = !like ? "你不喜欢这首歌" : both ? "你们都喜欢这首歌" : "你喜欢了这首歌";
        JsonObject message = o("messageId", db.nextId(), "category", both ? BOTH_LIKED : CALL_TEXT, "roomId", s(room, "_id"),
                "text", text, "owner", user(r, r.me), "music", song(r, resolve(url)), "createdTimeMillis", now());
        return o("likeStatus", like ? 1 : 0, "content", text, "message", message);
    }

    // ---- studios ----

    private JsonObject openStudio(String ownerId) {
        JsonObject studio = db.get("studios", ownerId);
        return studio != null && flag(studio, "open") ? studio : null;
    }

    private JsonObject visiting(String userId) {
        return db.first("studios", x -> flag(x, "open") && list(x, "visitors").contains(new JsonPrimitive(userId)));
    }

    private JsonObject needVisiting(Req r) {
        JsonObject studio = visiting(r.myId());
        if (studio == null) studio = openStudio(r.myId());
        if (studio == null) throw new Fail(STUDIO_CLOSED, "你不在直播间里");
        return studio;
    }

    private JsonObject status(JsonObject x, boolean used) {
        return x == null ? null : o("id", s(x, "_id"), "imageUrl", s(x, "imageUrl"), "tagText", s(x, "tagText"),
                "content", s(x, "content"), "use", used);
    }

    private JsonObject studio(Req r, JsonObject studio) {
        JsonObject owner = db.get("users", s(studio, "ownerId"));
        JsonObject status = db.get("studioStatuses", s(studio, "statusId"));
        String title = s(studio, "title");
        String code = "S" + s(studio, "studioId");
        // An open studio's status reads as the app's own after publishing (RoamStatusPresenter):
        // its content is the title the owner gave the studio.
        JsonObject fmStatus = status(status, true);
        if (fmStatus != null && title != null) fmStatus.addProperty("content", title);
        return o("studioId", s(studio, "studioId"), "category", 1, "chatTitle", title, "owner", user(r, owner),
                "FMStatus", fmStatus, "imageUrl", s(status, "imageUrl"), "image", s(status, "imageUrl"),
                "text", s(status, "content"), "studioStatus", flag(studio, "open") ? 1 : 0,
                "music", s(studio, "musicUrl") == null ? null : song(r, resolve(s(studio, "musicUrl"))),
                "musicOwner", user(r, s(studio, "musicOwnerId")),
                "share", o("title", s(owner, "nickname") + " 的直播间", "link", "https://share.app.example/",
                        "image", "http://cdn.share.example/ic_share_logo.png",
                        "content", "「" + title + "」" + s(owner, "nickname") + " 的直播间，口令【" + code + "】，复制本条消息打开Space"));
    }

    /** Who hears a studio message of r's user: the visitors when it is the owner's, else the owner. */
    private List<String> others(Req r, JsonObject studio) {
        if (!r.myId().equals(s(studio, "ownerId"))) return List.of(s(studio, "ownerId"));
        List<String> visitors = new ArrayList<>();
        for (JsonElement v : list(studio, "visitors")) visitors.add(v.getAsString());
        return visitors;
    }

    /** Stores a studio message, has the IM hand it (action 304) to the users in to, and returns it as model/RoamMessage. */
    private JsonObject say(Req r, JsonObject studio, int category, String text, JsonObject audio, List<String> to) {
        JsonObject row = db.insert("studioMessages", o("studioId", s(studio, "studioId"), "ownerId", r.myId(),
                "category", category, "text", text, "audio", audio, "musicUrl", s(studio, "musicUrl"),
                "musicOwnerId", s(studio, "musicOwnerId"), "receiveTimeMillis", now()));
        JsonObject status = db.get("studioStatuses", s(studio, "statusId"));
        JsonObject message = o("messageId", s(row, "_id"), "category", category, "studioId", s(studio, "studioId"), "text", text,
                "owner", user(r, r.me), "FMStatus", status(status, true), "audio", audio == null ? null : audio(r, audio),
                "music", s(row, "musicUrl") == null ? null : song(r, resolve(s(row, "musicUrl"))),
                "musicOwner", user(r, s(row, "musicOwnerId")), "receiveTimeMillis", n(row, "receiveTimeMillis"));
        byte[] data = o("userAction", ROAM_MESSAGE, "actionParam", message).toString().getBytes(StandardCharsets.UTF_8);
        for (String userId : to) {
            TIMCustomElem elem = new TIMCustomElem();
            elem.setData(data);
            TIMMessage im = new TIMMessage();
            im.addElement(elem);
            TIMManager.getInstance().sendMessage(s(r.me, "identifier"), s(needUser(userId), "identifier"), im);
        }
        return message;
    }
}
