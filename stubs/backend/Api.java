// Stand-in for the app's REST backend (the server behind client/* and api/BaseRetrofitClient), which
// can't be had here. Shared helpers of the route families: JSON building, lookups and the views that
// render stored rows in the app's model field names (com.cyrenex.music.model.*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import backend.BackendServer.Fail;
import backend.BackendServer.Handler;
import backend.BackendServer.Req;

abstract class Api {
    static final long DAY = 24L * 3600 * 1000;
    /** Post categories as the app reads them (model/Post.getItemType). */
    static final int POST = 1, REPLY = 3, QUESTION = 10, ANSWER = 11, AUDIO_POST = 12, AUDIO_MAIL = 15,
            MAIL_GROUP = 16, GROUP_MAIL = 17;

    final BackendServer server;
    final Store db;

    Api(BackendServer server) {
        this.server = server;
        this.db = server.db;
    }

    void get(String path, Handler h) {
        server.route("GET", path, false, h);
    }

    void post(String path, Handler h) {
        server.route("POST", path, false, h);
    }

    void openGet(String path, Handler h) {
        server.route("GET", path, true, h);
    }

    void openPost(String path, Handler h) {
        server.route("POST", path, true, h);
    }

    // ---- JSON ----

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** An object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) if (e != null) a.add(e);
        return a;
    }

    static <T> List<JsonElement> map(List<T> list, Function<T, JsonElement> f) {
        List<JsonElement> out = new ArrayList<>();
        for (T t : list) out.add(f.apply(t));
        return out;
    }

    static String s(JsonObject o, String key) {
        return Store.s(o, key);
    }

    static long n(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static void check(boolean ok, int code, String message) {
        if (!ok) throw new Fail(code, message);
    }

    JsonObject feed(Req r, List<JsonObject> rows, Function<JsonObject, JsonElement> view) {
        return Store.feed(rows, r.s("scrollId"), r.s("beforeScrollId"), r.limit(), view);
    }

    // ---- writes shared by the families ----

    /** A file key handed out by /file/getUploadToken. */
    String uploaded(String key) {
        check(key != null && db.first("uploadTokens", t -> key.equals(s(t, "key"))) != null,
                BackendServer.BAD_REQUEST, "文件未上传");
        return key;
    }

    /** The uploaded pictures (model/Image list) of the request body. */
    JsonArray images(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(r.body, "imageList")) {
            JsonObject image = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : o("key", e.getAsString());
            uploaded(s(image, "key"));
            out.add(image);
        }
        return out;
    }

    JsonObject newPost(Req r, int category, JsonObject fields) {
        String id = db.nextId();
        JsonObject p = o("_id", id, "postId", id, "ownerId", r.myId(), "postCategory", category, "createdTimeMillis", now());
        for (var e : fields.entrySet()) if (!e.getValue().isJsonNull()) p.add(e.getKey(), e.getValue());
        return db.insert("posts", p);
    }

    /** Stores a complaint (users, wall photos, posts, songs, channel messages, failed uploads). */
    JsonElement report(Req r, String kind, String target) {
        JsonObject row = r.body.deepCopy();
        row.addProperty("kind", kind);
        row.addProperty("target", target);
        row.addProperty("reporterId", r.myId());
        row.addProperty("createdTimeMillis", now());
        db.insert("reports", row);
        return null;
    }

    /** Stores a usage record (reports, listening time, app time). */
    JsonElement record(Req r) {
        JsonObject row = r.body.deepCopy();
        row.addProperty("path", r.path);
        row.addProperty("userId", r.myId());
        row.addProperty("createdTimeMillis", now());
        db.insert("records", row);
        return null;
    }

    /** The user listened to the anchor: they show up in the anchor's recent audience. */
    void listened(Req r, String anchorId) {
        if (r.me != null && anchorId != null && !anchorId.equals(r.myId()) && db.get("users", anchorId) != null) {
            db.link("listen", r.myId(), anchorId).addProperty("at", now());
        }
    }

    /** A group room (model/GroupModel); musicConnection 4 makes it a group row. */
    JsonObject group(Req r, JsonObject g) {
        int members = db.countIn("member", s(g, "_id"));
        return o("groupId", s(g, "_id"), "name", s(g, "name"), "description", s(g, "description"),
                "imageUrl", s(g, "imageUrl"), "musicConnection", 4, "musicConnectionDesc", members + "人在这里",
                "avgColor", -1, "mute", !db.has("groupSub", r.myId(), s(g, "_id")));
    }

    /** A user's music room as a list row (model/GroupModel with musicConnection 2 or 3 and its owner). */
    JsonObject room(Req r, JsonObject room) {
        JsonObject owner = db.get("users", s(room, "ownerId"));
        int type = (int) n(room, "musicConnection");
        return o("groupId", s(room, "_id"), "name", s(room, "title"), "description", s(owner, "nickname") + " 的房间",
                "imageUrl", owner.has("avatar") ? r.fileUrl(s(owner, "avatar")) : null, "musicConnection", type,
                "musicConnectionDesc", type == 3 ? "一起听歌" : type == 2 ? "唱歌连麦" : null, "avgColor", -1,
                "mute", flag(room.getAsJsonObject("mute"), s(room, "ownerId")), "owner", user(r, owner));
    }

    // ---- users ----

    JsonObject needUser(String id) {
        JsonObject u = db.get("users", id);
        if (u == null) throw new Fail(2001, "用户不存在");
        return u;
    }

    /** Either of the two has blocked the other. */
    boolean apart(String a, String b) {
        return a != null && b != null && (db.has("block", a, b) || db.has("block", b, a));
    }

    List<JsonObject> posts(Predicate<JsonObject> filter) {
        return db.rows("posts", p -> !flag(p, "removed") && filter.test(p));
    }

    List<JsonObject> songsOf(String userId) {
        return db.rows("songs", s -> userId.equals(s(s, "ownerId")));
    }

    /** The music room (call or listen-together) the user is in, if one is open. */
    JsonObject roomOf(String userId) {
        return db.first("rooms", room -> flag(room, "open") && list(room, "members").contains(new JsonPrimitive(userId)));
    }

    JsonObject user(Req r, String id) {
        return id == null ? null : user(r, db.get("users", id));
    }

    /** User as the viewer sees it (model/User field names). */
    JsonObject user(Req r, JsonObject u) {
        if (u == null) return null;
        String id = s(u, "userId");
        String me = r.myId();
        JsonObject v = new JsonObject();
        for (String key : new String[]{"userId", "nickname", "avatar", "originalAvatar", "sex", "intro", "identifier",
                "spaceId", "birthdayMillis", "tagSexual", "tagRegion", "tagAge", "musicRoomIntro"}) {
            if (u.has(key)) v.add(key, u.get(key));
        }
        if (u.has("avatar")) {
            v.addProperty("avatar", r.fileUrl(s(u, "avatar")));
            v.addProperty("originalAvatar", r.fileUrl(s(u, "originalAvatar")));
        }
        boolean iFollow = db.has("follow", me, id), followsMe = db.has("follow", id, me);
        int mutual = 0;
        for (JsonObject f : db.outgoing("follow", id)) if (db.has("follow", s(f, "to"), id)) mutual++;
        List<JsonObject> signals = db.rows("signals", a -> id.equals(s(a, "ownerId")));
        int friendliness = 0;
        for (JsonObject like : db.incoming("likeUser", id)) friendliness += (int) n(like, "count");
        JsonObject likedByMe = db.rel("likeUser", me, id), likedMe = db.rel("likeUser", id, me);
        List<JsonObject> songs = songsOf(id);
        JsonObject broadcast = null;
        for (JsonObject song : songs) {
            if (n(song, "broadcastTimeMillis") > 0 && (broadcast == null
                    || n(song, "broadcastTimeMillis") > n(broadcast, "broadcastTimeMillis"))) broadcast = song;
        }
        JsonObject room = roomOf(id);
        JsonObject studio = db.get("studios", id);
        boolean apart = apart(me, id);
        v.addProperty("followCount", db.countOut("follow", id));
        v.addProperty("fanCount", db.countIn("follow", id));
        v.addProperty("followEachOtherCount", mutual);
        v.addProperty("postCount", posts(p -> id.equals(s(p, "ownerId")) && !flag(p, "anonymous")
                && n(p, "postCategory") != AUDIO_MAIL && n(p, "postCategory") != GROUP_MAIL).size());
        v.addProperty("signalCount", signals.size());
        v.addProperty("followed", iFollow);
        v.addProperty("relation", iFollow && followsMe ? 3 : iFollow ? 1 : followsMe ? 2 : 0);
        v.addProperty("blocked", db.has("block", me, id));
        v.addProperty("blockedMe", db.has("block", id, me));
        v.addProperty("liked", likedByMe != null);
        v.addProperty("friendliness", friendliness);
        v.addProperty("myProfileBeenLikedCount", likedMe == null ? 0 : n(likedMe, "count"));
        v.addProperty("likedHisProfileCount", likedByMe == null ? 0 : n(likedByMe, "count"));
        v.addProperty("visitorCount", db.countIn("visit", id));
        v.addProperty("banned", false);
        v.addProperty("channelBanned", false);
        v.add("audioSignalInfo", o("count", signals.size(),
                "latestAudioSignalTitle", signals.isEmpty() ? null : s(signals.get(0), "title")));
        JsonObject bg = db.get("starBackgrounds", s(u, "starBgImageId"));
        if (bg != null) {
            v.add("starBackground", picture(r, bg));
            v.add("homePageBackground", picture(r, bg));
        }
        v.add("postImageList", pictures(r, list(u, "photoWall")));
        JsonArray singers = new JsonArray();
        for (JsonElement sid : list(u, "favoriteSingerIdList")) {
            JsonObject singer = db.get("singers", sid.getAsString());
            if (singer != null) singers.add(o("id", n(singer, "id"), "name", s(singer, "name")));
        }
        v.add("favoriteSingerList", singers);
        v.add("latestMusicList", arr(map(songs.subList(0, Math.min(3, songs.size())), song -> song(r, song))));
        if (broadcast != null) v.add("broadcastMusic", song(r, broadcast));
        v.addProperty("callAnchor", apart ? 0 : 1);
        v.addProperty("inviteListenMusic", apart ? 0 : 1);
        v.addProperty("inviteMode", n(u, "inviteMode"));
        v.addProperty("searchMode", n(u, "searchMode"));
        if (room != null) {
            v.addProperty("roomId", s(room, "_id"));
            v.addProperty("musicConnection", n(room, "musicConnection"));
        }
        v.addProperty("anchorStatus", studio != null && flag(studio, "open") ? 1 : 0);
        v.addProperty("hasInvitationCode", !db.rows("inviteCodes", c -> id.equals(s(c, "ownerId"))).isEmpty());
        v.addProperty("audioMailStatus", n(u, "audioMailStatus"));
        v.addProperty("audioMailBoxActivated", n(u, "audioMailStatus") == 1);
        if (u.has("responseAudio")) v.add("responseAudio", audio(r, u.getAsJsonObject("responseAudio")));
        // Nothing here makes anyone VIP.
        v.addProperty("vipExpiredTimeMillis", 0);
        if (id.equals(me)) v.addProperty("userSig", s(u, "userSig"));
        if (id.equals(me)) v.addProperty("phoneNumber", s(u, "phoneNumber"));
        if (id.equals(me)) v.addProperty("countryNameCode", s(u, "countryNameCode"));
        return v;
    }

    // ---- files, pictures, audio, songs ----

    /** Picture from an uploaded Image {key,width,height,format} or a stored picture row. */
    JsonObject picture(Req r, JsonObject image) {
        String key = s(image, "key");
        String url = key != null ? r.fileUrl(key) : s(image, "url");
        return o("imageId", s(image, "imageId") != null ? s(image, "imageId") : key, "key", key, "url", url,
                "thumb", url, "smallPicUrl", url, "middlePicUrl", url, "width", n(image, "width"),
                "height", n(image, "height"), "format", s(image, "format"), "desc", s(image, "desc"));
    }

    JsonArray pictures(Req r, JsonArray images) {
        JsonArray out = new JsonArray();
        for (JsonElement e : images) {
            if (e.isJsonObject()) out.add(picture(r, e.getAsJsonObject()));
            else if (e.isJsonPrimitive()) out.add(picture(r, o("key", e.getAsString())));
        }
        return out;
    }

    /** A stored audio {key, musicUrl, ...} as model/Audio, with its play address. */
    JsonObject audio(Req r, JsonObject a) {
        if (a == null) return null;
        JsonObject v = a.deepCopy();
        v.remove("_id");
        v.remove("_seq");
        v.remove("ownerId");
        v.remove("postId");
        v.addProperty("playUrl", r.fileUrl(s(a, "key")));
        if (s(a, "musicUrl") != null) v.add("refMusic", song(r, resolve(s(a, "musicUrl"))));
        String postId = s(a, "postId");
        if (postId != null) v.add("receiversStats", receivers(r, postId));
        return v;
    }

    JsonObject receivers(Req r, String postId) {
        List<JsonObject> rows = db.incoming("receive", postId);
        return o("receiverCount", rows.size(),
                "receiverBriefList", arr(map(rows.subList(0, Math.min(5, rows.size())), x -> user(r, s(x, "from")))));
    }

    /** A song of some library with this address, or one read from the address itself. */
    JsonObject resolve(String url) {
        JsonObject known = db.first("songs", s -> url.equals(s(s, "url")) || url.equals(s(s, "playUrl")));
        if (known != null) return known;
        String name = null, artist = null, host = "";
        try {
            URI uri = URI.create(url.trim());
            host = uri.getHost() == null ? "" : uri.getHost();
            String query = uri.getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                    if (kv[0].equals("name") || kv[0].equals("title")) name = value;
                    if (kv[0].equals("artist") || kv[0].equals("singer")) artist = value;
                }
            }
            if (name == null && uri.getPath() != null) {
                String path = uri.getPath().replaceAll("/+$", "");
                name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.[A-Za-z0-9]{2,4}$", "");
            }
        } catch (IllegalArgumentException e) {
            name = url;
        }
        return o("url", url, "playUrl", url, "name", name == null || name.isEmpty() ? host : name,
                "artist", artist == null ? "" : artist, "platForm", host);
    }

    /** Song (model/Song field names) as the viewer sees it. */
    JsonObject song(Req r, JsonObject row) {
        if (row == null) return null;
        JsonObject v = o("id", row.has("id") ? n(row, "id") : null, "url", s(row, "url"), "playUrl", s(row, "playUrl"),
                "name", s(row, "name"), "artist", s(row, "artist"), "imageUrl", s(row, "imageUrl"),
                "desc", s(row, "desc"), "platForm", s(row, "platForm"), "source", s(row, "source"),
                "createdTimeMillis", n(row, "createdTimeMillis"), "playUrlValid", true, "musicCategory", 1,
                "exist", row.has("_id"), "starred", db.has("collectSong", r.myId(), s(row, "url")));
        if (row.has("audioSignal")) {
            v.addProperty("musicCategory", 2);
            v.add("audioSignal", audio(r, row.getAsJsonObject("audioSignal")));
        }
        long at = n(row, "broadcastTimeMillis");
        if (at > 0) {
            v.addProperty("broadcastTimeMillis", at);
            v.addProperty("broadcastRemainTimeMillis", Math.max(0, at + DAY - now()));
        }
        return v;
    }

    // ---- posts ----

    JsonObject needPost(Req r, String postId) {
        JsonObject p = db.get("posts", postId);
        if (p == null) throw new Fail(3001, "信号不存在");
        if (flag(p, "removed")) throw new Fail(3002, "该条信号已被作者删除");
        if (db.has("block", s(p, "ownerId"), r.myId())) throw new Fail(-5, "你被TA关进了小黑屋");
        return p;
    }

    List<JsonObject> children(String postId) {
        return posts(p -> postId.equals(s(p, "parentId")));
    }

    JsonObject post(Req r, JsonObject p) {
        return post(r, p, 1);
    }

    /** Post (model/Post and QuestionPost field names); depth limits the nested posts. */
    JsonObject post(Req r, JsonObject p, int depth) {
        if (p == null) return null;
        String id = s(p, "postId"), me = r.myId(), owner = s(p, "ownerId");
        int category = (int) n(p, "postCategory");
        // A letter to a user is kept apart here (AUDIO_MAIL), but the app lists and opens every letter
        // as a mail-group post (model/Post.getItemType knows no 15).
        JsonObject v = o("postId", id, "text", s(p, "text"), "postCategory", category == AUDIO_MAIL ? GROUP_MAIL : category,
                "questionCategory", n(p, "questionCategory"), "postSubcategory", n(p, "postSubcategory"),
                "createdTimeMillis", n(p, "createdTimeMillis"), "removed", flag(p, "removed"),
                "topping", flag(p, "topping"), "introduction", s(p, "introduction"),
                "participateText", s(p, "participateText"), "fromText", s(p, "fromText"));
        if (owner != null) {
            v.add("owner", flag(p, "anonymous") && !owner.equals(me)
                    ? o("userId", "", "nickname", "匿名用户") : user(r, owner));
        }
        if (s(p, "toUserId") != null) v.add("reply2User", user(r, s(p, "toUserId")));
        v.add("imageList", pictures(r, list(p, "imageList")));
        if (p.has("audio")) {
            JsonObject a = p.getAsJsonObject("audio").deepCopy();
            a.addProperty("postId", id);
            v.add("audio", audio(r, a));
        }
        if (s(p, "musicUrl") != null) v.add("music", song(r, resolve(s(p, "musicUrl"))));
        List<JsonObject> kids = children(id);
        v.addProperty("commentCount", kids.size());
        v.addProperty("likeCount", db.countIn("likePost", id));
        v.addProperty("liked", db.has("likePost", me, id));
        v.addProperty("collected", db.has("collect", me, id));
        List<JsonObject> stars = db.incoming("star", id);
        v.addProperty("starred", db.has("star", me, id));
        v.addProperty("starCount", stars.size());
        if (!stars.isEmpty()) v.addProperty("lastStarTimeMillis", n(stars.get(0), "at"));
        v.addProperty("received", db.has("receive", me, id));
        v.add("receiversStats", receivers(r, id));
        boolean blocked = db.has("blockQuestion", me, id);
        v.addProperty("questionBlocked", blocked);
        // The asker's setting for the question: an answerer reads it to decide on the answer notice.
        v.addProperty("enableAnswerNotice", !db.has("muteAnswers", owner, id));
        v.addProperty("answerable", !blocked && !flag(p, "removed"));
        v.addProperty("read", owner != null && owner.equals(me) || db.has("read", me, id));
        if (category == MAIL_GROUP) {
            v.addProperty("subscribers", db.countIn("subscribe", id));
            v.addProperty("subscribed", db.has("subscribe", me, id));
        }
        if (category == QUESTION) {
            v.addProperty("answerCount", kids.size());
            int unread = 0;
            for (JsonObject kid : kids) if (owner != null && !db.has("read", owner, s(kid, "postId"))) unread++;
            v.addProperty("newAnswerCount", owner != null && owner.equals(me) ? unread : 0);
            if (!kids.isEmpty() && depth > 0) v.add("latestPost", post(r, kids.get(0), 0));
        }
        if (depth > 0 && s(p, "parentId") != null) v.add("parentPost", post(r, db.get("posts", s(p, "parentId")), 0));
        return v;
    }
}
