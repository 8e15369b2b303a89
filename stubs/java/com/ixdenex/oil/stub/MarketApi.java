package com.ixdenex.oil.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.ixdenex.oil.stub.StubServer.*;

/**
 * Stand-in backend, written from the app's callers: supply / demand offers (supDemType 1 / 2) and
 * trade-centre listings (supDemType 3) in one store, follows (attentionType 1 for those, 2 for
 * logistics), trade orders and evaluations, and panic-buy (flash sale) items and orders.
 */
final class MarketApi {

    static final String SD_FIELDS = "supDemId supDemType supDemTypeName productTypeId productTypeName productId "
            + "productName productGrade productPlace productStandard specId productPrice productNum surplusNum "
            + "leastBuyNum deliveryAddr deliveryAddrName receiveAddr receiveAddrName paymentType takeDeliveryType "
            + "logisticsFlag deliveryStartDate deliveryEndDate effectiveDate remark anonymousFlag checkFlag "
            + "checkFlagName checkReason checkAttId sampleAttId checkAttachment sampleAttachment userId companyId "
            + "companyName provinceId type url urlPublish assignerUserId assignerUserName assignerDate claimUserId "
            + "createDate createUser lastUpdateDate lastUpdateUser";
    static final String ORDER_FIELDS = "orderId orderType orderStatus orderStatusName goodsId productName "
            + "panicProductName buyNum buyPrice buyRemainder buyRemainderStatus buyCashDeposit buyCashDepositStatus "
            + "payedPrice isCashFirst orderPaymentStatus sellerUserId sellerCompanyId sellerCashDeposit "
            + "sellerCashDepositStatus sellerPayAccount userPayAccount userId deliveryAddr tradeDeliveryAddr "
            + "tradeSpecId tradeProductGrade tradeProductId tradeProductTypeId tradeProductPrice deliveryStartDate "
            + "deliveryEndDate orderStartDate orderEndDate url createDate createUser lastUpdateDate lastUpdateUser";
    static final String PANIC_FIELDS = "panicBuyId productName productTypeId productId panicBuyPrice originalPrice "
            + "surplusNum leastBuyNum transportType specId deliveryAddr receiveAddr remark companyName createDate "
            + "propagandaPictureAttachment";
    static final String EVAL_FIELDS = "evaluateId infoId qualityPoint veractiyPoint userId userName evaluateContent "
            + "headAttId headFilePath createDate createDateFormat createUser lastUpdateDate lastUpdateUser";
    static final String SEARCH_FIELDS = "productName productTypeName productGrade productPlace productStandard "
            + "deliveryAddrName receiveAddrName remark";
    static final long PAY_TIME = 2 * 3600 * 1000L;

    private MarketApi() {
    }

    static void register(StubServer s) {
        s.route("/supplyDemandForApp/oilIndexAjax", r -> ok("data", list(s, r, or(r.get("supplyDemand"), "1"), "1")));
        s.route("/supplyDemandForApp/gasIndexAjax", r -> ok("data", list(s, r, or(r.get("supplyDemand"), "1"), "2")));
        s.route("/tradeCenterForApp/oilIndexAjax", r -> ok("data", list(s, r, "3", "1")));
        s.route("/tradeCenterForApp/gasIndexAjax", r -> ok("data", list(s, r, "3", "2")));
        s.route("/supplyDemandForApp/supplyDemandSelfListAjax", r -> {
            String type = r.get("selfTypeCondition");
            JsonObject u = s.userByToken(r.get("token"));
            if (u == null && !type.equals("3")) throw new Fail("1000", "未登录");
            List<JsonObject> rows = s.supDem.stream().filter(o -> u != null && str(o, "supDemType").equals(type)
                    && str(o, "userId").equals(str(u, "userId"))).sorted(NEWEST).collect(Collectors.toList());
            return ok("data", page(map(rows, o -> row(s, o)), r));
        });
        s.route("/searchForApp/searchSupplyDemand", r -> ok("data", search(s, r, r.get("type").equals("2") ? "2" : "1")));
        s.route("/searchForApp/searchTradeAjax", r -> ok("data", search(s, r, "3")));
        s.route("/supplyDemandForApp/supplyOilDetailForApp", r -> detail(s, r));
        s.route("/supplyDemandForApp/demandOilDetailForApp", r -> detail(s, r));
        s.route("/tradeCenterForApp/tradeDetail", r -> detail(s, r));
        s.route("/supplyDemandForApp/publishSupplyOilDetailAddForApp", r -> publish(s, r, "1", "1"));
        s.route("/supplyDemandForApp/publishSupplyGasDetailAddForApp", r -> publish(s, r, "1", "2"));
        s.route("/supplyDemandForApp/publishDemandOilDetailAddForApp", r -> publish(s, r, "2", "1"));
        s.route("/supplyDemandForApp/publishDemandGasDetailAddForApp", r -> publish(s, r, "2", "2"));

        s.route("/hhapp/payAttentionAdd", r -> {
            JsonObject u = r.user();
            String type = r.get("attentionType"), id = r.get("id");
            boolean exists = type.equals("1") ? find(s.supDem, "supDemId", id) != null
                    : type.equals("2") && find(s.logistics, "logisticsId", id) != null;
            if (!exists) throw new Fail("1002", "信息不存在");
            String key = str(u, "userId") + "|" + type + "|" + id;
            if (s.follows.remove(key)) return ok("msg", "已取消关注", "type", "delete");
            s.follows.add(key);
            return ok("msg", "关注成功", "type", "insert");
        });
        s.route("/myAttentionForApp/myAttentionSupplyList", r ->
                followedSd(s, r, r.get("supplyDemandTypeCondition").equals("demand") ? "2" : "1"));
        s.route("/myAttentionForApp/myAttentionTradeList", r -> followedSd(s, r, "3"));

        s.route("/orderForApp/createOrder", r -> {
            JsonObject u = r.user(), t = find(s.supDem, "supDemId", r.get("supDemId"));
            if (t == null || !str(t, "supDemType").equals("3")) throw new Fail("1002", "交易信息不存在");
            if (str(t, "userId").equals(str(u, "userId"))) throw new Fail("1002", "不能购买自己发布的产品");
            if (longOf(str(t, "effectiveDate")) < System.currentTimeMillis()) throw new Fail("1002", "该交易已过期");
            int n = amount(r, intOf(str(t, "leastBuyNum"), 1), intOf(str(t, "surplusNum"), 0));
            t.addProperty("surplusNum", String.valueOf(intOf(str(t, "surplusNum"), 0) - n));
            JsonObject o = new JsonObject();
            o.addProperty("orderType", "0");
            o.addProperty("goodsId", str(t, "supDemId"));
            o.addProperty("productName", str(t, "productName"));
            o.addProperty("sellerUserId", str(t, "userId"));
            o.addProperty("sellerCompanyId", str(s.companyOf(str(t, "userId")), "companyId"));
            o.addProperty("deliveryAddr", str(t, "deliveryAddrName"));
            o.addProperty("tradeDeliveryAddr", str(t, "deliveryAddr"));
            o.addProperty("tradeSpecId", str(t, "specId"));
            o.addProperty("tradeProductGrade", str(t, "productGrade"));
            o.addProperty("tradeProductId", str(t, "productId"));
            o.addProperty("tradeProductTypeId", str(t, "productTypeId"));
            o.addProperty("deliveryStartDate", str(t, "deliveryStartDate"));
            o.addProperty("deliveryEndDate", str(t, "deliveryEndDate"));
            return order(s, o, u, n, str(t, "productPrice"));
        });
        s.route("/orderForApp/myOrderListAjax", r -> {
            JsonObject u = r.user();
            expireOrders(s);
            String status = r.get("orderStatus"), type = r.get("orderType");
            List<JsonObject> rows = s.orders.stream().filter(o -> str(o, "userId").equals(str(u, "userId"))
                    && (status.isEmpty() || str(o, "orderStatus").equals(status))
                    && (type.isEmpty() || type.equals("0") || str(o, "orderType").equals(type)))
                    .sorted(NEWEST).collect(Collectors.toList());
            return ok("data", page(rows, r));
        });

        s.route("/tradeCenterForApp/tradeEvaluationListAjax", r -> {
            List<JsonObject> rows = s.evaluations.stream().filter(o -> str(o, "infoId").equals(r.get("supDemId")))
                    .sorted(NEWEST).collect(Collectors.toList());
            double avg = rows.stream().mapToInt(o -> intOf(str(o, "qualityPoint"), 0)).average().orElse(0);
            return ok("data", page(map(rows, o -> {
                JsonObject v = o.deepCopy();
                JsonObject u = s.userById(str(o, "userId"));
                if (u != null) {
                    v.addProperty("userName", str(u, "userName"));
                    v.addProperty("headAttId", str(u, "headAttId"));
                    v.addProperty("headFilePath", s.filePath(str(u, "headAttId")));
                }
                v.addProperty("qualityPointAvg", String.valueOf(Math.round(avg)));
                v.addProperty("totalcount", String.valueOf(rows.size()));
                return v;
            }), r));
        });
        s.route("/tradeCenterForApp/publishTradeEvaluationAdd", r -> {
            JsonObject u = r.user();
            if (find(s.supDem, "supDemId", r.get("supDemId")) == null) throw new Fail("1002", "交易信息不存在");
            int q = intOf(r.get("qualityPoint"), 0), v = intOf(r.get("veractiyPoint"), 0);
            if (q < 1 || q > 5 || v < 1 || v > 5) throw new Fail("1002", "请选择评分");
            JsonObject o = new JsonObject();
            o.addProperty("infoId", r.get("supDemId"));
            o.addProperty("qualityPoint", String.valueOf(q));
            o.addProperty("veractiyPoint", String.valueOf(v));
            o.addProperty("evaluateContent", r.get("evaluateContent"));
            o.addProperty("userId", str(u, "userId"));
            s.evaluations.add(normEval(s, o));
            return ok("msg", "评价成功");
        });

        s.route("/panicBuyForApp/panicBuyIndex", r -> {
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>(s.panicBuys);
            rows.sort(Comparator.<JsonObject>comparingInt(o -> phase(o, now))
                    .thenComparingLong(o -> longOf(str(o, "panicBuyStartDate"))));
            return ok("sysTime", now, "data", page(map(rows, JsonObject::deepCopy), r));
        });
        s.route("/panicBuyForApp/panicBuyDetail", r -> {
            r.user();
            JsonObject p = find(s.panicBuys, "panicBuyId", r.get("panicBuyId"));
            if (p == null) throw new Fail("1002", "抢购信息不存在");
            JsonObject data = new JsonObject();
            data.add("panicBuyMap", p.deepCopy());
            data.addProperty("propagandaPictureAttachment", str(p, "propagandaPictureAttachment"));
            return ok("data", data, "sysTime", System.currentTimeMillis());
        });
        s.route("/panicBuyForApp/panicBuyDo", r -> {
            JsonObject u = r.user(), p = find(s.panicBuys, "panicBuyId", r.get("panicBuyId"));
            if (p == null) throw new Fail("1002", "抢购信息不存在");
            int phase = phase(p, System.currentTimeMillis());
            if (phase != 0) throw new Fail("1002", phase == 1 ? "抢购尚未开始" : "抢购已结束");
            int n = amount(r, intOf(str(p, "leastBuyNum"), 1), intOf(str(p, "surplusNum"), 0));
            p.addProperty("surplusNum", String.valueOf(intOf(str(p, "surplusNum"), 0) - n));
            JsonObject o = new JsonObject();
            o.addProperty("orderType", "1");
            o.addProperty("goodsId", str(p, "panicBuyId"));
            o.addProperty("panicProductName", str(p, "productName"));
            o.addProperty("productName", str(p, "productName"));
            o.addProperty("deliveryAddr", str(p, "deliveryAddr"));
            o.addProperty("tradeSpecId", str(p, "specId"));
            o.addProperty("tradeProductTypeId", str(p, "productTypeId"));
            return order(s, o, u, n, str(p, "panicBuyPrice"));
        });
    }

    private static String or(String v, String def) {
        return v.isEmpty() ? def : v;
    }

    /** Public list of one kind, filtered, sorted and paged as the list screens send it. */
    private static JsonArray list(StubServer s, Req r, String sdType, String kind) {
        String productId = r.get("productId"), addr = r.get("addressCondition"), check = r.get("checkFlagCondition");
        String numField = sdType.equals("3") ? "surplusNum" : "productNum";
        String addrField = sdType.equals("2") ? "receiveAddr" : "deliveryAddr";
        String since = msOf(r.get("effectiveDateCondition"));
        List<JsonObject> rows = s.supDem.stream().filter(o -> str(o, "supDemType").equals(sdType)
                && str(o, "productTypeId").equals(kind)
                && (productId.isEmpty() || productId.equals("0") || productId.equals(str(o, "productId")))
                && within(num(str(o, "productPrice")), r.get("pricelow"), r.get("pricehigh"))
                && within(num(str(o, numField)), r.get("numberlow"), r.get("numberhigh"))
                && (addr.isEmpty() || addr.equals("0") || addr.equals(str(o, addrField))
                || addr.equals(s.regionPid(str(o, addrField))))
                && (check.isEmpty() || check.equals(str(o, "checkFlag")))
                && (since.isEmpty() || longOf(str(o, "effectiveDate")) >= longOf(since)))
                .collect(Collectors.toList());
        Comparator<JsonObject> order = null;
        String[][] keys = {{"priceOrder", "productPrice"}, {"numOrder", numField}, {"effectiveDateOrder", "effectiveDate"}};
        for (String[] k : keys) {
            String dir = r.get(k[0]);
            if (!dir.equals("asc") && !dir.equals("desc")) continue;
            Comparator<JsonObject> c = dir.equals("asc") ? byNum(k[1]) : byNum(k[1]).reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        rows.sort(order == null ? NEWEST : order.thenComparing(NEWEST));
        return page(map(rows, o -> row(s, o)), r);
    }

    private static JsonArray search(StubServer s, Req r, String sdType) {
        String key = r.get("searchConditon");
        List<JsonObject> rows = s.supDem.stream().filter(o -> str(o, "supDemType").equals(sdType))
                .map(o -> row(s, o)).filter(o -> matches(o, key, SEARCH_FIELDS)
                        || str(o, "anonymousFlag").equals("1") && matches(o, key, "companyName"))
                .sorted(NEWEST).collect(Collectors.toList());
        return page(rows, r);
    }

    /** List row: owner's company name, addresses as names (list rows print them verbatim). */
    static JsonObject row(StubServer s, JsonObject o) {
        JsonObject v = s.withCompany(o.deepCopy(), false);
        if (!str(o, "deliveryAddrName").isEmpty()) v.addProperty("deliveryAddr", str(o, "deliveryAddrName"));
        if (!str(o, "receiveAddrName").isEmpty()) v.addProperty("receiveAddr", str(o, "receiveAddrName"));
        return v;
    }

    /** S4 / S5 / T3: the record with attachments, owner contacts and the user's follow state. */
    private static JsonObject detail(StubServer s, Req r) {
        JsonObject u = r.user(), o = find(s.supDem, "supDemId", r.get("supDemId"));
        if (o == null) throw new Fail("1002", "信息不存在");
        JsonObject v = s.withCompany(o.deepCopy(), true), data = new JsonObject();
        data.addProperty("checkAttachment", str(v, "checkAttachment"));
        data.addProperty("sampleAttachment", str(v, "sampleAttachment"));
        data.addProperty("pdPayAttention", s.followed(u, "1", str(o, "supDemId")));
        data.add("pdSupplyDemand", v);
        return ok("data", data);
    }

    private static JsonObject publish(StubServer s, Req r, String sdType, String kind) {
        JsonObject u = r.level3(), o = new JsonObject();
        take(o, r, "productId productGrade productPlace productStandard productPrice productNum specId paymentType "
                + "takeDeliveryType logisticsFlag remark anonymousFlag checkAttId sampleAttId leastBuyNum");
        String addrKey = sdType.equals("1") ? "deliveryAddr" : "receiveAddr";
        if (intOf(r.get("productId"), 0) < 1 || intOf(r.get("productId"), 0) > 6) throw new Fail("1002", "请选择产品名称");
        Double amount = num(r.get("productNum"));
        if (amount == null || amount <= 0) throw new Fail("1002", "请输入正确的产品数量");
        if (sdType.equals("1") && num(r.get("productPrice")) == null) throw new Fail("1002", "请输入正确的价格");
        if (s.region(r.get(addrKey)) == null) throw new Fail("1002", "请选择交货地");
        for (String d : new String[]{"deliveryStartDate", "deliveryEndDate", "effectiveDate"}) {
            o.addProperty(d, msOf(r.get(d)));
        }
        if (str(o, "effectiveDate").isEmpty()) throw new Fail("1002", "请选择有效期");
        if (sdType.equals("2")) {
            // The demand screens read productPrice as a long; "" or a decimal becomes a whole number.
            Double price = num(r.get("productPrice"));
            o.addProperty("productPrice", String.valueOf(price == null ? 0 : Math.round(price)));
        }
        o.addProperty(addrKey, r.get(addrKey));
        o.addProperty("supDemType", sdType);
        o.addProperty("productTypeId", kind);
        o.addProperty("surplusNum", r.get("productNum"));
        o.addProperty("checkFlag", "1");
        o.addProperty("userId", str(u, "userId"));
        s.supDem.add(normSd(s, o));
        return ok("msg", "发布成功，请等待审核", "supDemId", str(o, "supDemId"));
    }

    /** Fills names and defaults of a supply / demand / trade record. */
    static JsonObject normSd(StubServer s, JsonObject o) {
        if (str(o, "supDemId").isEmpty()) o.addProperty("supDemId", s.id());
        if (str(o, "createDate").isEmpty()) o.addProperty("createDate", now());
        String type = str(o, "supDemType"), kind = str(o, "productTypeId");
        o.addProperty("supDemTypeName", type.equals("1") ? "供应" : type.equals("2") ? "求购" : "交易");
        o.addProperty("productTypeName", kindName(kind));
        if (str(o, "productName").isEmpty()) o.addProperty("productName", productName(kind, str(o, "productId")));
        o.addProperty("deliveryAddrName", s.regionName(str(o, "deliveryAddr")));
        o.addProperty("receiveAddrName", s.regionName(str(o, "receiveAddr")));
        o.addProperty("provinceId", s.regionPid(str(o, type.equals("2") ? "receiveAddr" : "deliveryAddr")));
        if (str(o, "checkFlag").isEmpty()) o.addProperty("checkFlag", "2");
        o.addProperty("checkFlagName", checkName(str(o, "checkFlag")));
        if (str(o, "anonymousFlag").isEmpty()) o.addProperty("anonymousFlag", "1");
        if (str(o, "surplusNum").isEmpty()) o.addProperty("surplusNum", str(o, "productNum"));
        if (str(o, "checkAttachment").isEmpty()) o.addProperty("checkAttachment", s.filePath(str(o, "checkAttId")));
        if (str(o, "sampleAttachment").isEmpty()) o.addProperty("sampleAttachment", s.filePath(str(o, "sampleAttId")));
        o.addProperty("companyId", str(s.companyOf(str(o, "userId")), "companyId"));
        o.addProperty("createUser", str(o, "userId"));
        o.addProperty("lastUpdateDate", str(o, "createDate"));
        return fill(o, SD_FIELDS);
    }

    /** M8 / M10: followed supply, demand or trade records, newest follow first. */
    private static JsonObject followedSd(StubServer s, Req r, String sdType) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : s.followedIds(r.user(), "1")) {
            JsonObject o = find(s.supDem, "supDemId", id);
            if (o != null && str(o, "supDemType").equals(sdType)) rows.add(row(s, o));
        }
        return ok("data", page(rows, r));
    }

    /** The amount asked for, checked against minimum and what is left. */
    private static int amount(Req r, int least, int left) {
        int n = intOf(r.get("buyNum"), 0);
        if (left <= 0) throw new Fail("1002", "库存不足");
        if (n < Math.max(1, least) || n > left) {
            throw new Fail("1002", "购买数量应在" + Math.min(Math.max(1, least), left) + "到" + left + "之间");
        }
        return n;
    }

    /** Stores an order waiting for payment (paid on the web within 2 hours). */
    private static JsonObject order(StubServer s, JsonObject o, JsonObject u, int n, String price) {
        long now = System.currentTimeMillis();
        Double p = num(price);
        o.addProperty("orderId", s.id());
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("buyNum", String.valueOf(n));
        o.addProperty("tradeProductPrice", price);
        o.addProperty("buyPrice", p == null ? "" : String.format("%.2f", p * n));
        o.addProperty("orderStatus", "1");
        o.addProperty("createDate", String.valueOf(now));
        s.orders.add(normOrder(s, o));
        return ok("msg", "下单成功，请在2小时内前往Web端付款", "orderId", str(o, "orderId"));
    }

    static JsonObject normOrder(StubServer s, JsonObject o) {
        if (str(o, "orderId").isEmpty()) o.addProperty("orderId", s.id());
        if (str(o, "createDate").isEmpty()) o.addProperty("createDate", now());
        long created = longOf(str(o, "createDate"));
        o.addProperty("orderStartDate", fmt(created, "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("orderEndDate", fmt(created + PAY_TIME, "yyyy/MM/dd HH:mm:ss"));
        String st = str(o, "orderStatus");
        o.addProperty("orderStatusName", st.equals("2") ? "已付款" : st.equals("3") ? "已作废" : "等待付款");
        o.addProperty("createUser", str(o, "userId"));
        return fill(o, ORDER_FIELDS);
    }

    /** Unpaid orders past their 2 hours become 已作废 and give their amount back. */
    private static void expireOrders(StubServer s) {
        long now = System.currentTimeMillis();
        for (JsonObject o : s.orders) {
            if (!str(o, "orderStatus").equals("1") || longOf(str(o, "createDate")) + PAY_TIME > now) continue;
            o.addProperty("orderStatus", "3");
            o.addProperty("orderStatusName", "已作废");
            JsonObject src = str(o, "orderType").equals("1") ? find(s.panicBuys, "panicBuyId", str(o, "goodsId"))
                    : find(s.supDem, "supDemId", str(o, "goodsId"));
            if (src != null) {
                src.addProperty("surplusNum", String.valueOf(intOf(str(src, "surplusNum"), 0)
                        + intOf(str(o, "buyNum"), 0)));
            }
        }
    }

    /** 0 running, 1 not started, 2 ended. */
    private static int phase(JsonObject p, long now) {
        long start = longOf(str(p, "panicBuyStartDate")), end = longOf(str(p, "panicBuyEndDate"));
        return now < start ? 1 : now > end ? 2 : 0;
    }

    /** Panic item: start / end as JSON numbers (the app reads them as long). */
    static JsonObject normPanic(StubServer s, JsonObject o) {
        if (str(o, "panicBuyId").isEmpty()) o.addProperty("panicBuyId", s.id());
        if (str(o, "createDate").isEmpty()) o.addProperty("createDate", now());
        o.addProperty("panicBuyStartDate", longOf(str(o, "panicBuyStartDate")));
        o.addProperty("panicBuyEndDate", longOf(str(o, "panicBuyEndDate")));
        return fill(o, PANIC_FIELDS);
    }

    static JsonObject normEval(StubServer s, JsonObject o) {
        if (str(o, "evaluateId").isEmpty()) o.addProperty("evaluateId", s.id());
        if (str(o, "createDate").isEmpty()) o.addProperty("createDate", now());
        o.addProperty("createDateFormat", fmt(longOf(str(o, "createDate")), "yyyy-MM-dd HH:mm"));
        o.addProperty("createUser", str(o, "userId"));
        return fill(o, EVAL_FIELDS);
    }
}
