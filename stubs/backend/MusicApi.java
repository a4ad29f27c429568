// Stand-in for the app's REST backend (the server behind client/* and api/BaseRetrofitClient), which
// can't be had here. Singers, song libraries and collections, recorded clips ("audio signals") and
// audio playlists (endpoints/SongEndpoints and endpoints/AudioEndpoints).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.BackendServer.Req;

final class MusicApi extends Api {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    MusicApi(BackendServer server) {
        super(server);
        seed();
        get("/singer/getRecommendedList", r -> {
            JsonObject result = o("userFavoriteList", arr(map(favourites(r.me), this::singer)));
            List<JsonObject> genres = db.catalogue("genres");
            for (int i = 0; i < genres.size(); i++) {
                JsonObject g = genres.get(i);
                result.add("recommendedList" + (i + 1), o("genre", s(g, "name"),
                        "artists", arr(map(db.catalogue("singers", x -> s(g, "_id").equals(s(x, "genre"))), this::singer))));
            }
            return result;
        });
        get("/singer/search", r -> {
            String word = r.need("content").toLowerCase();
            return feed(r, db.catalogue("singers", x -> s(x, "name").toLowerCase().contains(word)), this::singer);
        });

        // Song libraries.
        post("/music/getMusicByUrl", r -> {
            String url = r.need("url").trim();
            check(url.startsWith("http://") || url.startsWith("https://"), BackendServer.BAD_REQUEST, "请输入歌曲链接");
            return song(r, resolve(url));
        });
        post("/music/refreshMusicByUrl", r -> song(r, resolve(r.need("url"))));
        post("/music/addMusic", r -> {
            String url = r.need("url").trim();
            check(url.startsWith("http://") || url.startsWith("https://"), BackendServer.BAD_REQUEST, "请输入歌曲链接");
            JsonObject row = db.first("songs", x -> r.myId().equals(s(x, "ownerId")) && url.equals(s(x, "url")));
            if (row == null) {
                JsonObject found = resolve(url);
                String id = db.nextId();
                row = db.insert("songs", o("_id", id, "id", Long.parseLong(id), "ownerId", r.myId(), "url", url,
                        "playUrl", s(found, "playUrl"), "name", s(found, "name"), "artist", s(found, "artist"),
                        "imageUrl", s(found, "imageUrl"), "platForm", s(found, "platForm"), "createdTimeMillis", now()));
            } else {
                db.bump(row);
            }
            if (r.s("desc") != null) row.addProperty("desc", r.s("desc"));
            return song(r, row);
        });
        post("/music/broadcastMusic", r -> {
            List<String> urls = new ArrayList<>();
            for (String key : new String[]{"url", "musicId"}) if (r.s(key) != null) urls.add(r.s(key));
            for (String key : new String[]{"urlList", "musicIdList", "urls"}) for (JsonElement e : list(r.body, key)) urls.add(e.getAsString());
            check(!urls.isEmpty(), BackendServer.BAD_REQUEST, "缺少参数 url");
            for (String url : urls) {
                JsonObject song = db.first("songs", x -> r.myId().equals(s(x, "ownerId")) && (url.equals(s(x, "url")) || url.equals(s(x, "_id"))));
                check(song != null, 3001, "歌曲不在你的歌单里");
                song.addProperty("broadcastTimeMillis", now());
            }
            return null;
        });
        get("/music/getBroadcastMusicListByUserId", r -> {
            List<JsonObject> songs = songsOf(needUser(r.need("userId")).get("userId").getAsString());
            songs.removeIf(x -> n(x, "broadcastTimeMillis") + DAY < now());
            songs.sort((a, b) -> Long.compare(n(b, "broadcastTimeMillis"), n(a, "broadcastTimeMillis")));
            return feed(r, songs, x -> song(r, x));
        });
        get("/music/getMusicListByUserId", r -> {
            String userId = r.s("userId") != null ? r.s("userId") : r.myId();
            if (r.i("category", 0) == 1) {
                return feed(r, db.outgoing("collectSong", userId), x -> song(r, x.getAsJsonObject("song")));
            }
            return feed(r, songsOf(userId), x -> {
                JsonObject v = song(r, x);
                v.add("owner", user(r, userId));
                return v;
            });
        });
        post("/music/deleteMusicByUrl", r -> {
            String url = r.need("url");
            List<JsonObject> mine = db.rows("songs", x -> r.myId().equals(s(x, "ownerId")) && (url.equals(s(x, "url")) || url.equals(s(x, "playUrl"))));
            check(!mine.isEmpty(), 3001, "歌曲不在你的歌单里");
            for (JsonObject x : mine) db.remove("songs", s(x, "_id"));
            return null;
        });
        post("/music/switchStarMusic", r -> {
            String musicId = r.need("musicId");
            if (db.unlink("collectSong", r.myId(), musicId)) return o("chatMessage", null);
            String ownerId = r.s("userId");
            JsonObject signal = db.get("signals", musicId);
            JsonObject song = db.first("songs", x -> (ownerId == null || ownerId.equals(s(x, "ownerId"))) && musicId.equals(s(x, "url")));
            JsonObject snapshot = song != null ? song.deepCopy() : signal != null ? resolve(s(signal, "musicUrl")).deepCopy() : resolve(musicId).deepCopy();
            if (signal != null) snapshot.add("audioSignal", signal.deepCopy());
            JsonObject rel = db.link("collectSong", r.myId(), musicId);
            snapshot.addProperty("url", musicId);
            snapshot.addProperty("_id", s(rel, "_id"));
            rel.add("song", snapshot);
            boolean other = ownerId != null && !ownerId.equals(r.myId());
            return o("chatMessage", other ? s(r.me, "nickname") + " 收藏了你分享的歌" : null);
        });
        post("/feedback/complainMusic", r -> report(r, "music", r.need("musicId")));

        // Recorded clips.
        post("/audioSignal/addAudioSignal", r -> {
            String key = uploaded(r.need("key"));
            check(db.get("signals", key) == null, BackendServer.BAD_REQUEST, "录音已发布");
            JsonObject audio = o("key", key, "musicUrl", r.s("musicUrl"), "title", r.s("title"),
                    "startPositionInMusicTimeMillis", r.l("startPositionInMusicTimeMillis", 0),
                    "endPositionInMusicTimeMillis", r.l("endPositionInMusicTimeMillis", 0),
                    "realDurationTimeMillis", r.l("durationTimeMillis", 0),
                    "durationTimeMillis", r.l("durationTimeMillis", 0), "createdTimeMillis", now());
            JsonObject post = newPost(r, AUDIO_POST, o("audio", audio, "musicUrl", r.s("musicUrl"), "text", r.s("title"),
                    "postSubcategory", r.i("submissionType", 0)));
            JsonObject signal = audio.deepCopy();
            signal.addProperty("_id", key);
            signal.addProperty("ownerId", r.myId());
            signal.addProperty("postId", s(post, "postId"));
            db.insert("signals", signal);
            return null;
        });
        post("/audioSignal/removeAudioSignal", r -> {
            JsonObject signal = db.get("signals", r.need("key"));
            check(signal != null, 3001, "录音不存在");
            check(r.myId().equals(s(signal, "ownerId")), 4001, "只能删除自己的录音");
            db.remove("signals", s(signal, "_id"));
            JsonObject post = db.get("posts", s(signal, "postId"));
            if (post != null) post.addProperty("removed", true);
            return null;
        });
        get("/audioSignal/getAudioSignalList", r -> {
            String userId = r.s("userId") != null ? r.s("userId") : r.myId();
            String day = r.s("requestParam");
            return feed(r, signals(x -> userId.equals(s(x, "ownerId")) && (day == null || day.equals(day(x)))), x -> audio(r, x));
        });
        get("/audioSignal/getAudioSignalListOfOthers", r -> {
            String music = r.s("requestParam");
            String userId = r.s("userId");
            return feed(r, signals(x -> music != null ? music.equals(s(x, "musicUrl")) && !r.myId().equals(s(x, "ownerId"))
                    : userId == null || userId.equals(s(x, "ownerId"))), x -> {
                JsonObject v = song(r, resolve(s(x, "musicUrl") == null ? r.fileUrl(s(x, "key")) : s(x, "musicUrl")));
                v.addProperty("musicCategory", 2);
                v.add("audioSignal", audio(r, x));
                v.add("owner", user(r, s(x, "ownerId")));
                return v;
            });
        });
        get("/audioSignal/getAudioSignalSummary", r -> {
            String userId = r.s("userId") != null ? r.s("userId") : r.myId();
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject x : signals(x -> userId.equals(s(x, "ownerId")))) days.computeIfAbsent(day(x), d -> new ArrayList<>()).add(x);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
                long at = LocalDate.parse(e.getKey()).atStartOfDay(ZONE).toInstant().toEpochMilli();
                rows.add(o("_id", e.getKey(), "count", e.getValue().size(), "dateTimeMillis", at, "requestParam", e.getKey(),
                        "expired", at + 30 * DAY < now(), "latestAudioSignalTitle", s(e.getValue().get(0), "title")));
            }
            return feed(r, rows, x -> {
                JsonObject v = x.deepCopy();
                v.remove("_id");
                return v;
            });
        });
        get("/audioSignal/getAudioSignalStats", r -> {
            List<JsonObject> mine = signals(x -> r.myId().equals(s(x, "ownerId")));
            int received = 0;
            for (JsonObject x : mine) received += db.countIn("receive", s(x, "postId"));
            return o("count", r.i("type", 0) == 2 ? received : mine.size(), "dateTimeMillis", now(),
                    "latestAudioSignalTitle", mine.isEmpty() ? null : s(mine.get(0), "title"));
        });
        get("/audioSignal/getAudioSignalReceiverList", r -> {
            JsonObject signal = db.get("signals", r.need("key"));
            check(signal != null, 3001, "录音不存在");
            return feed(r, db.incoming("receive", s(signal, "postId")), x -> user(r, s(x, "from")));
        });
        get("/music/getPlayList", this::playlist);
    }

    private void seed() {
        Object[][] genres = {{"华语流行", new String[]{"周杰伦", "陈奕迅", "林俊杰", "孙燕姿", "王菲", "邓紫棋"}},
                {"欧美", new String[]{"Taylor Swift", "Adele", "Coldplay", "Ed Sheeran", "Billie Eilish"}},
                {"摇滚", new String[]{"五月天", "Beyond", "新裤子", "痛仰乐队", "万能青年旅店"}},
                {"民谣", new String[]{"朴树", "赵雷", "陈粒", "李健", "宋冬野"}}};
        long id = 1;
        for (Object[] g : genres) {
            JsonObject genre = db.insert("genres", o("name", g[0]));
            for (String name : (String[]) g[1]) {
                db.insert("singers", o("_id", String.valueOf(id), "id", id, "name", name, "genre", s(genre, "_id")));
                id++;
            }
        }
    }

    private JsonElement singer(JsonObject x) {
        return o("id", n(x, "id"), "name", s(x, "name"));
    }

    private List<JsonObject> favourites(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : list(me, "favoriteSingerIdList")) {
            JsonObject singer = db.get("singers", id.getAsString());
            if (singer != null) list.add(singer);
        }
        return list;
    }

    private List<JsonObject> signals(Predicate<JsonObject> filter) {
        return db.rows("signals", filter);
    }

    private static String day(JsonObject signal) {
        return Instant.ofEpochMilli(n(signal, "createdTimeMillis")).atZone(ZONE).toLocalDate().toString();
    }

    /**
     * The audio items to play one after another (model/AudioFeed), by the app's AudioFeedType:
     * 1 answers of a question, 2 a user's channel, 3/6 friends, 4/5 a user's clips, 7 a user's
     * audio answers, 9 most starred, 10 audio letters to me; others all public clips. feedParentId
     * names the user (or the post) they belong to, feedId the one to start with.
     */
    private JsonElement playlist(Req r) {
        int type = r.i("feedType", 0);
        String parent = r.s("feedParentId"), item = r.s("feedId");
        JsonObject parentPost = parent == null ? null : db.get("posts", parent);
        String who = parentPost != null ? s(parentPost, "ownerId") : parent;
        if (type == 2) {
            String owner = who == null ? r.myId() : who;
            return feed(r, from(db.rows("channelMessages", m -> owner.equals(s(m, "ownerId")) && m.has("audio")), item),
                    m -> o("feedId", s(m, "_id"), "user", user(r, owner), "audio", audio(r, m.getAsJsonObject("audio")),
                            "actionParam", owner, "actionPage", 2));
        }
        String question = parentPost != null && n(parentPost, "postCategory") == ANSWER ? s(parentPost, "parentId") : parent;
        Predicate<JsonObject> filter = switch (type) {
            case 1 -> p -> n(p, "postCategory") == ANSWER && question != null && question.equals(s(p, "parentId"));
            case 3, 6 -> p -> n(p, "postCategory") == AUDIO_POST && (r.myId().equals(s(p, "ownerId")) || db.has("follow", r.myId(), s(p, "ownerId")));
            case 4, 5 -> p -> n(p, "postCategory") == AUDIO_POST && who != null && who.equals(s(p, "ownerId"));
            case 7 -> p -> n(p, "postCategory") == ANSWER && who != null && who.equals(s(p, "ownerId"));
            case 9 -> p -> db.countIn("star", s(p, "postId")) > 0;
            case 10 -> p -> n(p, "postCategory") == AUDIO_MAIL && r.myId().equals(s(p, "toUserId"));
            default -> p -> n(p, "postCategory") == AUDIO_POST;
        };
        List<JsonObject> rows = posts(p -> p.has("audio") && filter.test(p) && !apart(r.myId(), s(p, "ownerId")));
        return feed(r, from(rows, item), p -> {
            JsonObject a = p.getAsJsonObject("audio").deepCopy();
            a.addProperty("postId", s(p, "postId"));
            return o("feedId", s(p, "postId"), "user", flag(p, "anonymous") ? null : user(r, s(p, "ownerId")),
                    "audio", audio(r, a), "actionParam", s(p, "postId"), "actionPage", 1);
        });
    }

    /** The rows from the feed to start with (feedId) on, when it is among them. */
    private static List<JsonObject> from(List<JsonObject> rows, String item) {
        for (int i = 0; i < rows.size(); i++) if (s(rows.get(i), "_id").equals(item)) return rows.subList(i, rows.size());
        return rows;
    }
}
