package com.ixdenex.oil.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.ixdenex.oil.stub.StubServer.*;

/**
 * Stand-in backend, written from the app's callers: the user's trucks (我的车), logistics records
 * (logisticsType "truck" = truck offers built from one of the user's trucks, "goods" = cargo
 * looking for a truck), their lists, searches, details and follows.
 */
final class LogisticsApi {

    static final String LG_FIELDS = "logisticsId logisticsType userId companyId companyName productTypeId "
            + "productTypeName productId productIdName productGrade productWeight productKilometre loadingPalce "
            + "loadingPalceName loadingPalceDetail hopeDestination hopeDestinationName hopeDestinationDetail price "
            + "startKilometre otherRequirement remark linkmanName linkmanMobileNum truckId truckType truckTypeName "
            + "truckBrand plateNum truckPalce truckPalceName deadWeirht driveDistance deliveryStartDate "
            + "deliveryStartDateFormat deliveryEndDate effectiveDate checkFlag checkFlagName isBan provinceId "
            + "assignerUserId assignerDate claimUserId createDate createDateFormat createUser lastUpdateDate "
            + "lastUpdateUser";
    static final String TRUCK_FIELDS = "truckId truckType productId plateNum deadWeirht driveDistance truckBrand "
            + "truckUserName truckMobileNum vehicleDrivingAttId roadTransportAttId containerAttId drivingAttId "
            + "occupationAttId escortingAttId checkStatus checkStatusName truckStatus truckStatusName applyDate "
            + "userId createUser createDate lastUpdateDate lastUpdateUser";
    static final String SEARCH_FIELDS = "productTypeName productIdName productGrade loadingPalceName "
            + "hopeDestinationName truckPalceName truckTypeName plateNum truckBrand otherRequirement companyName";

    private LogisticsApi() {
    }

    static void register(StubServer s) {
        s.route("/hhapp/myTruckListAjax", r -> ok("data", result(page(myTrucks(s, r.user()), r))));
        s.route("/hhapp/publishLogisticsTruck", r -> {
            List<JsonObject> list = myTrucks(s, r.user());
            if (list.isEmpty()) throw new Fail("1005", "您还没有添加车辆");
            JsonArray a = new JsonArray();
            list.forEach(a::add);
            return ok("myTruckList", a);
        });
        s.route("/hhapp/publishTruckAdd", r -> {
            JsonObject u = r.user(), t = new JsonObject();
            take(t, r, "truckType productId plateNum deadWeirht driveDistance truckBrand truckUserName truckMobileNum "
                    + "vehicleDrivingAttId roadTransportAttId containerAttId drivingAttId occupationAttId escortingAttId");
            if (!r.get("truckType").matches("[12]")) throw new Fail("1002", "请选择车辆类型");
            if (intOf(r.get("productId"), 0) < 1 || intOf(r.get("productId"), 0) > 6) throw new Fail("1002", "请选择运输品类");
            if (r.get("plateNum").isEmpty()) throw new Fail("1002", "请输入车牌号");
            if (num(r.get("deadWeirht")) == null) throw new Fail("1002", "请输入正确的载重量");
            t.addProperty("userId", str(u, "userId"));
            t.addProperty("checkStatus", "1");
            s.trucks.add(normTruck(s, t));
            return ok("msg", "车辆已添加，等待审核");
        });
        s.route("/hhapp/publishLogisticsTruckAdd", r -> {
            JsonObject u = r.level3(), t = find(s.trucks, "truckId", r.get("truckId"));
            if (t == null || !str(t, "userId").equals(str(u, "userId"))) throw new Fail("1002", "请选择车辆");
            JsonObject o = new JsonObject();
            take(o, r, "truckPalce hopeDestination linkmanName linkmanMobileNum startKilometre price");
            for (String f : "truckId truckType truckBrand plateNum deadWeirht driveDistance".split(" ")) {
                o.addProperty(f, str(t, f));
            }
            o.addProperty("productTypeId", or(r.get("productTypeId"), str(t, "truckType")));
            o.addProperty("productId", or(r.get("productId"), str(t, "productId")));
            places(s, o, "truckPalce", "hopeDestination");
            dates(o, r, "deliveryStartDate deliveryEndDate effectiveDate");
            return save(s, o, u, "truck");
        });
        s.route("/hhapp/publishLogisticsGoodsAdd", r -> {
            JsonObject u = r.level3(), o = new JsonObject();
            take(o, r, "loadingPalce loadingPalceDetail hopeDestination hopeDestinationDetail productKilometre price "
                    + "otherRequirement productTypeId productId productGrade productWeight");
            if (!r.get("productTypeId").matches("[12]") || intOf(r.get("productId"), 0) < 1
                    || intOf(r.get("productId"), 0) > 6) {
                throw new Fail("1002", "请选择货物种类");
            }
            if (num(r.get("productWeight")) == null) throw new Fail("1002", "请输入正确的货物重量");
            places(s, o, "loadingPalce", "hopeDestination");
            dates(o, r, "deliveryStartDate effectiveDate");
            return save(s, o, u, "goods");
        });
        s.route("/hhapp/logisticsIndexListAjax", r -> {
            String type = r.get("logisticsTypeCondition"), check = r.get("checkFlagCondition");
            String kind = r.get("productTypeIdCondition"), productId = r.get("productIdCondition");
            String from = msOf(r.get("deliveryStartDate")), to = msOf(r.get("deliveryEndDate"));
            List<JsonObject> rows = s.logistics.stream().filter(o -> str(o, "logisticsType").equals(type)
                    && (check.isEmpty() || check.equals("0") || check.equals(str(o, "checkFlag")))
                    && (kind.isEmpty() || kind.equals("0") || kind.equals(str(o, "productTypeId")))
                    && (productId.isEmpty() || productId.equals("0") || productId.equals(str(o, "productId")))
                    && (!type.equals("truck") || within(num(str(o, "deadWeirht")), r.get("deadweightLow"),
                    r.get("deadweightHigh")))
                    && (from.isEmpty() || longOf(str(o, "deliveryStartDate")) >= longOf(from))
                    && (to.isEmpty() || longOf(str(o, "deliveryStartDate")) < longOf(to) + 86400000L))
                    .sorted(NEWEST).map(o -> s.withCompany(o.deepCopy(), false)).collect(Collectors.toList());
            return ok("sysTime", System.currentTimeMillis(), "data", page(rows, r));
        });
        s.route("/hhapp/logisticsGoodsDetail", r -> detail(s, r, "goods"));
        s.route("/hhapp/logisticsTruckDetail", r -> detail(s, r, "truck"));
        s.route("/hhapp/myLogisticsTruckListAjax", r -> ok("data", result(mine(s, r, "truck"))));
        s.route("/hhapp/myLogisticsGoodsListAjax", r -> ok("data", result(mine(s, r, "goods"))));
        s.route("/searchForApp/searchLogisticsTruckAjax", r -> ok("data", search(s, r, "truck")));
        s.route("/searchForApp/searchLogisticsGoodsAjax", r -> ok("data", search(s, r, "goods")));
        s.route("/myAttentionForApp/myAttentionListAjax", r -> {
            String type = r.get("logisticsTypeCondition").equals("goods") ? "goods" : "truck";
            List<JsonObject> rows = new ArrayList<>();
            for (String id : s.followedIds(r.user(), "2")) {
                JsonObject o = find(s.logistics, "logisticsId", id);
                if (o != null && str(o, "logisticsType").equals(type)) rows.add(s.withCompany(o.deepCopy(), false));
            }
            return ok("data", page(rows, r));
        });
    }

    private static String or(String v, String def) {
        return v.isEmpty() ? def : v;
    }

    private static JsonObject result(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("result", rows);
        return o;
    }

    private static List<JsonObject> myTrucks(StubServer s, JsonObject u) {
        return s.trucks.stream().filter(t -> str(t, "userId").equals(str(u, "userId"))).sorted(NEWEST)
                .collect(Collectors.toList());
    }

    private static JsonArray mine(StubServer s, Req r, String type) {
        JsonObject u = r.user();
        return page(s.logistics.stream().filter(o -> str(o, "logisticsType").equals(type)
                && str(o, "userId").equals(str(u, "userId"))).sorted(NEWEST)
                .map(o -> s.withCompany(o.deepCopy(), false)).collect(Collectors.toList()), r);
    }

    private static JsonArray search(StubServer s, Req r, String type) {
        String key = r.get("searchConditon");
        return page(s.logistics.stream().filter(o -> str(o, "logisticsType").equals(type))
                .map(o -> s.withCompany(o.deepCopy(), false)).filter(o -> matches(o, key, SEARCH_FIELDS))
                .sorted(NEWEST).collect(Collectors.toList()), r);
    }

    /** L2 / L3: record, owner contacts and follow state at the top level. */
    private static JsonObject detail(StubServer s, Req r, String type) {
        JsonObject u = r.user(), o = find(s.logistics, "logisticsId", r.get("logisticsId"));
        if (o == null || !str(o, "logisticsType").equals(type)) throw new Fail("1002", "信息不存在");
        JsonObject v = s.withCompany(o.deepCopy(), true);
        if (type.equals("truck")) {
            // The truck offer keeps its own contact person.
            v.addProperty("linkmanName", str(o, "linkmanName"));
            v.addProperty("linkmanMobileNum", str(o, "linkmanMobileNum"));
        }
        return ok("pdPayAttention", s.followed(u, "2", str(o, "logisticsId")), "pdLogistics", v);
    }

    /** Both places must be known region ids (the publish screens send city ids). */
    private static void places(StubServer s, JsonObject o, String... keys) {
        for (String k : keys) if (s.region(str(o, k)) == null) throw new Fail("1002", "请选择地区");
    }

    /** Dates arrive as "<name>String" ("yyyy-MM-dd HH:mm:ss"); stored as ms. */
    private static void dates(JsonObject o, Req r, String names) {
        for (String d : names.split(" ")) {
            String ms = msOf(r.get(d + "String"));
            if (ms.isEmpty()) throw new Fail("1002", "请选择日期");
            o.addProperty(d, ms);
        }
    }

    private static JsonObject save(StubServer s, JsonObject o, JsonObject u, String type) {
        o.addProperty("logisticsType", type);
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("checkFlag", "1");
        s.logistics.add(normLg(s, o));
        return ok("msg", "发布成功，请等待审核", "logisticsId", str(o, "logisticsId"));
    }

    /** Fills names and defaults of a logistics record. */
    static JsonObject normLg(StubServer s, JsonObject o) {
        if (str(o, "logisticsId").isEmpty()) o.addProperty("logisticsId", s.id());
        if (str(o, "createDate").isEmpty()) o.addProperty("createDate", now());
        JsonObject t = find(s.trucks, "truckId", str(o, "truckId"));
        if (t != null) {
            for (String f : "truckType truckBrand plateNum deadWeirht driveDistance".split(" ")) {
                if (str(o, f).isEmpty()) o.addProperty(f, str(t, f));
            }
        }
        String kind = str(o, "productTypeId");
        o.addProperty("productTypeName", kindName(kind));
        o.addProperty("productIdName", productName(kind, str(o, "productId")));
        o.addProperty("truckTypeName", truckTypeName(str(o, "truckType")));
        for (String p : "loadingPalce hopeDestination truckPalce".split(" ")) {
            o.addProperty(p + "Name", s.regionName(str(o, p)));
        }
        o.addProperty("provinceId", s.regionPid(str(o, o.has("truckPalce") ? "truckPalce" : "loadingPalce")));
        long start = longOf(str(o, "deliveryStartDate"));
        o.addProperty("deliveryStartDateFormat", start == 0 ? "" : fmt(start, "yyyy-MM-dd"));
        o.addProperty("createDateFormat", fmt(longOf(str(o, "createDate")), "yyyy-MM-dd HH:mm:ss"));
        if (str(o, "checkFlag").isEmpty()) o.addProperty("checkFlag", "2");
        o.addProperty("checkFlagName", checkName(str(o, "checkFlag")));
        if (str(o, "isBan").isEmpty()) o.addProperty("isBan", "0");
        JsonObject c = s.companyOf(str(o, "userId"));
        o.addProperty("companyId", str(c, "companyId"));
        if (!str(c, "companyName").isEmpty()) o.addProperty("companyName", str(c, "companyName"));
        o.addProperty("createUser", str(o, "userId"));
        o.addProperty("lastUpdateDate", str(o, "createDate"));
        return fill(o, LG_FIELDS);
    }

    static JsonObject normTruck(StubServer s, JsonObject t) {
        if (str(t, "truckId").isEmpty()) t.addProperty("truckId", s.id());
        if (str(t, "createDate").isEmpty()) t.addProperty("createDate", now());
        if (str(t, "applyDate").isEmpty()) t.addProperty("applyDate", str(t, "createDate"));
        if (str(t, "checkStatus").isEmpty()) t.addProperty("checkStatus", "1");
        t.addProperty("checkStatusName", checkName(str(t, "checkStatus")));
        if (str(t, "truckStatus").isEmpty()) t.addProperty("truckStatus", "1");
        t.addProperty("truckStatusName", str(t, "truckStatus").equals("1") ? "空闲" : "运输中");
        t.addProperty("createUser", str(t, "userId"));
        t.addProperty("lastUpdateDate", str(t, "createDate"));
        return fill(t, TRUCK_FIELDS);
    }

    static String truckTypeName(String type) {
        return type.equals("1") ? "油罐车" : type.equals("2") ? "气罐车" : "";
    }
}
