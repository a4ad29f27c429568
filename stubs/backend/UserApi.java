// Stand-in for the app's REST backend (the server behind client/* and api/BaseRetrofitClient), which
// can't be had here. Accounts and sessions, profiles, relations between users, reports, invitation
// codes, upload tokens, system settings and usage records (endpoints/UserEndpoints and the
// /recorder reports of the other interfaces).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

final class UserApi extends Api {

    UserApi(BackendServer server) {
        super(server);
        seed();
        // WeChat hands the app a one-time code; with no WeChat server here the code (or an openId,
        // when sent) stands for the WeChat account itself.
        // A WeChat auth code is "wx-<account>.<one-time part>": the account is what the code is
        // exchanged for.
        openPost("/login/wxLogin", r -> login(r, "wx:" + (r.s("openId") != null ? r.s("openId") : r.need("code").split("\\.")[0]), null));
        openPost("/login/qqLogin", r -> {
            // Only the presence of the access token is checked, so any openId logs in as that QQ
            // account; in QQ Connect it is the access token that proves which openId the user
            // owns.
            r.need("accessToken");
            return login(r, "qq:" + r.need("openId"), null);
        });
        openGet("/user/getLoginInfo", r -> login(r, null, r.need("nickname")));
        get("/user/getBriefByUserIdV3", this::profile);
        post("/user/updateProfile", this::updateProfile);
        // There is no SMS gateway here: the code issued for a number is kept and, standing in for
        // the text message, written to the log.
        post("/user/sendVerifyCode", r -> {
            String phone = r.need("phoneNumber");
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            db.insert("verifyCodes", o("_id", phone, "code", code));
            System.out.println("SMS to " + r.s("countryNameCode") + " " + phone + ": verification code " + code);
            return null;
        });
        // Binding also serves changing the number: the new number replaces the bound one.
        post("/user/bindPhoneNumber", r -> {
            String phone = r.need("phoneNumber");
            verifyCode(phone, r.need("code"));
            r.me.addProperty("phoneNumber", phone);
            r.me.addProperty("countryNameCode", r.s("countryNameCode"));
            return null;
        });
        post("/user/unbindPhoneNumber", r -> {
            verifyCode(s(r.me, "phoneNumber"), r.need("code"));
            r.me.remove("phoneNumber");
            r.me.remove("countryNameCode");
            return null;
        });
        // Log-off deletes the account and its sessions; a later login under the same name or
        // provider account starts a new one.
        post("/user/logoff", r -> {
            for (JsonObject session : db.rows("sessions", x -> r.myId().equals(s(x, "userId")))) {
                db.remove("sessions", s(session, "_id"));
            }
            db.remove("users", r.myId());
            return null;
        });
        openGet("/system/checkUpdateV2", r -> {
            JsonObject latest = db.first("releases", x -> true);
            int current = r.i("versionCode", 0);
            if (latest == null) return o("hasNew", false, "versionCode", current);
            return o("hasNew", n(latest, "versionCode") > current, "versionCode", n(latest, "versionCode"),
                    "desc", s(latest, "desc"), "downloadApkUrl", s(latest, "downloadApkUrl"),
                    "forceUpdate", flag(latest, "forceUpdate"));
        });
        post("/system/setAndroidNewVersionInfo", r -> {
            db.insert("releases", o("versionCode", r.i("versionCode", 0), "desc", r.s("desc"),
                    "downloadApkUrl", r.s("downloadApkUrl"), "forceUpdate", r.b("forceUpdate")));
            return null;
        });
        openGet("/system/getSystemSettings", r -> db.get("config", "app").deepCopy());
        openGet("/region/getRegionList", r -> feed(r,
                db.catalogue("regions", x -> java.util.Objects.equals(s(x, "parentId"), r.s("parentId"))),
                x -> o("regionId", s(x, "_id"), "regionName", s(x, "regionName"),
                        "childNode", db.first("regions", c -> s(x, "_id").equals(s(c, "parentId"))) != null)));

        post("/user/blockUser", r -> {
            String other = needUser(r.need("userId")).get("userId").getAsString();
            check(!other.equals(r.myId()), BackendServer.BAD_REQUEST, "不能拉黑自己");
            db.link("block", r.myId(), other);
            db.unlink("follow", r.myId(), other);
            db.unlink("follow", other, r.myId());
            return null;
        });
        post("/user/unblockUser", r -> {
            db.unlink("block", r.myId(), r.need("userId"));
            return null;
        });
        get("/user/getMyBlockList", r -> feed(r, db.outgoing("block", r.myId()), x -> user(r, s(x, "to"))));
        post("/post/followAnchor", r -> {
            String other = needUser(r.need("anchorId")).get("userId").getAsString();
            check(!other.equals(r.myId()), BackendServer.BAD_REQUEST, "不能关注自己");
            check(!apart(r.myId(), other), 4003, "你们之间存在拉黑关系");
            db.link("follow", r.myId(), other);
            return null;
        });
        post("/post/unfollowAnchor", r -> {
            db.unlink("follow", r.myId(), r.need("anchorId"));
            return null;
        });
        get("/post/getMyFanList", r -> feed(r, db.incoming("follow", r.myId()), x -> user(r, s(x, "from"))));
        get("/post/getMyFollowList", r -> feed(r, db.outgoing("follow", r.myId()), x -> user(r, s(x, "to"))));
        get("/user/followEachOtherList", r -> feed(r, mutual(r.myId()), x -> user(r, s(x, "to"))));
        post("/user/makeFriends", r -> {
            String other = needUser(r.need("anchorId")).get("userId").getAsString();
            check(!apart(r.myId(), other), 4003, "你们之间存在拉黑关系");
            db.link("hi", r.myId(), other);
            if (!other.equals(r.myId())) db.link("follow", r.myId(), other);
            return null;
        });
        post("/user/doLikeProfile", r -> {
            String other = needUser(r.need("userId")).get("userId").getAsString();
            check(!other.equals(r.myId()), BackendServer.BAD_REQUEST, "不能给自己点赞");
            int count = 0;
            String text = null;
            if (r.i("source", 3) == 2) {
                db.unlink("likeUser", r.myId(), other);
            } else {
                JsonObject like = db.link("likeUser", r.myId(), other);
                count = (int) n(like, "count") + Math.max(1, r.i("count", 1));
                like.addProperty("count", count);
                text = s(r.me, "nickname") + " 喜欢了你的主页";
            }
            return o("likedHisProfileCount", count, "toast", count > 0 ? "已喜欢" : "已取消喜欢", "content", text);
        });
        post("/feedback/complainUser", r -> report(r, "user", r.need("userId")));
        post("/feedback/complainImage", r -> report(r, "image", r.need("userId")));
        get("/user/getStarBackgroundList", r -> feed(r, db.catalogue("starBackgrounds"), x -> picture(r, x)));
        get("/post/getPostImageList", r -> {
            List<JsonObject> pics = new java.util.ArrayList<>();
            for (JsonObject p : posts(p -> r.myId().equals(s(p, "ownerId")) && n(p, "postCategory") == POST)) {
                JsonArray images = list(p, "imageList");
                for (int i = 0; i < images.size(); i++) {
                    JsonObject pic = images.get(i).getAsJsonObject().deepCopy();
                    pic.addProperty("_id", s(p, "_id") + "-" + i);
                    pics.add(pic);
                }
            }
            return feed(r, pics, x -> picture(r, x));
        });
        post("/user/updateAudioMailSettings", r -> {
            // category 1 opens the mailbox and 3 closes it; 2 removes its greeting.
            if (r.i("category", 1) == 2) r.me.remove("responseAudio");
            else r.me.addProperty("audioMailStatus", r.i("category", 1));
            return null;
        });
        get("/user/getSettings", r -> settings(r.me));
        post("/user/settings", r -> {
            JsonObject settings = settings(r.me);
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) settings.add(e.getKey(), e.getValue());
            return null;
        });

        // model/InviteCodeBackground reads a background as {category (a number), imageUrl}.
        get("/user/getInvitationCodeCategoryOptions", r -> Store.all(db.catalogue("inviteBackgrounds"),
                x -> o("categoryId", s(x, "_id"), "category", n(x, "category"), "name", s(x, "name"),
                        "imageUrl", r.fileUrl(s(x, "key")), "image", picture(r, x))));
        post("/user/customizeInvitationCode", r -> {
            String code = r.s("code") != null ? r.s("code") : r.s("invitationCodeId");
            check(code == null || code.matches("[A-Za-z0-9]{4,12}"), BackendServer.BAD_REQUEST, "邀请码需为4到12位字母或数字");
            check(code == null || db.get("inviteCodes", code.toUpperCase()) == null, 4009, "该邀请码已被占用");
            String category = r.s("categoryId") != null ? r.s("categoryId") : r.s("backgroundId");
            // The app (api/FragmentInjector.createInviteCode) sends the background's number as "category".
            JsonObject numbered = db.first("inviteBackgrounds", x -> r.s("category") != null && r.s("category").equals(s(x, "category")));
            if (category == null && numbered != null) category = s(numbered, "_id");
            check(category == null || db.get("inviteBackgrounds", category) != null, BackendServer.BAD_REQUEST, "背景不存在");
            return inviteCode(r, newInviteCode(r.myId(), code, category));
        });
        get("/user/getInvitationCodeStats", r -> {
            List<JsonObject> codes = db.rows("inviteCodes", c -> r.myId().equals(s(c, "ownerId")));
            int used = 0;
            for (JsonObject c : codes) used += n(c, "timesUsed") > 0 ? 1 : 0;
            return o("total", codes.size(), "used", used, "unused", codes.size() - used);
        });
        get("/user/getInvitationCodeListWithOperation", r -> feed(r,
                db.rows("inviteCodes", c -> r.myId().equals(s(c, "ownerId"))), c -> inviteCode(r, c)));

        for (String path : new String[]{"/file/getUploadToken", "/file/getUploadTokenKeepSuffix", "/file/getUploadToken4Amr2Mp3"}) {
            post(path, r -> {
                JsonArray tokens = new JsonArray();
                String suffix = r.s("suffix") == null ? "" : "." + r.s("suffix").replaceAll("[^A-Za-z0-9]", "");
                for (int i = 0; i < Math.min(9, Math.max(1, r.i("imageCount", 1))); i++) {
                    String key = "u" + r.myId() + "-" + db.nextId() + suffix;
                    String token = "up-" + UUID.randomUUID();
                    db.insert("uploadTokens", o("_id", token, "key", key, "ownerId", r.myId()));
                    tokens.add(o("token", token, "key", key));
                }
                return o("total", tokens.size(), "list", tokens);
            });
        }
        post("/post/reportPostUploadFailed", r -> report(r, "uploadFailed", r.s("imageKey")));

        // Usage records; they may come in before a login.
        openPost("/recorder/reportData", r -> record(r));
        openPost("/recorder/useApp", r -> {
            if (r.me != null) r.me.addProperty("useAppMillis", n(r.me, "useAppMillis") + r.l("durationTimeMillis", 0));
            return record(r);
        });
        openPost("/recorder/listenMusic", r -> {
            listened(r, r.s("anchorId"));
            return record(r);
        });
        openPost("/recorder/receiveRecommendedFM", r -> record(r));
        // The Mine tab (source 1) shows how many have listened and how many are new since the
        // listener list (source 2) was last opened.
        get("/music/getRecentAudience", r -> {
            List<JsonObject> rows = db.incoming("listen", r.myId());
            JsonObject page = feed(r, rows, x -> {
                JsonObject u = user(r, s(x, "from"));
                u.addProperty("lastPlayTimeMillis", n(x, "at"));
                return u;
            });
            long seen = n(r.me, "audienceSeenSeq");
            page.addProperty("unreadCount", rows.size());
            page.addProperty("newListenersCount", rows.stream().filter(x -> n(x, "_seq") > seen).count());
            if (r.i("source", 0) == 2 && !rows.isEmpty()) r.me.addProperty("audienceSeenSeq", n(rows.get(0), "_seq"));
            return page;
        });
    }

    private void seed() {
        db.insert("config", o("_id", "app", "audioSignalRecordMaxDurationTimeMillis", 5 * 60 * 1000,
                "audioChannelRecordMaxDurationTimeMillis", 60 * 1000, "audioAnswerRecordMaxDurationTimeMillis", 60 * 1000,
                "audioMailRecordMaxDurationTimeMillis", 5 * 60 * 1000,
                "settingGuideUrl", "http://app.example/web/guide/guide4.html", "musicRoomGuideList", new JsonArray(),
                "musicRoomFeedbackList", arr(map(List.of("对方没有说话", "声音不清楚", "对方不礼貌", "歌曲不喜欢", "其他"), Api::json))));
        String[][] regions = {{"北京", "东城区", "朝阳区", "海淀区"}, {"上海", "黄浦区", "浦东新区", "徐汇区"},
                {"广东", "广州", "深圳", "珠海"}, {"浙江", "杭州", "宁波", "温州"}, {"四川", "成都", "绵阳"}, {"海外"}};
        for (String[] region : regions) {
            JsonObject parent = db.insert("regions", o("regionName", region[0]));
            for (int i = 1; i < region.length; i++) db.insert("regions", o("regionName", region[i], "parentId", s(parent, "_id")));
        }
        String[] backgrounds = {"星空", "海边", "城市夜景", "雪山", "森林", "晚霞"};
        for (int i = 0; i < backgrounds.length; i++) {
            db.insert("starBackgrounds", o("_id", "bg" + (i + 1), "imageId", "bg" + (i + 1), "key", "static/star-bg-" + (i + 1) + ".jpg",
                    "desc", backgrounds[i], "width", 1080, "height", 1920, "format", "jpg"));
        }
        String[] inviteBackgrounds = {"经典", "唱片", "磁带"};
        for (int i = 0; i < inviteBackgrounds.length; i++) {
            db.insert("inviteBackgrounds", o("_id", "ic" + (i + 1), "imageId", "ic" + (i + 1), "category", i + 1, "name", inviteBackgrounds[i],
                    "key", "static/invite-bg-" + (i + 1) + ".jpg", "width", 1080, "height", 1920, "format", "jpg"));
        }
    }

    /** Finds the account (by provider account or, for the nickname login, by nickname) or creates it. */
    private JsonElement login(Req r, String account, String nickname) {
        JsonObject u = account != null
                ? db.first("users", x -> account.equals(s(x, "account")))
                : db.first("users", x -> nickname.equals(s(x, "nickname")));
        boolean created = u == null;
        if (created) {
            String id = db.nextId();
            u = db.insert("users", o("_id", id, "userId", id, "account", account, "nickname", nickname,
                    "identifier", "u" + id, "spaceId", String.valueOf(100000 + Long.parseLong(id)),
                    "userSig", UUID.randomUUID().toString().replace("-", ""), "sex", 0, "createdTimeMillis", now()));
            for (int i = 0; i < 3; i++) newInviteCode(id, null, "ic1");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        db.insert("sessions", o("_id", token, "userId", s(u, "userId")));
        r.me = u;
        JsonObject v = user(r, u);
        v.addProperty("token", token);
        v.addProperty("firstTimeLogin", created || s(u, "nickname") == null);
        return v;
    }

    private JsonElement profile(Req r) {
        String userId = r.s("userId"), identifier = r.s("identifier"), spaceId = r.s("spaceId");
        check(userId != null || identifier != null || spaceId != null, BackendServer.BAD_REQUEST, "缺少参数 userId");
        JsonObject u = userId != null ? db.get("users", userId)
                : db.first("users", x -> identifier != null ? identifier.equals(s(x, "identifier")) : spaceId.equals(s(x, "spaceId")));
        if (u == null) throw new Fail(2001, "用户不存在");
        if (userId != null && !userId.equals(r.myId())) db.link("visit", r.myId(), userId);
        return user(r, u);
    }

    private JsonElement updateProfile(Req r) {
        JsonObject me = r.me;
        if (r.body.has("nickname")) {
            String name = r.need("nickname").trim();
            check(!name.isEmpty() && name.length() <= 20, BackendServer.BAD_REQUEST, "昵称需为1到20个字");
            me.addProperty("nickname", name);
        }
        if (r.body.has("intro")) me.addProperty("intro", r.s("intro") == null ? "" : r.s("intro"));
        if (r.body.has("photoWall")) me.add("photoWall", list(r.body, "photoWall"));
        if (r.body.has("favoriteSingerIdList")) {
            JsonArray ids = new JsonArray();
            for (JsonElement id : list(r.body, "favoriteSingerIdList")) {
                String sid = String.valueOf(id.getAsLong());
                check(db.get("singers", sid) != null, BackendServer.BAD_REQUEST, "歌手不存在");
                ids.add(sid);
            }
            me.add("favoriteSingerIdList", ids);
        }
        if (r.body.has("sexual")) me.addProperty("tagSexual", r.i("sexual", 0));
        if (r.body.has("regionId")) {
            JsonObject region = db.get("regions", r.need("regionId"));
            JsonObject parent = db.get("regions", r.s("parentRegionId"));
            check(region != null, BackendServer.BAD_REQUEST, "地区不存在");
            me.addProperty("parentRegionId", r.s("parentRegionId"));
            me.addProperty("regionId", r.s("regionId"));
            me.addProperty("tagRegion", (parent == null ? "" : s(parent, "regionName") + " ") + s(region, "regionName"));
        }
        if (r.body.has("starBgImageId")) {
            check(db.get("starBackgrounds", r.need("starBgImageId")) != null, BackendServer.BAD_REQUEST, "背景不存在");
            me.addProperty("starBgImageId", r.s("starBgImageId"));
        }
        if (r.body.has("sex")) me.addProperty("sex", r.i("sex", 0));
        if (r.body.has("avatar")) {
            me.addProperty("avatar", r.need("avatar"));
            me.addProperty("originalAvatar", r.need("avatar"));
        }
        if (r.body.has("birthdayMillis")) {
            long birthday = r.l("birthdayMillis", 0);
            int year = Instant.ofEpochMilli(birthday).atZone(ZoneId.of("Asia/Shanghai")).getYear();
            me.addProperty("birthdayMillis", birthday);
            me.addProperty("tagAge", String.format("%02d后", year % 100 / 5 * 5));
        }
        return user(r, me);
    }

    /** The code must be the one last issued for the number; a matching code is used up. */
    private void verifyCode(String phone, String code) {
        JsonObject issued = db.get("verifyCodes", phone);
        check(issued != null && code.equals(s(issued, "code")), 4010, "验证码错误");
        db.remove("verifyCodes", phone);
    }

    private List<JsonObject> mutual(String userId) {
        List<JsonObject> rows = db.outgoing("follow", userId);
        rows.removeIf(x -> !db.has("follow", s(x, "to"), userId));
        return rows;
    }

    private JsonObject settings(JsonObject me) {
        if (!me.has("settings")) me.add("settings", o("receiveStrangerQuestion", 1));
        return me.getAsJsonObject("settings");
    }

    private JsonObject newInviteCode(String ownerId, String code, String categoryId) {
        String id = code != null ? code.toUpperCase() : null;
        while (id == null || db.get("inviteCodes", id) != null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase();
        }
        // Status 1 is a code not used yet (invitecode/presenter/InviteCodePresenter.getUsed).
        return db.insert("inviteCodes", o("_id", id, "ownerId", ownerId, "status", 1, "timesUsed", 0, "categoryId", categoryId));
    }

    private JsonObject inviteCode(Req r, JsonObject c) {
        JsonObject bg = db.get("inviteBackgrounds", s(c, "categoryId"));
        return o("invitationCodeId", s(c, "_id"), "status", n(c, "status"), "timesUsed", n(c, "timesUsed"),
                "codeImage", bg == null ? null : picture(r, bg), "wallpaper", bg == null ? null : picture(r, bg),
                "qrCodeUrl", "https://share.app.example/?inviteCode=" + s(c, "_id"));
    }
}
