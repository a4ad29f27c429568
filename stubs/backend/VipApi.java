// Stand-in for the app's REST backend (the server behind vip/VipClientImpl), which can't be had
// here. VIP products and orders (endpoints/VipEndpoints). No payment can be made here: every order
// stays unpaid, and every redeem code is refused, so nobody becomes VIP.
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

final class VipApi extends Api {
    static final int UNPAID = 6001, CODE_REFUSED = 6002, NO_PRODUCT = 6003;

    VipApi(BackendServer server) {
        super(server);
        String[][] products = {{"vip_month", "月度会员", "30天会员", "18.00", "25.00"},
                {"vip_quarter", "季度会员", "90天会员", "45.00", "75.00"}, {"vip_year", "年度会员", "365天会员", "158.00", "300.00"}};
        for (String[] p : products) {
            db.insert("products", o("_id", p[0], "productId", p[0], "title", p[1], "description", p[2], "price", p[3],
                    "strikeThroughPrice", p[4]));
        }
        get("/purchase/getProductInfo", r -> o("productList", arr(map(db.catalogue("products"), p -> {
            JsonObject v = p.deepCopy();
            v.remove("_id");
            v.remove("_seq");
            return v;
        }))));
        post("/payment/weChatPay", r -> {
            JsonObject order = order(r, "wechat");
            // The partnerid is a fixed text and the sign is empty, whereas WeChat Pay's app
            // parameters carry the merchant's partner id and a signature made with the merchant
            // key.
            return o("paymentId", s(order, "_id"), "partnerid", "stand-in", "prepayid", "prepay-" + s(order, "_id"),
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(now() / 1000), "sign", "");
        });
        post("/payment/aliPay", r -> {
            JsonObject order = order(r, "alipay");
            JsonObject product = db.get("products", s(order, "productId"));
            // This order string is unsigned and lacks app_id and biz_content, which the order
            // string of Alipay's app payment carries.
            return o("paymentId", s(order, "_id"), "orderInfo", "out_trade_no=" + s(order, "_id") + "&subject="
                    + s(product, "title") + "&total_amount=" + s(product, "price"));
        });
        get("/payment/query", r -> {
            JsonObject order = db.get("orders", r.need("paymentId"));
            check(order != null && r.myId().equals(s(order, "userId")), BackendServer.NOT_FOUND, "订单不存在");
            throw new Fail(UNPAID, "订单尚未支付", user(r, r.me));
        });
        post("/payment/redemptionCode", r -> {
            r.need("code");
            throw new Fail(CODE_REFUSED, "兑换码无效");
        });
    }

    private JsonObject order(Req r, String channel) {
        JsonObject product = db.get("products", r.need("productId"));
        if (product == null) throw new Fail(NO_PRODUCT, "商品不存在");
        return db.insert("orders", o("userId", r.myId(), "productId", s(product, "productId"), "channel", channel,
                "status", "unpaid", "createdTimeMillis", now()));
    }
}
